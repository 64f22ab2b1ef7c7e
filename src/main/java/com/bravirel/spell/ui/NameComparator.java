/*
 * Runs the modal suggestion popup for one misspelling at a time. setSuggestions stores the event
 * and loads its word and suggestions; the user then edits the field or picks a list entry, which
 * is copied into the field. accept or cancel settles the stored event and hides the dialog, so
 * setSuggestions must be called before either of them. The field's document listener keeps OK
 * enabled only while the field holds text.
 */
package com.bravirel.spell.ui;

import com.swabunga.spell.event.SpellCheckEvent;

import java.awt.BorderLayout;
import java.awt.EventQueue;
import java.awt.FlowLayout;
import java.awt.event.KeyEvent;
import java.util.Vector;

import javax.swing.JButton;
import javax.swing.JCheckBox;
import javax.swing.JComponent;
import javax.swing.JDialog;
import javax.swing.JList;
import javax.swing.JPanel;
import javax.swing.JScrollPane;
import javax.swing.JTextField;
import javax.swing.KeyStroke;
import javax.swing.ListSelectionModel;
import javax.swing.SwingUtilities;
import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;
import javax.swing.event.ListSelectionEvent;
import javax.swing.event.ListSelectionListener;

/**
 * The suggestion popup of a spell check: a modal dialog with the replacement,
 * the suggestions and a box to add the word to the dictionary. Accepting an
 * unchanged word ignores it, or adds it to the dictionary when the box is
 * ticked; a changed word replaces it.
 */
class NameComparator extends JDialog implements ListSelectionListener, DocumentListener
{
   final PopupParts parts = new PopupParts();
   private SpellCheckEvent event;

   NameComparator(RuntimeChecks editor)
   {
      // Application-modal, so setVisible(true) on this dialog blocks its caller until accept or
      // cancel hides it again.
      super(SwingUtilities.getWindowAncestor(editor), ModalityType.APPLICATION_MODAL);
      // The frame's close button does nothing by default; what a close does is left to the
      // WindowCloseListener added next.
      this.setDefaultCloseOperation(DO_NOTHING_ON_CLOSE);
      this.addWindowListener(new WindowCloseListener(this, null));

      this.parts.text = new JTextField(16);
      // Registered before any text is set, so every later setText, including the one in
      // setSuggestions, re-runs the OK enabling check.
      this.parts.text.getDocument().addDocumentListener(this);
      this.parts.focusTarget = this.parts.text;
      this.parts.suggestionList = new JList();
      this.parts.suggestionList.setSelectionMode(ListSelectionModel.SINGLE_SELECTION);
      this.parts.suggestionList.setVisibleRowCount(5);
      this.parts.suggestionList.addListSelectionListener(this);
      this.parts.suggestionList.addMouseListener(new DoubleClickListener(this));
      this.parts.checkBox = new JCheckBox("Add to dictionary");
      this.parts.okButton = new JButton(new EnabledActionTrigger(this));
      this.parts.okButton.setText("OK");
      PopupCancelAction cancelAction = new PopupCancelAction(this);
      JButton cancel = new JButton(cancelAction);
      cancel.setText("Cancel");

      JPanel buttons = new JPanel(new FlowLayout(FlowLayout.RIGHT));
      buttons.add(this.parts.checkBox);
      buttons.add(this.parts.okButton);
      buttons.add(cancel);
      this.getContentPane().add(this.parts.text, BorderLayout.NORTH);
      this.getContentPane().add(new JScrollPane(this.parts.suggestionList), BorderLayout.CENTER);
      this.getContentPane().add(buttons, BorderLayout.SOUTH);
      this.getRootPane().setDefaultButton(this.parts.okButton);
      this.getRootPane().registerKeyboardAction(cancelAction,
            KeyStroke.getKeyStroke(KeyEvent.VK_ESCAPE, 0), JComponent.WHEN_IN_FOCUSED_WINDOW);
      this.pack();
   }

   /** Shows the suggestions for the misspelled word of an event, the first one as the replacement. */
   void setSuggestions(SpellCheckEvent event)
   {
      this.event = event;
      this.parts.checkBox.setSelected(false);
      // setListData replaces the model, which drops the previous selection.
      this.parts.suggestionList.setListData(new Vector(event.getSuggestions()));
      this.parts.text.setText(event.getInvalidWord());
      // Selecting index 0 fires valueChanged, which overwrites the field with the first
      // suggestion. With no suggestions the index is out of range, nothing is selected, and the
      // field keeps the invalid word.
      this.parts.suggestionList.setSelectedIndex(0);
      // Deferred to the event queue so that it runs after the current event has been handled.
      EventQueue.invokeLater(new FocusRequestTask(this));
   }

   void accept()
   {
      String word = this.parts.text.getText();

      // The checkbox only counts when the word is unchanged. Example: for the invalid word "teh",
      // a field of "the" replaces it; "teh" with the box ticked adds it to the dictionary; "teh"
      // with the box clear ignores it.
      if (!word.equals(this.event.getInvalidWord()))
      {
         this.event.replaceWord(word, false);
      }
      else if (this.parts.checkBox.isSelected())
      {
         this.event.addToDictionary(word);
      }
      else
      {
         this.event.ignoreWord(false);
      }

      this.setVisible(false);
   }

   void cancel()
   {
      this.event.cancel();
      this.setVisible(false);
   }

   /**
    * A cleared selection gives null and leaves the field as it is.
    */
   public void valueChanged(ListSelectionEvent e)
   {
      Object word = this.parts.suggestionList.getSelectedValue();

      if (word != null)
      {
         this.parts.text.setText(word.toString());
      }
   }

   public void insertUpdate(DocumentEvent e)
   {
      // OK is enabled only while the field holds at least one character.
      this.parts.okButton.setEnabled(this.parts.text.getDocument().getLength() != 0);
   }

   public void removeUpdate(DocumentEvent e)
   {
      this.insertUpdate(e);
   }

   /**
    * Attribute changes do not alter the text length, so there is nothing to check.
    */
   public void changedUpdate(DocumentEvent e)
   {
   }
}
