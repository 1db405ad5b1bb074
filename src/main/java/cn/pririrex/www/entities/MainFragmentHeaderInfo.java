/*
 * Holds one list header: a title, left and right image resource ids and an id string. The image
 * ids stay 0 unless set, and id starts as an empty string rather than null.
 */
package cn.pririrex.www.entities;

public class MainFragmentHeaderInfo {


    private int rightImage;
    private int leftImage;
    private String title;

    public String getTitle() {
        return title;
    }

    public int getLeftImage() {
        return leftImage;
    }

    public int getRightImage() {
        return rightImage;
    }


    public void setLeftImage(int leftImage) {
        this.leftImage = leftImage;
    }


    public void setTitle(String title) {
        this.title = title;
    }

    public void setRightImage(int rightImage) {
        this.rightImage = rightImage;
    }

    private String id = "";


    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }
}
