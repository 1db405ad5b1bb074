/*
 * Describes the plan attached to a post as a tree of serializable beans.
 * CirclePostItemInfo.getItemType maps the type string ("football", "ssq", "dlt", "fc3d", "jclq",
 * "pl3") to a Type, and this class has a field named after each of those strings. Sport holds an
 * array of Issues, each with odds arrays, pick arrays and an optional Bonus. SsqAndDltInfo holds
 * Balls picks and a SsqAndDltBonus made of Results. Every nested type is a non-static inner class,
 * so each instance is bound to an enclosing instance, and Java serialization of one also writes
 * that enclosing object.
 */
package cn.pririrex.www.entities;

import java.io.Serializable;

public class CircleSolutionPostItemInfo implements Serializable {

    /**
     * Shared by the football and jclq fields. bonus, doneCount, topOdds and bottomOdds are plain
     * stored values; nothing here derives them from the issues array.
     */
    public class Sport implements Serializable {
        /**
         * Non-static, so creating one needs an existing Sport, as in sport.new Issues().
         */
        public class Issues implements Serializable {
            private long issue; // 2014112601
            /**
             * Text fields start as empty strings rather than null, so a getter returns a non-null
             * value unless a setter has passed null.
             */
            private String homeTeam = ""; // 拉齐斯
            private String guestTeam = ""; // 苏持尼
            private float concede; // -0.5
            private String league = ""; // 超级联赛
            private String displayMatchTime = ""; // 2014-12-01 00:45
            /**
             * matchTime and endTime are raw longs kept apart from displayMatchTime; no setter
             * keeps the display string in step with them.
             */
            private long matchTime;
            private long endTime;
            /**
             * Odds arrays start filled with -1: three slots here and in rqspfOdds, two in sfOdds,
             * rfsfOdds and dxfOdds. A setter replaces the whole array, so afterwards the length is
             * whatever the caller passed, and code that reads slot 2 must not assume three
             * entries.
             */
            private double[] spfOdds = new double[] { -1, -1, -1 };
            private double[] rqspfOdds = new double[] { -1, -1, -1 };
            private double[] sfOdds = new double[] { -1, -1 };
            private double[] rfsfOdds = new double[] { -1, -1 };
            private double[] dxfOdds = new double[] { -1, -1 };
            /**
             * homeGoal/guestGoal and homeScore/guestScore are independent pairs that each default
             * to 0, so a 0 cannot be told apart from an unset value.
             */
            private int homeGoal;
            private int guestGoal;
            private int homeScore;
            private int guestScore;
            /**
             * Unlike the odds arrays, the pick arrays stay null until set, so readers must check
             * for null before use.
             */
            private String[] spf;
            private String[] rqspf;
            private String[] sf;
            private String[] rfsf;
            /**
             * dxfBase is held as a String, not a number, and is stored apart from the dxf pick
             * array.
             */
            private String dxfBase;
            private String[] dxf;
            /**
             * Null until setBonus runs.
             */
            private Bonus bonus;

            /**
             * Getters return the stored array itself, so writing into the returned array changes
             * this Issues object.
             */
            public double[] getDxfOdds() {
                return dxfOdds;
            }

            public void setDxfOdds(double[] dxfOdds) {
                this.dxfOdds = dxfOdds;
            }

            public String getDxfBase() {
                return dxfBase;
            }

            public void setDxfBase(String dxfBase) {
                this.dxfBase = dxfBase;
            }

            public String[] getDxf() {
                return dxf;
            }

            public void setDxf(String[] dxf) {
                this.dxf = dxf;
            }

            public double[] getSfOdds() {
                return sfOdds;
            }

            public void setSfOdds(double[] sfOdds) {
                this.sfOdds = sfOdds;
            }

            public double[] getRfsfOdds() {
                return rfsfOdds;
            }

            public void setRfsfOdds(double[] rfsfOdds) {
                this.rfsfOdds = rfsfOdds;
            }

            public String[] getSf() {
                return sf;
            }

            public void setSf(String[] sf) {
                this.sf = sf;
            }

            public String[] getRfsf() {
                return rfsf;
            }

