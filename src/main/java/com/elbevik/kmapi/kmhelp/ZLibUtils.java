/*
 * Inflates a zlib stream in one call, 1 KB of output at a time, into a buffer that grows as
 * needed.
 */
package com.elbevik.kmapi.kmhelp;

import java.io.ByteArrayOutputStream;
import java.util.zip.DataFormatException;
import java.util.zip.Inflater;

/**
 * 解压服务端返回的 zlib 数据
 */
public class ZLibUtils {

    /**
     * The inflated bytes; on corrupt data, the bytes inflated before the fault.
     */
    public static byte[] decompress(byte[] data) {
        Inflater inflater = new Inflater();
        inflater.setInput(data);
        ByteArrayOutputStream out = new ByteArrayOutputStream(data.length);
        byte[] buffer = new byte[1024];
        try {
            while (!inflater.finished()) {
                int count = inflater.inflate(buffer);
                // No output while the inflater waits for more input or a preset dictionary means
                // the data ended early; breaking here stops an endless loop.
                if (count == 0 && (inflater.needsInput() || inflater.needsDictionary())) {
                    break;
                }
                out.write(buffer, 0, count);
            }
        } catch (DataFormatException e) {
            e.printStackTrace();
        } finally {
            // end frees the inflater's native memory on every path.
            inflater.end();
        }
        return out.toByteArray();
    }
}
