package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * Result of checking a pick of numbers, passed in an Intent to the screen that shows it: the pick
 * (red balls first, then blue), how many past draws it was compared with, and how many of those
 * draws each prize level would have won.
 */
public class NumberLotteryCheckUpInfo implements Serializable {
    private String[] numbers;
    private int issues;
    private Prize[] prizes;

    public String[] getNumbers() {
        return numbers;
    }

    public int getIssues() {
        return issues;
    }

    public Prize[] getPrizes() {
        return prizes;
    }

    /** One prize level and the number of compared draws in which the pick would have won it. */
    public static class Prize implements Serializable {
        private String name;
        private int count;

        public String getName() {
            return name;
        }

        public int getCount() {
            return count;
        }
    }
}