            public void setRfsf(String[] rfsf) {
                this.rfsf = rfsf;
            }

            public int getHomeScore() {
                return homeScore;
            }

            public void setHomeScore(int homeScore) {
                this.homeScore = homeScore;
            }

            public int getGuestScore() {
                return guestScore;
            }

            public void setGuestScore(int guestScore) {
                this.guestScore = guestScore;
            }

            public int getHomeGoal() {
                return homeGoal;
            }

            public void setHomeGoal(int homeGoal) {
                this.homeGoal = homeGoal;
            }

            public int getGuestGoal() {
                return guestGoal;
            }

            public void setGuestGoal(int guestGoal) {
                this.guestGoal = guestGoal;
            }

            public Bonus getBonus() {
                return bonus;
            }

            public void setBonus(Bonus bonus) {
                this.bonus = bonus;
            }

            public String[] getSpf() {
                return spf;
            }

            public void setSpf(String[] spf) {
                this.spf = spf;
            }

            public String[] getRqspf() {
                return rqspf;
            }

            public void setRqspf(String[] rqspf) {
                this.rqspf = rqspf;
            }

            /**
             * issue is a long here but a String in SsqAndDltInfo, so leading zeros survive only in
             * the String form.
             */
            public long getIssue() {
                return issue;
            }

            public void setIssue(long issue) {
                this.issue = issue;
            }

            public String getHomeTeam() {
                return homeTeam;
            }

            public void setHomeTeam(String homeTeam) {
                this.homeTeam = homeTeam;
            }

            public String getGuestTeam() {
                return guestTeam;
            }

            public void setGuestTeam(String guestTeam) {
                this.guestTeam = guestTeam;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getDisplayMatchTime() {
                return displayMatchTime;
            }

            public void setDisplayMatchTime(String displayMatchTime) {
                this.displayMatchTime = displayMatchTime;
            }

            public long getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(long matchTime) {
                this.matchTime = matchTime;
            }

            public long getEndTime() {
                return endTime;
            }

            public void setEndTime(long endTime) {
                this.endTime = endTime;
            }

            public float getConcede() {
                return concede;
            }

            public void setConcede(float concede) {
                this.concede = concede;
            }

            public double[] getSpfOdds() {
                return spfOdds;
            }

            public void setSpfOdds(double[] spfOdds) {
                this.spfOdds = spfOdds;
            }

            public double[] getRqspfOdds() {
                return rqspfOdds;
            }

            public void setRqspfOdds(double[] rqspfOdds) {
                this.rqspfOdds = rqspfOdds;
            }

            /**
             * Per-issue payout record: a double and a result string for each of nine keys, plus
             * isBonus and total. total is stored as given; nothing here sums the per-key doubles
             * into it.
             */
            public class Bonus implements Serializable {
                private double sf;
                private String sfResult;
                private double rfsf;
                private String rfsfResult;
                private double sfc;
                private String sfcResult;
                private double dxf;
                private String dxfResult;
                private double spf;
                private String spfResult;
                private double rqspf;
                private String rqspfResult;
                private double bf;
                private String bfResult;
                private double zjq;
                private String zjqResult;
                private double bqc;
                private String bqcResult;
                /**
                 * Read with isBonus() but written with setIsBonus(); it stays false, and the
                 * doubles stay 0.0, until set.
                 */
                private boolean isBonus;
                private double total;

                public double getSf() {
                    return sf;
                }

                public void setSf(double sf) {
                    this.sf = sf;
                }

                public String getSfResult() {
                    return sfResult;
                }

                public void setSfResult(String sfResult) {
                    this.sfResult = sfResult;
                }

                public double getRfsf() {
                    return rfsf;
                }

                public void setRfsf(double rfsf) {
                    this.rfsf = rfsf;
                }

                public String getRfsfResult() {
                    return rfsfResult;
                }

                public void setRfsfResult(String rfsfResult) {
                    this.rfsfResult = rfsfResult;
                }

                public double getSfc() {
                    return sfc;
                }

                public void setSfc(double sfc) {
                    this.sfc = sfc;
                }

                public String getSfcResult() {
                    return sfcResult;
                }

                public void setSfcResult(String sfcResult) {
                    this.sfcResult = sfcResult;
                }

                public double getDxf() {
                    return dxf;
                }

                public void setDxf(double dxf) {
                    this.dxf = dxf;
                }

                public String getDxfResult() {
                    return dxfResult;
                }

                public void setDxfResult(String dxfResult) {
                    this.dxfResult = dxfResult;
                }

                public double getSpf() {
                    return spf;
                }

                public void setSpf(double spf) {
                    this.spf = spf;
                }

                public String getSpfResult() {
                    return spfResult;
                }

                public void setSpfResult(String spfResult) {
                    this.spfResult = spfResult;
                }

                public double getRqspf() {
                    return rqspf;
                }

                public void setRqspf(double rqspf) {
                    this.rqspf = rqspf;
                }

                public String getRqspfResult() {
                    return rqspfResult;
                }

                public void setRqspfResult(String rqspfResult) {
                    this.rqspfResult = rqspfResult;
                }

                public double getBf() {
                    return bf;
                }

                public void setBf(double bf) {
                    this.bf = bf;
                }

                public String getBfResult() {
                    return bfResult;
                }

                public void setBfResult(String bfResult) {
                    this.bfResult = bfResult;
                }

                public double getZjq() {
                    return zjq;
                }

                public void setZjq(double zjq) {
                    this.zjq = zjq;
                }

                public String getZjqResult() {
                    return zjqResult;
                }

                public void setZjqResult(String zjqResult) {
                    this.zjqResult = zjqResult;
                }

                public double getBqc() {
                    return bqc;
                }

                public void setBqc(double bqc) {
                    this.bqc = bqc;
                }

                public String getBqcResult() {
                    return bqcResult;
                }

                public void setBqcResult(String bqcResult) {
                    this.bqcResult = bqcResult;
                }

                public double getTotal() {
                    return total;
                }

                public void setTotal(double total) {
                    this.total = total;
                }

                public boolean isBonus() {
                    return isBonus;
                }

                public void setIsBonus(boolean isBonus) {
                    this.isBonus = isBonus;
                }
            }
        }

