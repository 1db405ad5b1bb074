package cn.pririrex.www.entities;

import java.util.List;

/**
 * A user's sport plans, one page, with the user's sport standing.
 */
public class CircleSheetPlanInfo {
    private Rank rank;
    private List<CircleBasePostItemInfo> list;

    public Rank getRank() {
        return rank;
    }

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public static class Rank {
        private Sport sport;

        public Sport getSport() {
            return sport;
        }
    }

    /**
     * Chart places, combo (wins in a row) and count plans of which bonusCount won; rate is a
     * fraction.
     */
    public static class Sport {
        private int weekRanking;
        private int monthRanking;
        private int combo;
        private int count;
        private int bonusCount;
        private double rate;

        public int getWeekRanking() {
            return weekRanking;
        }

        public int getMonthRanking() {
            return monthRanking;
        }

        public int getCombo() {
            return combo;
        }

        public int getCount() {
            return count;
        }

        public int getBonusCount() {
            return bonusCount;
        }

        public double getRate() {
            return rate;
        }
    }
}
