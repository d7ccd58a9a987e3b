package com.jalrator.textile.common.tools;

import android.graphics.Color;

public class ColorUtil {

    /**
     * "#RRGGBB" or "#AARRGGBB" (or a colour name) to a colour int; throws
     * IllegalArgumentException for anything else.
     */
    public static int parseColor(String color) {
        return Color.parseColor(color);
    }
}
