/*
 * Filters a file chooser by file extension, comparing only the text after the last dot and
 * ignoring case. Directories are always let through so the user can still browse. The constructor
 * fills the extension set and also builds the description shown in the chooser, which joins the
 * given description with each extension in the order given.
 */
package com.bravirel.ui;

import java.io.File;
import java.util.Set;
import java.util.TreeSet;

import javax.swing.filechooser.FileFilter;

class ExtensionFileFilter extends FileFilter
{
  private Set    extensions;
  private String description;
  private final Host owner;
  
  public ExtensionFileFilter(Host owner, String description, String[] fileExtensions)
  {
    this.owner = owner;
    // Case-insensitive!
    this.extensions = new TreeSet(String.CASE_INSENSITIVE_ORDER);
    StringBuffer text = new StringBuffer();
    text.append(description);
    text.append(strings[1]);
    // Duplicate extensions collapse to one set entry, yet each one still appears in the
    // description text.
    for (int i = 0; i < fileExtensions.length; i++) {
      String newExt = fileExtensions[i];
      extensions.add(newExt);
      if (i > 0) {
        text.append(",");
      }
      text.append(strings[0]);
      text.append(newExt);
    }
    text.append(")");
    this.description = text.toString();
  }

   public boolean accept(File f)
  {
    if (f.isDirectory()) {
      return true;
    }
    String fileName = f.getName();
    // See if it is there or if it even has an extension or just a dot in the filename
    int separatorIndex = fileName.lastIndexOf('.');
    // Only the last dot counts: "a.tar.GZ" yields "GZ", which matches "gz". A name with no dot is
    // rejected, and a trailing dot yields an empty extension.
    if (separatorIndex > -1) {
      String ext = fileName.substring(separatorIndex + 1);
      return extensions.contains(ext);
    }
    return false;
  }

   public String getDescription()
  {
    return description;
  }
   
   private static final String[] strings;
   static {
     // Decodes the XOR-masked literals.
     char[] o = "".toCharArray();
     for (int i = 0, n = o.length; i < n; i++) {
       o[i] ^= mask(i);
     }
     String s0 = new String(o).intern();
     o = "".toCharArray();
     for (int i = 0, n = o.length; i < n; i++) {
       o[i] ^= mask(i);
     }
     String s1 = new String(o).intern();
     strings = new String[] {s0, s1};
   }

   private static char mask(int index)
  {
    switch (index % 5) {
      case 0:
        return 13;
      case 1:
        return 118;
      case 2:
        return 107;
      case 3:
        return 20;
      default:
        return 122;
    }
  }
}
