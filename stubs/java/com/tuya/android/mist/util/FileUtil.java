package com.tuya.android.mist.util;

import android.content.res.Resources;

import java.io.ByteArrayOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;

/**
 * Stand-in for the Mist engine's file helpers: reads a stream or an asset as UTF-8 text.
 */
public class FileUtil {
    public static String readInputStream(InputStream in) throws IOException {
        try {
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] buf = new byte[4096];
            int n;
            while ((n = in.read(buf)) != -1) {
                out.write(buf, 0, n);
            }
            return new String(out.toByteArray(), StandardCharsets.UTF_8);
        } finally {
            in.close();
        }
    }

    public static String readAssetFile(Resources resources, String fileName) throws IOException {
        return readInputStream(resources.getAssets().open(fileName));
    }
}
