package com.elrenor.winback.utils;

import java.io.BufferedReader;
import java.io.Closeable;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;

public class StreamUtils {
    public static String readStream(final InputStream input) throws IOException {
        try {
            return readAll(input);
        } finally {
            closeQuietly(input);
        }
    }

    public static void closeQuietly(final Closeable closeable) {
        if (closeable != null) {
            try {
                closeable.close();
            } catch (final IOException ignore) { }
        }
    }

    public static void copyStream(final InputStream in, final OutputStream out) throws IOException {
        while (true) {
            final int value = in.read();
            if (value == -1) {
                break;
            }

            out.write(value);
        }
    }

    private static String readAll(final InputStream input) throws IOException {
        final Reader reader = new BufferedReader(new InputStreamReader(input));
        final StringBuilder builder = new StringBuilder();

        while (true) {
            final int value = reader.read();
            if (value == -1) {
                break;
            }

            builder.append((char) value);
        }
        return builder.toString();
    }
}
