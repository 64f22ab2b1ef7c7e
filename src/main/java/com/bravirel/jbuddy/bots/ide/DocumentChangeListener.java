/*
 * Document listener that reports each insertion or removal to its editor and then refreshes the
 * editor's document view when that view is active. Attribute-only changes are ignored.
 */
package com.bravirel.jbuddy.bots.ide;

import com.bravirel.swing.text.DocumentView;

import javax.swing.event.DocumentEvent;
import javax.swing.event.DocumentListener;

class DocumentChangeListener implements DocumentListener {

    private final Editor editor;

    private DocumentChangeListener( Editor editor ) {

        this.editor = editor;
    }


    /**
     * The CloseAction argument is not used; this constructor only delegates to the private one.
     */
    DocumentChangeListener( Editor editor, CloseAction access ) {

        this( editor );
    }


    public void changedUpdate( DocumentEvent e ) {}


    public void insertUpdate( DocumentEvent e ) {

        onTextChanged();
    }


    public void removeUpdate( DocumentEvent e ) {

        onTextChanged();
    }


    /**
     * Editor.textChanged runs unconditionally before the view check, so the editor learns of every
     * edit even when no view is active.
     */
    void onTextChanged() {

        boolean update = ClientTreeNode.updating;

        Editor.textChanged( editor );

        if( update || Editor.isViewActive( editor ) ) {

            // The view is fetched from the editor on each edit rather than kept in a field.
            DocumentView panel = Editor.getDocumentView( editor );

            if( update || panel != null ) {

                panel.update();
            }
        }
    }

}
