package com.bravirel.util;

import com.bravirel.core.Template;

import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.net.URL;

/**
 * Asks the notice server for the current notice and hands it to a display.
 * The server answers an address with the notice's HTML; an empty answer means
 * there is no notice.
 */
public class NoticeChecker implements Runnable {

    private final String address;
    private final ResultDisplay display;

    public NoticeChecker(String address, ResultDisplay display) {
        this.address = address;
        this.display = display;
    }

    public void run() {
        try {
            InputStream in = new URL(address).openStream();
            ByteArrayOutputStream text = new ByteArrayOutputStream();
            try {
                byte[] buffer = new byte[4096];
                for (int n = in.read(buffer); n > 0; n = in.read(buffer)) {
                    text.write(buffer, 0, n);
                }
            } finally {
                in.close();
            }
            if (text.size() > 0) {
                display.displayResult(new Template(text.toString("UTF-8")), true);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
