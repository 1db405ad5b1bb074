package cn.pririrex.www.entities;

/**
 * Asks for count upload slots, one per image to send.
 */
public class UploadImagesRequest {
    private int count;

    public void setCount(int count) {
        this.count = count;
    }
}
