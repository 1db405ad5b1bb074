package cn.pririrex.www.entities;

import java.util.List;

/**
 * One page of a winners chart. Pages count from currentPage up to totalPageCount.
 */
public class ChartsInfo {
    private int currentPage;
    private int totalPageCount;
    private List<ChartsUnit> list;

    public int getCurrentPage() {
        return currentPage;
    }

    public int getTotalPageCount() {
        return totalPageCount;
    }

    public List<ChartsUnit> getList() {
        return list;
    }

    /**
     * One user on a chart. Rates are fractions (0.5 is 50%); a negative jRate or sRate means no
     * value. infoType is not in the JSON: the screen sets the chart type it shows the unit in.
     */
    public static class ChartsUnit {
        private String uid;
        private String nickname;
        private String avatar;
        private boolean hasNew;
        private int total;
        private int bonus;
        private double profitRate;
        private double issueRate;
        private double jRate;
        private double sRate;
        private transient Enum infoType;

        public String getUid() {
            return uid;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public boolean isHasNew() {
            return hasNew;
        }

        public int getTotal() {
            return total;
        }

        public int getBonus() {
            return bonus;
        }

        public double getProfitRate() {
            return profitRate;
        }

        public double getIssueRate() {
            return issueRate;
        }

        public double getjRate() {
            return jRate;
        }

        public double getsRate() {
            return sRate;
        }

        public Enum getInfoType() {
            return infoType;
        }

        public void setInfoType(Enum infoType) {
            this.infoType = infoType;
        }
    }
}
