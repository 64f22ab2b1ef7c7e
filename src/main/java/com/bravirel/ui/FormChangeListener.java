package com.bravirel.ui;

import javax.swing.event.ChangeEvent;
import javax.swing.event.ChangeListener;

class FormChangeListener implements ChangeListener {
	
	private final OptionsFrame owner;
	
	FormChangeListener(OptionsFrame owner) {
		this.owner = owner;
	}
	
	// ChangeListener implementation
	
	public void stateChanged(ChangeEvent e) {
		if (owner.isUpdating()) {
			return;
		}
		
		Object source = e.getSource();
		if (source == owner.nameEditor) {
			// The text of the name editor has changed
			String name = owner.nameEditor.getEditorText();
			if (name.length() == 0) {
				return;
			}
			
			owner.setUpdating(true);
			owner.preferences.setBaseName(name);
			owner.setUpdating(false);
			
			// Refresh the dialog
			owner.refresh();
		} else if (source == owner.modeEditor) {
			// The selected mode has changed
			int mode = owner.modeList.getSelectedIndex();
			if (mode == -1) {
				return;
			}
			
			// Find out what mode the user has selected
			boolean letters = false, lowerCase = false;
			switch (mode) {
			case 0: break;
			case 1: lowerCase = true; break;
			case 2: letters = true; break;
			case 3: letters = lowerCase = true; break;
			}
			
			// Update the user's preferences
			owner.setUpdating(true);
			owner.preferences.setUseLetters(letters);
			owner.preferences.setLowerCase(lowerCase);
			owner.setUpdating(false);
			
			// Refresh the dialog
			owner.refresh();
		} else if (source == owner.sizeEditor) {
			// The user has changed the value of the field size
			boolean applied = false;
			try {
				int size = Integer.parseInt(owner.sizeEditor.getEditorText().trim());
				if (size > 0) {
					// The new value is valid
					owner.setUpdating(true);
					owner.preferences.setFieldSize(size);
					owner.setUpdating(false);
				} else {
					throw new NumberFormatException();
				}
				
				// Refresh the dialog
				owner.refresh();
				applied = true;
			} catch (NumberFormatException nfe) {
			}
			
			// The value is invalid: restore the text from the selected choice
			if (applied == false) {
				owner.setUpdating(true);
				owner.sizeEditor.setEditorText((String)owner.sizeList.getSelectedValue());
				owner.setUpdating(false);
			}
		}
	}

}
