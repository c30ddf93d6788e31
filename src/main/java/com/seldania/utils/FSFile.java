/*
 * Reads a whole file into a String and writes a String over a file, both as UTF-8, each closing
 * its stream in a finally block even when the read or write throws.
 */
package com.seldania.utils;

import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.charset.Charset;

/**
 * Whole-file text read and write (UTF-8), used for the persisted device id.
 */
public class FSFile {

    public static String read(File file) throws IOException {
        InputStream in = new FileInputStream(file);
        try {
            byte[] data = new byte[(int) file.length()];
            int n = 0;
            // One read may return fewer bytes than asked, so it loops until the buffer is full or
            // the stream ends early, with n counting the bytes actually read.
            while (n < data.length) {
                int r = in.read(data, n, data.length - n);
                if (r < 0) {
                    break;
                }
                n += r;
            }
            return new String(data, 0, n, Charset.forName("UTF-8"));
        } finally {
            in.close();
        }
    }

    public static void write(File file, String content) throws IOException {
        OutputStream out = new FileOutputStream(file);
        try {
            out.write(content.getBytes(Charset.forName("UTF-8")));
        } finally {
            out.close();
        }
    }
}
