package cn.pririrex.www.entities;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;

/**
 * A number lottery pick (type "ssq" or "dlt") for one issue. jh (recommended) and sh (killed) map
 * "red" and "blue" to the chosen balls, e.g. "02".
 */
public class NumberLotteryInfo implements Serializable {
    private String type;
    private String issue;
    private String displayIssue;
    private HashMap<String, ArrayList<String>> jh;
    private HashMap<String, ArrayList<String>> sh;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public HashMap<String, ArrayList<String>> getJh() {
        return jh;
    }

    public void setJh(HashMap<String, ArrayList<String>> jh) {
        this.jh = jh;
    }

    public HashMap<String, ArrayList<String>> getSh() {
        return sh;
    }

    public void setSh(HashMap<String, ArrayList<String>> sh) {
        this.sh = sh;
    }
}
