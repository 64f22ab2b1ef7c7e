package com.bravirel.registry.flags;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.util.ArrayList;
import java.util.List;

/**
 * Reads the lines of a resource beside this class.
 */
class ResourceReader {

    private final String name;

    ResourceReader(String name) {
        this.name = name;
    }

    /**
     * Returns the lines that are not blank; a name that names no file is an
     * {@link IOException}.
     */
    List readAll() throws IOException {
        InputStream in = name.length() == 0 ? null : ResourceReader.class.getResourceAsStream(name);
        if (in == null) {
            throw new IOException("no resource: " + name);
        }
        List lines = new ArrayList();
        BufferedReader reader = new BufferedReader(new InputStreamReader(in, "UTF-8"));
        try {
            for (String line = reader.readLine(); line != null; line = reader.readLine()) {
                if (line.trim().length() > 0) {
                    lines.add(line);
                }
            }
        } finally {
            reader.close();
        }
        return lines;
    }
}