        /**
         * Plan-level figures for the whole Sport entry, kept separate from the per-issue Bonus
         * objects.
         */
        private double bonus;
        private int doneCount;
        private double topOdds;
        private double bottomOdds;
        private String playCode;
        /**
         * Null until setIssues runs, so callers iterating it must check for null.
         */
        private Issues[] issues;

        public double getBonus() {
            return bonus;
        }

        public void setBonus(double bonus) {
            this.bonus = bonus;
        }

        public int getDoneCount() {
            return doneCount;
        }

        public void setDoneCount(int doneCount) {
            this.doneCount = doneCount;
        }

        public double getTopOdds() {
            return topOdds;
        }

        public void setTopOdds(double topOdds) {
            this.topOdds = topOdds;
        }

        public double getBottomOdds() {
            return bottomOdds;
        }

        public void setBottomOdds(double bottomOdds) {
            this.bottomOdds = bottomOdds;
        }

        public String getPlayCode() {
            return playCode;
        }

        public void setPlayCode(String playCode) {
            this.playCode = playCode;
        }

        public Issues[] getIssues() {
            return issues;
        }

        public void setIssues(Issues[] issues) {
            this.issues = issues;
        }
    }

    /**
     * Shared by the ssq and dlt fields. It holds three Balls fields (dh, jh, sh), a result of type
     * Balls, and a SsqAndDltBonus whose members use the same three names but are of type Results.
     */
    public class SsqAndDltInfo implements Serializable {
        private Balls dh, jh, sh;
        private String displayIssue;
        private String issue; // "2014112501"

        /**
         * Stores numbers as int arrays, whereas Balls stores them as String arrays, so moving
         * values between a Balls and a Results needs parsing or formatting.
         */
        public class Results implements Serializable {
            private int[] red;
            private int[] blue;

            public int[] getRed() {
                return red;
            }

            public void setRed(int[] red) {
                this.red = red;
            }

            public int[] getBlue() {
                return blue;
            }

