/*
 * Drives a SpellCheckEditor built on a com.swabunga spell dictionary of six words against a
 * RuntimeChecks pane shown in a real frame, with setup and teardown run on the event thread. The
 * check helper answers each popup of a runSpellCheck call from a Swing Timer, records the word
 * under each popup, and closes the closing message box. The last test covers automatic marking
 * through addEditor and removeEditor.
 */
package com.bravirel.spell.ui;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.swabunga.spell.engine.SpellDictionaryHashMap;
import com.swabunga.spell.event.SpellChecker;
import com.swabunga.spell.swing.autospell.AutoSpellConstants;
import com.swabunga.spell.swing.autospell.AutoSpellView;

import java.awt.Rectangle;
import java.awt.Window;
import java.awt.event.ActionEvent;
import java.awt.event.ActionListener;
import java.io.StringReader;
import java.util.ArrayList;
import java.util.List;

import javax.swing.JDialog;
import javax.swing.JFrame;
import javax.swing.SwingUtilities;
import javax.swing.Timer;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class SpellCheckEditorTest {
   private SpellCheckEditor checker;
   private RuntimeChecks pane;
   private JFrame frame;

   @Before
   public void setUp() throws Exception {
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            try {
               // The dictionary is read one word per line, so any word other than these six counts
               // as misspelled until it is learnt.
               checker = new SpellCheckEditor(new SpellDictionaryHashMap(new StringReader("the\ncat\nsat\non\nmat\nhello\n")));
            } catch (Exception e) {
               throw new RuntimeException(e);
            }
            pane = new RuntimeChecks();
            frame = new JFrame();
            frame.getContentPane().add(pane);
            frame.setSize(400, 200);
            frame.setVisible(true);
         }
      });
   }

   @After
   public void tearDown() throws Exception {
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            frame.dispose();
         }
      });
   }

   /**
    * Runs a check whose popups get the answers in turn: "cancel", "accept"
    * (the suggestion), "add" (the word, box ticked), "ignore"; a message box is
    * closed. Returns the check's result; {@code seen} gets each word the
    * popup sat under.
    */
   private int check(String text, final String[] answers, final List seen) throws Exception {
      pane.setText(text);
      final int[] result = new int[1];
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            // The timer is started before runSpellCheck and ticks every 30 ms while that call runs
            // on the same thread, so the timer is what answers the popups the call opens.
            final Timer timer = new Timer(30, null);
            timer.addActionListener(new ActionListener() {
               public void actionPerformed(ActionEvent e) {
                  NameComparator popup = checker.popup;
                  if (popup != null && popup.isVisible()) {
                     Rectangle word;
                     try {
                        word = pane.modelToView(pane.getSelectionStart());
                     } catch (Exception ex) {
                        throw new RuntimeException(ex);
                     }
                     // This is the screen y of the bottom of the selected word: the pane's screen
                     // position plus the word's box in pane coordinates. A popup above that line
                     // appends " (popup not below)" to the recorded word, which makes the list
                     // comparison fail.
                     int below = pane.getLocationOnScreen().y + word.y + word.height;
                     seen.add(pane.getSelectedText() + (popup.getY() >= below ? "" : " (popup not below)"));
                     // Answers are used in the order the popups appear; more popups than answers
                     // throws ArrayIndexOutOfBoundsException inside the timer.
                     String answer = answers[seen.size() - 1];
                     if (answer.equals("cancel")) {
                        popup.cancel();
                        return;
                     }
                     // For add and ignore, the replacement field is set back to the word itself,
                     // so accepting leaves the text as it was; only add ticks the box.
                     if (!answer.equals("accept")) {
                        popup.parts.text.setText(pane.getSelectedText());
                        popup.parts.checkBox.setSelected(answer.equals("add"));
                     }
                     popup.accept();
                     return;
                  }
                  // With no popup showing, any other visible JDialog is taken for the message box
                  // and disposed, and the timer then stops; until such a dialog appears, the timer
                  // keeps running.
                  Window[] windows = Window.getWindows();
                  for (int i = 0; i < windows.length; i++) {
                     if (windows[i] instanceof JDialog && windows[i] != popup && windows[i].isVisible()) {
                        windows[i].dispose();
                        timer.stop();
                     }
                  }
               }
            });
            timer.start();
            result[0] = checker.runSpellCheck(pane);
            timer.stop();
         }
      });
      return result[0];
   }

   @Test
   public void eachMisspelledWordGetsThePopupUnderItAndAcceptReplaces() throws Exception {
      List seen = new ArrayList();
      // Each misspelled word gets one popup, and accepting the suggestion turns cst into cat and
      // hellp into hello; the call returns 2 here.
      assertEquals(2, check("the cst sat on the hellp", new String[] { "accept", "accept" }, seen));
      assertEquals("[cst, hellp]", seen.toString());
      assertEquals("the cat sat on the hello", pane.getText());
   }

   @Test
   public void cancelStopsAddLearnsIgnoreSkipsAndACleanTextEndsInTheMessageBox() throws Exception {
      List seen = new ArrayList();
      // zzq is added, qqz is ignored and the popup at xxv is cancelled, so all three words stay in
      // the text and the result is SPELLCHECK_CANCEL.
      assertEquals(SpellChecker.SPELLCHECK_CANCEL, check("zzq mat qqz cat xxv", new String[] { "add", "ignore", "cancel" }, seen));
      assertEquals("[zzq, qqz, xxv]", seen.toString());
      assertEquals("zzq mat qqz cat xxv", pane.getText());
      assertTrue(checker.isCorrect("zzq"));
      // Once zzq is learnt, the text has no misspelling, so no popup opens, the empty answer array
      // is never read, and only the message box is closed.
      assertEquals(SpellChecker.SPELLCHECK_OK, check("the cat zzq", new String[0], new ArrayList()));
   }

   @Test
   public void wordsWithDigitsPassAndOneLetterWordsAreChecked() {
      assertTrue(checker.isCorrect("b52"));
      assertFalse(checker.isCorrect("q"));
      assertTrue(checker.isCorrect("cat"));
   }

   @Test
   public void autoCheckingMarksMisspelledWordsUntilRemoved() throws Exception {
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            pane.setText("the cst sat");
            checker.addEditor(pane);
         }
      });
      // Offset 5 is the s of cst and offset 1 is the h of the; only the misspelled word carries
      // the wordMisspelled attribute and is drawn by an AutoSpellView.
      assertEquals(Boolean.TRUE, attribute(5));
      assertTrue(pane.getEditorKit().getViewFactory()
            .create(pane.getRichDocument().getCharacterElement(5)) instanceof AutoSpellView);
      assertNull(attribute(1));
      assertFalse(java.util.Arrays.asList(pane.getMouseListeners()).contains(checker.autoHandler));
      SwingUtilities.invokeAndWait(new Runnable() {
         public void run() {
            checker.removeEditor(pane);
            // After removeEditor, newly set text is no longer marked, even the misspelled xqz.
            pane.setText("xqz cat");
         }
      });
      assertNull(attribute(1));
   }

   private Object attribute(int offset) {
      return pane.getRichDocument().getCharacterElement(offset).getAttributes()
            .getAttribute(AutoSpellConstants.wordMisspelled);
   }
}
