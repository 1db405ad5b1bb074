package cn.pririrex.www.entities;

import java.util.List;

/**
 * A user's number lottery plans, one page, with the user's standing per game.
 */
public class CircleSheetPlanDigitInfo {
    private Rank rank;
    private List<CircleBasePostItemInfo> list;

    public Rank getRank() {
        return rank;
    }

    public List<CircleBasePostItemInfo> getList() {
        return list;
    }

    public static class Rank {
        private Digit ssq;
        private Digit dlt;
        private Digit fc3d;
        private Digit pl3;
        private BlueMaster bluemaster;

        public Digit getSsq() {
            return ssq;
        }

        public Digit getDlt() {
            return dlt;
        }

        public Digit getFc3d() {
            return fc3d;
        }

        public Digit getPl3() {
            return pl3;
        }

        public BlueMaster getBluemaster() {
            return bluemaster;
        }
    }

    /**
     * Chart places in one game; rate is a fraction.
     */
    public static class Digit {
        private int weekRanking;
        private int monthRanking;
        private double rate;

        public int getWeekRanking() {
            return weekRanking;
        }

        public int getMonthRanking() {
            return monthRanking;
        }

        public double getRate() {
            return rate;
        }
    }

    /**
     * count blue ball picks, of which bonusCount were right.
     */
    public static class BlueMaster {
        private int count;
        private int bonusCount;

        public int getCount() {
            return count;
        }

        public int getBonusCount() {
            return bonusCount;
        }
    }
}
