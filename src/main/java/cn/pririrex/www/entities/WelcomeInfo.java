package cn.pririrex.www.entities;

/**
 * One welcome image. image is a path on the image server ending in a four-character extension
 * such as ".jpg"; sizes lists the widths it exists in, each named "<path without extension>-<size>.jpg".
 */
public class WelcomeInfo {
    private String image;
    private int[] sizes;

    public String getImage() {
        return image;
    }

    public void setImage(String image) {
        this.image = image;
    }

    public int[] getSizes() {
        return sizes;
    }

    public void setSizes(int[] sizes) {
        this.sizes = sizes;
    }
}
