package cn.pririrex.www.entities;

/**
 * One match of a jczq plan post: its issue and the picked spf and rqspf results (null when none).
 */
public class FootballIssueInfo {
    private String issue;
    private String[] spf;
    private String[] rqspf;

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setSpf(String[] spf) {
        this.spf = spf;
    }

    public void setRqspf(String[] rqspf) {
        this.rqspf = rqspf;
    }
}
