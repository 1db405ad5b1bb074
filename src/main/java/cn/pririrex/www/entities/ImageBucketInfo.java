package cn.pririrex.www.entities;

import java.util.ArrayList;
import java.util.List;

/**
 * One album of the phone's pictures: its name and the paths of its images.
 */
public class ImageBucketInfo {
    private String bucketName;
    private ArrayList<String> imageList = new ArrayList<String>();

    public ImageBucketInfo(String bucketName) {
        this.bucketName = bucketName;
    }

    public String getBucketName() {
        return bucketName;
    }

    public List<String> getImageList() {
        return imageList;
    }
}
