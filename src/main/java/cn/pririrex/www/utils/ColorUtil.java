package cn.pririrex.www.utils;

import android.graphics.Color;

/**
 * Colour helpers.
 */
public class ColorUtil {

    /**
     * "#RRGGBB" or "#AARRGGBB" to a colour int, e.g. "#ffff0000" gives opaque red.
     */
    public static int HextoColor(String hex) {
        return Color.parseColor(hex);
    }
}
