/*
 * Runnable that opens one file through Application.openFile when run, so opening can be deferred
 * to a queue.
 */
package com.bravirel.jbuddy.bots.ide;

import java.io.File;

final class OpenFileTask implements Runnable {

    private final File file;


    OpenFileTask( File file ) {

        this.file = file;

    }


    public void run() {

        Application.openFile( file );

    }

}
