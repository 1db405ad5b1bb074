package cn.pririrex.www.entities;

/**
 * One upload slot on the image server: the key to store the file under and the token allowing it.
 */
public class UploadImageInfo {
    private String key;
    private String token;

    public String getKey() {
        return key;
    }

    public String getToken() {
        return token;
    }
}
