/*
 * Plain holder of one draw's fields, read only through getters.
 */
package cn.pririrex.www.entities;

/**
 * One draw of a high-frequency game. time starts with the date, yyyy-MM-dd.
 */
public class HighFrequencyLotteryInfo {
    private String game;
    private String name;
    private String issue;
    private String cycle;
    /**
     * The time stays as text; nothing here parses it.
     */
    private String time;
    private String[] numbers;

    public String getGame() {
        return game;
    }

    public String getName() {
        return name;
    }

    public String getIssue() {
        return issue;
    }

    public String getCycle() {
        return cycle;
    }

    public String getTime() {
        return time;
    }

    /**
     * Returns the stored array itself, so a caller that changes it also changes this draw.
     */
    public String[] getNumbers() {
        return numbers;
    }
}
