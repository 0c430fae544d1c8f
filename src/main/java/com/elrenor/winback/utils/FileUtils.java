package com.elrenor.winback.utils;

import java.io.BufferedInputStream;
import java.io.BufferedOutputStream;
import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;

public class FileUtils {
    private static final String TAG = FileUtils.class.getSimpleName();

    private FileUtils() {
        // Not instantiable
    }

    public static String readFile(final File file) throws IOException {
        return StreamUtils.readStream(new FileInputStream(file));
    }

    public static void copyStreamToFile(final InputStream input, final File output) throws IOException {
        BufferedInputStream in = null;
        BufferedOutputStream out = null;
        try {
            in = new BufferedInputStream(input);
            out = new BufferedOutputStream(new FileOutputStream(output));
            StreamUtils.copyStream(in, out);
        } finally {
            StreamUtils.closeQuietly(in);
            StreamUtils.closeQuietly(out);
        }
    }

    public static void writeString(final String string, final File output) throws IOException {
        copyStreamToFile(new ByteArrayInputStream(string.getBytes()), output);
    }

    public static void writeBytes(final byte[] bytes, final File file) throws IOException {
        copyStreamToFile(new ByteArrayInputStream(bytes), file);
    }
}
