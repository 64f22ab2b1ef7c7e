package com.bravirel.spell.ui;

import com.bravirel.export.xml.RichDocument;
import com.swabunga.spell.event.DocumentWordTokenizer;

/**
 * The words of a rich document, for the spell checker.
 */
class DocumentTokenizer extends DocumentWordTokenizer
{
   DocumentTokenizer(RichDocument doc)
   {
      super(doc);
   }
}
