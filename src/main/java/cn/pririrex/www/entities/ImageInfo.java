package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * Pixel size of an image in a post.
 */
public class ImageInfo implements Serializable {
    private int width;
    private int height;

    public int getWidth() {
        return width;
    }

    public int getHeight() {
        return height;
    }
}
