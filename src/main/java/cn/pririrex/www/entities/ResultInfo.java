package cn.pririrex.www.entities;

import java.util.List;

/**
 * One draw result. category is 1 for number games and 2 for sport games (set by the screen that
 * shows it); realName is the game's display name. Sport results count total matches, of which
 * finished are over. first marks the first row of a list.
 */
public class ResultInfo {
    private String _id;
    private int category;
    private String game;
    private String realName;
    private String cycle;
    private String issue;
    private String time;
    private List<String> numbers;
    private String[] sjh;
    private String luckyBlue;
    private int total;
    private int finished;
    private boolean first;

    public void set_id(String _id) {
        this._id = _id;
    }

    public int getCategory() {
        return category;
    }

    public void setCategory(int category) {
        this.category = category;
    }

    public String getGame() {
        return game;
    }

    public void setGame(String game) {
        this.game = game;
    }

    public String getRealName() {
        return realName;
    }

    public void setRealName(String realName) {
        this.realName = realName;
    }

    public String getCycle() {
        return cycle;
    }

    public void setCycle(String cycle) {
        this.cycle = cycle;
    }

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public List<String> getNumbers() {
        return numbers;
    }

    public void setNumbers(List<String> numbers) {
        this.numbers = numbers;
    }

    public String[] getSjh() {
        return sjh;
    }

    public void setSjh(String[] sjh) {
        this.sjh = sjh;
    }

    public String getLuckyBlue() {
        return luckyBlue;
    }

    public void setLuckyBlue(String luckyBlue) {
        this.luckyBlue = luckyBlue;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public int getFinished() {
        return finished;
    }

    public void setFinished(int finished) {
        this.finished = finished;
    }

    public boolean isFirst() {
        return first;
    }
}
