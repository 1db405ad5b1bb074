package cn.pririrex.www.entities;

/**
 * One match of a jclq plan post: its issue, match time and the picked sf, rfsf and dxf results
 * (null when none).
 */
public class BasketballIssueInfo {
    private String issue;
    private String displayMatchTime;
    private String[] sf;
    private String[] rfsf;
    private String[] dxf;

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setDisplayMatchTime(String displayMatchTime) {
        this.displayMatchTime = displayMatchTime;
    }

    public void setSf(String[] sf) {
        this.sf = sf;
    }

    public void setRfsf(String[] rfsf) {
        this.rfsf = rfsf;
    }

    public void setDxf(String[] dxf) {
        this.dxf = dxf;
    }
}
