package com.bravirel.jbuddy.bots.ide;

import java.io.IOException;
import java.io.InputStream;
import java.io.InterruptedIOException;
import java.util.concurrent.LinkedBlockingQueue;

/**
 * The console's input: the lines typed into it, read as the standard input.
 * A read waits for a line.
 */
class ConsoleModel extends InputStream {

    private final LinkedBlockingQueue bytes = new LinkedBlockingQueue();

    void append(String line) {
        byte[] data = line.getBytes();
        for (int i = 0; i < data.length; i++) {
            bytes.add(new Byte(data[i]));
        }
    }

    public int read() throws IOException {
        try {
            return ((Byte) bytes.take()).byteValue() & 0xff;
        } catch (InterruptedException e) {
            throw new InterruptedIOException();
        }
    }

    /** Reads what is there, waiting only for the first byte. */
    public int read(byte[] buffer, int offset, int length) throws IOException {
        if (length == 0) {
            return 0;
        }
        buffer[offset] = (byte) read();
        int count = 1;
        Byte next;
        while (count < length && (next = (Byte) bytes.poll()) != null) {
            buffer[offset + count++] = next.byteValue();
        }
        return count;
    }

    public int available() {
        return bytes.size();
    }
}
