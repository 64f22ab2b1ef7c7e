/*
 * Extends the base SpellChecker to check RuntimeChecks editors. runSpellCheck runs a full pass
 * over one pane's RichDocument, shows a message when the result is SPELLCHECK_OK, and restores the
 * pane's selection afterward. Given an event for a misspelled word, positionSuggestionPopup
 * selects the word and places the NameComparator popup below it on screen, or above it when there
 * is no room. Panes registered with addEditor are also watched by an AutoSpellCheckHandler, and
 * for them follow-up tasks are queued on the event thread.
 */
package com.bravirel.spell.ui;

import com.swabunga.spell.engine.SpellDictionary;
import com.swabunga.spell.event.SpellCheckEvent;
import com.swabunga.spell.event.SpellChecker;
import com.swabunga.spell.event.WordTokenizer;
import com.swabunga.spell.swing.autospell.AutoSpellCheckHandler;
import com.bravirel.export.xml.RichDocument;

import java.awt.EventQueue;
import java.awt.GraphicsConfiguration;
import java.awt.Insets;
import java.awt.Point;
import java.awt.Rectangle;
import java.awt.Toolkit;
import java.util.HashSet;
import java.util.Set;

import javax.swing.JOptionPane;
import javax.swing.SwingUtilities;
import javax.swing.text.BadLocationException;
import javax.swing.text.Caret;
import javax.swing.text.Position;

public class SpellCheckEditor extends SpellChecker
{
   /**
    * Panes added through addEditor; membership decides whether runSpellCheck and
    * positionSuggestionPopup queue follow-up tasks.
    */
   protected Set checkedPanes = new HashSet();
   protected AutoSpellCheckHandler autoHandler;
   /**
    * Recreated by every runSpellCheck for the pane being checked.
    */
   protected NameComparator popup;

   /**
    * Pane of the latest runSpellCheck; positionSuggestionPopup works on it, so it must be set
    * before any event is handled.
    */
   protected RuntimeChecks editor;

   public SpellCheckEditor()
   {
      super();
      this.initialize();
   }

   public SpellCheckEditor(SpellDictionary dict)
   {
      super(dict);
      this.initialize();
   }

   public boolean isCorrect(String word)
   {
      boolean correct = super.isCorrect(word);

      // words containing digits pass; otherwise retry without the
      // last two characters when the word ends with the suffix
      if (!correct)
      {
         // For example a token like 3rd is accepted because it holds a digit.
         for (int i = 0; i < word.length(); i++)
         {
            if (Character.isDigit(word.charAt(i)))
            {
               return true;
            }
         }

         // The length check keeps the cut index length - 2 at zero or above.
         if (word.endsWith(STRINGS[2]) && word.length() > 1)
         {
            return super.isCorrect(word.substring(0, word.length() - 2));
         }
      }

      return correct;
   }

   public int runSpellCheck(RuntimeChecks pane)
   {
      // Both are set before checkSpelling because the popup placement and event handling read them
      // during the pass.
      this.editor = pane;
      this.popup = new NameComparator(pane);

      RichDocument doc = pane.getRichDocument();
      final Position markPos;
      final Position dotPos;
      try
      {
         Caret caret = pane.getCaret();
         // Dot and mark are saved as document Positions, not ints, so they shift with replacements
         // made during the check.
         dotPos = doc.createPosition(caret.getDot());
         markPos = doc.createPosition(caret.getMark());
      }
      catch (BadLocationException ex)
      {
         // An invalid caret offset is rethrown unchecked.
         throw new RuntimeException(ex);
      }

      int result = this.checkSpelling(new DocumentTokenizer(doc));

      if (result == SPELLCHECK_OK)
      {
         JOptionPane.showMessageDialog(SwingUtilities.getWindowAncestor(pane), STRINGS[1], STRINGS[0], JOptionPane.INFORMATION_MESSAGE);
      }
      else if (this.checkedPanes.contains(pane))
      {
         EventQueue.invokeLater(new RecheckTask(this, pane));
      }

      // The base checker is reset after every pass, whatever the result.
      this.reset();

      // Mark is set first and dot moved second, so the restored selection keeps its original
      // direction.
      pane.setCaretPosition(markPos.getOffset());
      pane.moveCaretPosition(dotPos.getOffset());
      pane.grabFocus();

      return result;
   }

   public synchronized void addEditor(RuntimeChecks pane)
   {
      // Adding the same pane twice has no effect.
      if (!this.checkedPanes.contains(pane))
      {
         this.checkedPanes.add(pane);
         this.autoHandler.addJEditorPane(pane);
         // The handler is removed as a mouse listener of the pane right after the pane is
         // registered with it.
         pane.removeMouseListener(this.autoHandler);
      }
   }

   public synchronized void removeEditor(RuntimeChecks pane)
   {
      this.checkedPanes.remove(pane);
      this.autoHandler.removeJEditorPane(pane);
   }

