package cn.pririrex.www.entities;

import java.io.Serializable;

/**
 * A 3D (or PL3) pick for one issue. Only one kind is filled: direct (zx), group three (z3) or
 * group six (z6). In each, jh are the recommended numbers and sh the killed ones.
 */
public class FC3DInfo implements Serializable {
    private String issue;
    private String displayIssue;
    private ZhiXuan zx;
    private ZuThreeAndZuSix z3;
    private ZuThreeAndZuSix z6;

    public String getIssue() {
        return issue;
    }

    public void setIssue(String issue) {
        this.issue = issue;
    }

    public void setDisplayIssue(String displayIssue) {
        this.displayIssue = displayIssue;
    }

    public ZhiXuan getZx() {
        return zx;
    }

    public void setZx(ZhiXuan zx) {
        this.zx = zx;
    }

    public ZuThreeAndZuSix getZ3() {
        return z3;
    }

    public void setZ3(ZuThreeAndZuSix z3) {
        this.z3 = z3;
    }

    public ZuThreeAndZuSix getZ6() {
        return z6;
    }

    public void setZ6(ZuThreeAndZuSix z6) {
        this.z6 = z6;
    }

    private static boolean isEmpty(String[] numbers) {
        return numbers == null || numbers.length == 0;
    }

    /**
     * Direct pick: recommended numbers per position (jh), killed numbers (sh).
     */
    public class ZhiXuan implements Serializable {
        private ZhiXuanUnit jh;
        private String[] sh;

        public ZhiXuanUnit getJh() {
            return jh;
        }

        public void setJh(ZhiXuanUnit jh) {
            this.jh = jh;
        }

        public String[] getSh() {
            return sh;
        }

        public void setSh(String[] sh) {
            this.sh = sh;
        }
    }

    /**
     * Numbers for the hundreds (bai), tens (shi) and units (ge) position.
     */
    public class ZhiXuanUnit implements Serializable {
        private String[] bai;
        private String[] shi;
        private String[] ge;

        public String[] getBai() {
            return bai;
        }

        public void setBai(String[] bai) {
            this.bai = bai;
        }

        public String[] getShi() {
            return shi;
        }

        public void setShi(String[] shi) {
            this.shi = shi;
        }

        public String[] getGe() {
            return ge;
        }

        public void setGe(String[] ge) {
            this.ge = ge;
        }

        /**
         * True when no position has a number.
         */
        public boolean isJHValueEmpty() {
            return isEmpty(bai) && isEmpty(shi) && isEmpty(ge);
        }

        /**
         * True when every position has at least one number.
         */
        public boolean checkFormat() {
            return !isEmpty(bai) && !isEmpty(shi) && !isEmpty(ge);
        }
    }

    public class ZuThreeAndZuSix implements Serializable {
        private String[] jh;
        private String[] sh;

        public String[] getJh() {
            return jh;
        }

        public void setJh(String[] jh) {
            this.jh = jh;
        }

        public String[] getSh() {
            return sh;
        }

        public void setSh(String[] sh) {
            this.sh = sh;
        }

        /**
         * True when neither recommended nor killed numbers are set.
         */
        public boolean isEmpty() {
            return FC3DInfo.isEmpty(jh) && FC3DInfo.isEmpty(sh);
        }
    }
}
