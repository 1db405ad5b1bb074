package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of a ranking chart: the signed-in user's own standing (info) and the ranked users
 * (list). residue counts the users left after this page. Rates are fractions (0.5 is 50%).
 */
public class CircleNewChartBaseInfo {
    private int residue;
    private InfoEntity info;
    private List<ListEntity> list;

    public int getResidue() {
        return residue;
    }

    public InfoEntity getInfo() {
        return info;
    }

    public List<ListEntity> getList() {
        return list;
    }

    public static class InfoEntity {
        private String avatar;
        private int combo;
        private RankEntity weekRank;
        private RankEntity monthRank;

        public String getAvatar() {
            return avatar;
        }

        public int getCombo() {
            return combo;
        }

        public RankEntity getWeekRank() {
            return weekRank;
        }

        public RankEntity getMonthRank() {
            return monthRank;
        }

        /**
         * Place on the weekly or monthly chart, with count plans of which bonusCount won.
         */
        public static class RankEntity {
            private int ranking;
            private int count;
            private int bonusCount;
            private double rate;
            private DisplayEntity display;

            public int getRanking() {
                return ranking;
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

            public DisplayEntity getDisplay() {
                return display;
            }
        }
    }

    /**
     * The figure a chart shows for a user, with its label.
     */
    public static class DisplayEntity {
        private String desc;
        private double rate;

        public String getDesc() {
            return desc;
        }

        public double getRate() {
            return rate;
        }
    }

    public static class ListEntity {
        private String nickname;
        private String avatar;
        private boolean hasNew;
        private int count;
        private int bonusCount;
        private double rate;
        private DisplayEntity display;

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isHasNew() {
            return hasNew;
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

        public DisplayEntity getDisplay() {
            return display;
        }
    }
}
