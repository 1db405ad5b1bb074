package cn.pririrex.www.entities;

/**
 * The visitor id handed out before login.
 */
public class VidInfo {
    private String vid;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }
}
