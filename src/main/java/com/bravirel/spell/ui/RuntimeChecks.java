package com.bravirel.spell.ui;

import com.bravirel.export.xml.ParserFactory;
import com.bravirel.export.xml.RichDocument;

import java.awt.event.MouseEvent;

import javax.swing.JPopupMenu;
import javax.swing.JTextPane;
import javax.swing.text.DefaultEditorKit;
import javax.swing.text.EditorKit;

/**
 * A text pane on a {@link RichDocument}, with the rich-document editor kit
 * ({@link ParserFactory}) and a context menu; the pane the spell checker
 * works on.
 */
public class RuntimeChecks extends JTextPane
{
   /** The most characters typing and pasting may leave in the pane; -1 for any number. */
   private int limit = -1;

   public RuntimeChecks()
   {
      super();
      this.addMouseListener(new PopupMouseListener(this, null));
   }

   /** Makes the kit, whose default document is a new {@link RichDocument}. */
   protected EditorKit createDefaultEditorKit()
   {
      return new ParserFactory();
   }

   public void setLimit(int limit)
   {
      this.limit = limit;
   }

   public void replaceSelection(String content)
   {
      if (limit >= 0 && content != null && getDocument().getLength() - (getSelectionEnd() - getSelectionStart()) + content.length() > limit)
      {
         getToolkit().beep();
         return;
      }
      super.replaceSelection(content);
   }

   public RichDocument getRichDocument()
   {
      return (RichDocument) this.getDocument();
   }

   /** Shows the context menu (cut, copy, paste) where the mouse is. */
   public void showPopup(MouseEvent e)
   {
      JPopupMenu menu = new JPopupMenu();
      menu.add(new DefaultEditorKit.CutAction()).setText("Cut");
      menu.add(new DefaultEditorKit.CopyAction()).setText("Copy");
      menu.add(new DefaultEditorKit.PasteAction()).setText("Paste");
      menu.show(this, e.getX(), e.getY());
   }
}