   protected void positionSuggestionPopup(SpellCheckEvent spellCheckEvent)
   {
      // The word spans start to end in document offsets; for example start 40 and word length 6
      // give end 46.
      final int start = spellCheckEvent.getWordContextPosition();
      final int end = start + spellCheckEvent.getInvalidWord().length();

      this.editor.requestFocus();
      this.editor.setCaretPosition(start);
      this.editor.moveCaretPosition(end);

      // A null rectangle means the offsets could not be mapped; the popup is then centred on the
      // editor's window.
      Rectangle rc = modelRangeToView(this.editor, start, end);

      if (rc != null)
      {
         // The word is scrolled into view before screen coordinates are taken, because scrolling
         // changes them.
         this.editor.scrollRectToVisible(rc);
         rc = modelRangeToScreen(this.editor, start, end);

         GraphicsConfiguration gc = this.editor.getGraphicsConfiguration();
         Rectangle bounds = gc.getBounds();

         Toolkit kit = this.editor.getToolkit();
         Insets insets = kit.getScreenInsets(gc);

         // Screen bounds shrink by the insets, such as a task bar, so the popup stays in the
         // usable area.
         bounds.x += insets.left;
         bounds.y += insets.top;
         bounds.width -= insets.left + insets.right;
         bounds.height -= insets.top + insets.bottom;

         // Centres the popup under the word, 10 pixels below; for example word x 300, width 40 and
         // popup width 200 give x 300 - 80 = 220.
         int x = rc.x - ((this.popup.getWidth() - rc.width)/2);
         int y = rc.y + rc.height + 10;

         if (x < bounds.x)
         {
            x = bounds.x;
         }
         else if (x + this.popup.getWidth() > bounds.x + bounds.width)
         {
            x = (bounds.x + bounds.width) - this.popup.getWidth();
         }

         // With no room below, the popup moves to 10 pixels above the word; no check is made
         // above.
         if (y + this.popup.getHeight() > bounds.y + bounds.height)
         {
            y = rc.y - 10 - this.popup.getHeight();
         }

         this.popup.setLocation(x, y);
      }
      else
      {
         this.popup.setLocationRelativeTo(SwingUtilities.getWindowAncestor(this.editor));
      }

      this.popup.setSuggestions(spellCheckEvent);

      if (this.checkedPanes.contains(this.editor))
      {
         // The task gets the word's start offset and runs later on the event thread.
         EventQueue.invokeLater(new PopupPositionTask(this, start));
      }
   }

   protected boolean fireAndHandleEvent(WordTokenizer text, SpellCheckEvent evt)
   {
      boolean cancelled = super.fireAndHandleEvent(text, evt);

      // Replacement words are only considered when the base handling did not cancel.
      if (!cancelled)
      {
         switch (evt.getAction())
         {
            case SpellCheckEvent.REPLACE:
            case SpellCheckEvent.REPLACEALL:

               // With the popup's check box selected, a replacement the dictionary rejects is
               // added to it, so later checks accept it.
               if (this.popup.parts.checkBox.isSelected())
               {
                  String w = evt.getReplaceWord();

                  if (!this.isCorrect(w))
                  {
                     this.addToDictionary(w);
                  }
               }

               break;
         }
      }

      return cancelled;
   }

   /**
    * Unions the rectangles of both offsets into the first, covering the whole word; a bad offset
    * yields null instead of an exception.
    */
   protected static Rectangle modelRangeToView(RuntimeChecks pane, int start, int end)
   {
      Rectangle view = null;

      try
      {
         view = pane.modelToView(start);
         Rectangle eview = pane.modelToView(end);

         Rectangle.union(view, eview, view);
      }
      catch (BadLocationException ex)
      {
         view = null;
      }

      return view;
   }

   /**
    * Same as modelRangeToView but shifted by the pane's screen origin; getLocationOnScreen
    * requires the pane to be showing.
    */
   protected static Rectangle modelRangeToScreen(RuntimeChecks pane, int start, int end)
   {
      Rectangle screen = null;

      try
      {
         screen = pane.modelToView(start);
         Rectangle eview = pane.modelToView(end);

         Rectangle.union(screen, eview, screen);

         Point pt = pane.getLocationOnScreen();

         screen.x += pt.x;
         screen.y += pt.y;
      }
      catch (BadLocationException ex)
      {
         screen = null;
      }

      return screen;
   }

   /**
    * Called by both constructors, so every instance has an auto-check handler and a
    * MenuItemListener registered.
    */
   private void initialize()
   {
      this.autoHandler = new AutoSpellCheckHandler(this);
      this.addSpellCheckListener(new MenuItemListener(this, null));
   }

   /**
    * Index 0 is the dialog title and 1 the dialog message in runSpellCheck; index 2 is the suffix
    * isCorrect strips.
    */
   private static final String[] STRINGS;
   static
   {
      STRINGS = new String[]
      {
         "".intern(),
         "".intern(),
         "".intern()
      };
   }

}
