package com.qs.wiget;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;

import com.google.zxing.BarcodeFormat;
import com.google.zxing.WriterException;
import com.google.zxing.common.BitMatrix;
import com.google.zxing.oned.Code128Writer;

/**
 * Stand-in for the barcode helper of the 5501 PDA's SDK, which can't be had here: it draws a
 * CODE-128 barcode with ZXing.
 */
public class BarcodeCreater {

    /**
     * The bars of content in a width × height bitmap, or null when content can't be encoded. The
     * callers ask for bars only (showContent false), so no text is drawn.
     */
    public static Bitmap createBarcode(Context context, String content, int width, int height, boolean showContent,
                                       int type, int textSize) {
        BitMatrix matrix;
        try {
            matrix = new Code128Writer().encode(content, BarcodeFormat.CODE_128, width, height);
        } catch (WriterException | RuntimeException e) {
            return null;
        }
        int[] pixels = new int[matrix.getWidth() * matrix.getHeight()];
        for (int y = 0; y < matrix.getHeight(); y++) {
            for (int x = 0; x < matrix.getWidth(); x++) {
                pixels[y * matrix.getWidth() + x] = matrix.get(x, y) ? Color.BLACK : Color.WHITE;
            }
        }
        return Bitmap.createBitmap(pixels, matrix.getWidth(), matrix.getHeight(), Bitmap.Config.RGB_565);
    }
}
