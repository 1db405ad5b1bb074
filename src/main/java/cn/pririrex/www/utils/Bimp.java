package cn.pririrex.www.utils;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;

import java.util.ArrayList;
import java.util.List;

/**
 * The photos picked for a chat post, shared by the send screen, the album screens and the photo
 * viewer. drr holds the file paths in the order picked, bmp the decoded bitmaps of the first max
 * of them, index for index.
 */
public class Bimp {
    /** Longest side, in pixels, a picked photo is decoded to. */
    private static final int MAX_SIZE = 1024;

    public static List<String> drr = new ArrayList<String>();
    public static List<Bitmap> bmp = new ArrayList<Bitmap>();
    public static int max = 0;
    /** Set when photos have been picked in an album, so the album list closes on return. */
    public static boolean act_bool = false;

    /**
     * Decodes the file at path, halving its size until the longest side fits MAX_SIZE; null when
     * the file is not a readable image.
     */
    public static Bitmap loadBitmap(String path) {
        BitmapFactory.Options options = new BitmapFactory.Options();
        options.inJustDecodeBounds = true;
        BitmapFactory.decodeFile(path, options);
        int sample = 1;
        while (Math.max(options.outWidth, options.outHeight) / sample > MAX_SIZE) {
            sample *= 2;
        }
        options.inJustDecodeBounds = false;
        options.inSampleSize = sample;
        return BitmapFactory.decodeFile(path, options);
    }
}