            public void setBlue(int[] blue) {
                this.blue = blue;
            }

        }

        /**
         * Has one Results for each name used by the Balls fields of SsqAndDltInfo (jh, sh, dh);
         * pairing them by name is left to callers.
         */
        public class SsqAndDltBonus implements Serializable {
            private Results jh;
            private Results sh;
            private Results dh;

            public Results getJh() {
                return jh;
            }

            public void setJh(Results jh) {
                this.jh = jh;
            }

            public Results getSh() {
                return sh;
            }

            public void setSh(Results sh) {
                this.sh = sh;
            }

            public Results getDh() {
                return dh;
            }

            public void setDh(Results dh) {
                this.dh = dh;
            }
        }

        private SsqAndDltBonus bonus;

        public SsqAndDltBonus getBonus() {
            return bonus;
        }

        public void setBonus(SsqAndDltBonus bonus) {
            this.bonus = bonus;
        }

        /**
         * Fields here are declared between accessors; result, status and bonus all belong to
         * SsqAndDltInfo, not to the outer class.
         */
        private Balls result;

        public Balls getResult() {
            return result;
        }

        public void setResult(Balls result) {
            this.result = result;
        }

        /**
         * Separate from the outer class's own status field; setting one leaves the other
         * unchanged.
         */
        private String status;

        public String getStatus() {
            return status;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public Balls getJh() {
            return jh;
        }

        public void setJh(Balls jh) {
            this.jh = jh;
        }

        public Balls getSh() {
            return sh;
        }

        public void setSh(Balls sh) {
            this.sh = sh;
        }

        public Balls getDh() {
            return dh;
        }

        public void setDh(Balls dh) {
            this.dh = dh;
        }

        /**
         * Used as a field type before this declaration, which Java allows for member classes. Its
         * arrays are returned by reference, as elsewhere in this file.
         */
        public class Balls implements Serializable {
            private String[] red;
            private String[] blue;

            public String[] getRed() {
                return red;
            }

            public void setRed(String[] red) {
                this.red = red;
            }

            public String[] getBlue() {
                return blue;
            }

            public void setBlue(String[] blue) {
                this.blue = blue;
            }
        }
    }

    /**
     * ssq and dlt share the SsqAndDltInfo type, and getItemType maps both type strings to one
     * Type, SHARE_SSQ_DLT_PLAN.
     */
    private SsqAndDltInfo ssq, dlt;

    public SsqAndDltInfo getSsq() {
        return ssq;
    }

    public void setSsq(SsqAndDltInfo ssq) {
        this.ssq = ssq;
    }

    public SsqAndDltInfo getDlt() {
        return dlt;
    }

    public void setDlt(SsqAndDltInfo dlt) {
        this.dlt = dlt;
    }

    public FC3DInfo getFc3d() {
        return fc3d;
    }

    public void setFc3d(FC3DInfo fc3d) {
        this.fc3d = fc3d;
    }

    /**
     * fc3d and pl3 both use FC3DInfo, but getItemType reports them as different Types, FUCAI_3D
     * and PL3.
     */
    private FC3DInfo fc3d;

    public FC3DInfo getPl3() {
        return pl3;
    }

    public void setPl3(FC3DInfo pl3) {
        this.pl3 = pl3;
    }

    private FC3DInfo pl3;
    /**
     * Status of the whole plan; nothing in this class checks or derives it.
     */
    private String status;

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    private Sport jclq;

    public Sport getJclq() {
        return jclq;
    }

    public void setJclq(Sport jclq) {
        this.jclq = jclq;
    }

    private String _id;
    /**
     * Compared case-sensitively by CirclePostItemInfo.getItemType against fixed strings; a null
     * value makes that method throw, and an unknown one yields TEXT.
     */
    private String type;

    public String get_id() {
        return _id;
    }

    public void set_id(String _id) {
        this._id = _id;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * jclq and football share the Sport type; no code in this class ties which one is filled to
     * the type string.
     */
    private Sport football;

    public Sport getFootball() {
        return football;
    }

    public void setFootball(Sport football) {
        this.football = football;
    }
}
