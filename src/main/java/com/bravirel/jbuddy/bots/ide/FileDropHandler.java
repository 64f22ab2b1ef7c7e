/*
 * Drop target that rejects drags lacking a file-list flavor and, on drop, opens exactly one
 * regular file through the window's file opener.
 */
package com.bravirel.jbuddy.bots.ide;

import java.awt.datatransfer.DataFlavor;
import java.awt.datatransfer.Transferable;
import java.awt.dnd.DnDConstants;
import java.awt.dnd.DropTargetAdapter;
import java.awt.dnd.DropTargetDragEvent;
import java.awt.dnd.DropTargetDropEvent;
import java.io.File;
import java.util.List;

/** Accepts a single dropped file and hands it to the IDE window's file opener.
  */
class FileDropHandler extends DropTargetAdapter {

    private final IdeWindow controller;

    FileDropHandler(IdeWindow controller) {
        this.controller = controller;
    }

    /**
     * Checked on every drag-over, so data that is not a file list is refused while still hovering.
     */
    @Override public void dragOver(DropTargetDragEvent e) {
        if ( !e.getCurrentDataFlavorsAsList().contains( DataFlavor.javaFileListFlavor ) ) {
            e.rejectDrag();
        }
    }

    @Override public void drop(DropTargetDropEvent e) {
        Transferable transferable = e.getTransferable();
        if ( !transferable.isDataFlavorSupported( DataFlavor.javaFileListFlavor ) ) {
            e.rejectDrop();
            return;
        }
        // The drop must be accepted before its transfer data can be read.
        e.acceptDrop( DnDConstants.ACTION_LINK );
        try {
            @SuppressWarnings("unchecked")
            List<File> files = (List<File>) transferable.getTransferData( DataFlavor.javaFileListFlavor );
            // Lists of zero or several files, and directories, return without opening anything.
            if ( files.size() != 1 )
                return;
            File file = files.get( 0 );
            if ( !file.isFile() )
                return;
            controller.fileOpener.open( file );
            e.dropComplete( true );
        } catch ( Exception ex ) {
            e.dropComplete( false );
        }
    }

}
