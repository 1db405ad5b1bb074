/*
 * Holds one circle post as a serializable data object: author fields, text, vote and comment
 * counters, images, the author's title, and optional lottery picks in six slots (two Jc, two Digit
 * and two Digit3). Nested classes model those picks, from red and blue ball lists to per-match
 * odds and hit results. Derived getters read the slots in a fixed order: getDigitIssue builds a
 * display label from the first numeric slot set, getWinImage returns the win image of the first
 * slot set, and getPostTime formats submitTime again on each call. The digit classes build their
 * joined result strings on first read and keep them.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.utils.Common;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Date;
import java.util.List;

/**
 * 圈子 基类
 */
public class CircleBasePostItemInfo implements Serializable {

    /**
     * Protected so subclasses, such as CircleMessageInfos.CircleMessageItemInfo, can read these
     * directly; several have getters only, with no setter in this class.
     */
    protected String _id;
    protected int type;
    protected String uid;
    protected String avatar;
    protected String nickname;
    protected String content;
    protected int wonderful;
    protected int unWonderful;
    protected int commentCount;
    protected int myWonder;
    /**
     * Read as milliseconds since the epoch, because getPostTime passes it to the java.util.Date
     * constructor; the default 0 formats as the epoch instant.
     */
    protected long submitTime;
    protected List<Images> images;
    /**
     * Exposed through both getCanWonder and isCanWonder, which return the same field.
     */
    protected boolean canWonder;
    protected UserTitle userTitle;
    /**
     * The six pick slots are independent, and nothing stops several from being set at once;
     * getWinImage and getDigitIssue each check them in their own order, so the earlier slot in
     * that order decides the result.
     */
    private Jc jclq;
    private Jc jczq;
    private Digit ssq;
    private Digit dlt;
    private Digit3 fc3d;
    private Digit3 pl3;

    public void set_id(String _id) {
        this._id = _id;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public boolean getCanWonder() {
        return canWonder;
    }

    public void setJclq(Jc jclq) {
        this.jclq = jclq;
    }

    public Jc getJclq() {
        return this.jclq;
    }

    public Jc getJczq() {
        return jczq;
    }

    public UserTitle getUserTitle() {
        return userTitle;
    }

    public List<Images> getImages() {
        return images;
    }

    /**
     * Overwritten by every getPostTime call and never returned without being recomputed first.
     */
    private String postTime;

    //排列三
    public Digit3 getPl3() {
        return pl3;
    }

    public Digit3 getFc3d() {
        return fc3d;
    }

    //双色球
    public Digit getSsq() {
        return ssq;
    }

    //体彩大乐透
    public Digit getDlt() {
        return dlt;
    }

    //计算标题
    private String digitIssue;

    //返回计算彩种和标题
    public String getDigitIssue() {
        // Because ssq is tested first, a post that also has dlt set never gets the dlt label.
        if (this.getSsq() != null) {
            this.digitIssue = "双色球 " + this.getSsq().getIssue() + "期";
        } else if (this.getDlt() != null) {
            this.digitIssue = "大乐透 " + this.getDlt().getIssue() + "期";
        } else {
            // If pl3 is set but has none of z3, z6 and zx, nothing is assigned; fc3d sits in the
            // else branch and is then not consulted either.
            if (this.getPl3() != null) {
                // Within a Digit3, z3 is tested before z6 and zx, so the suffix reflects the first
                // non-null of the three; pl3 with issue "123" and only z6 set gives "排列三 123期
                // (组六)".
                if (this.getPl3().getZ3() != null) {
                    this.digitIssue = "排列三 " + this.getPl3().getIssue() + "期" + " (组三)";
                } else if (this.getPl3().getZ6() != null) {
                    this.digitIssue = "排列三 " + this.getPl3().getIssue() + "期" + " (组六)";
                } else if (this.getPl3().getZx() != null) {
                    this.digitIssue = "排列三 " + this.getPl3().getIssue() + "期" + " (直选)";
                }
            } else if (this.getFc3d() != null) {
                if (this.getFc3d().getZ3() != null) {
                    this.digitIssue = "福彩3D " + this.getFc3d().getIssue() + "期" + " (组三)";
                } else if (this.getFc3d().getZ6() != null) {
                    this.digitIssue = "福彩3D " + this.getFc3d().getIssue() + "期" + " (组六)";
                } else if (this.getFc3d().getZx() != null) {
                    this.digitIssue = "福彩3D " + this.getFc3d().getIssue() + "期" + " (直选)";
                }
            }
        }

        return digitIssue;
    }

    public void setFc3d(Digit3 fc3d) {
        this.fc3d = fc3d;
    }

    public void setPl3(Digit3 pl3) {
        this.pl3 = pl3;
    }

    public void setSsq(Digit ssq) {
        this.ssq = ssq;
    }

    public void setDlt(Digit dlt) {
        this.dlt = dlt;
    }

    /**
     * Checks jclq, jczq, pl3, fc3d, ssq and dlt in that order, which differs from the order in
     * getDigitIssue.
     */
    public String getWinImage() {
        // The first non-null slot decides: its winImage is returned even when that value is null,
        // with no fall-through to later slots or to this object's own field.
        if (this.jclq != null) {
            return this.jclq.getWinImage();
        } else if (this.jczq != null) {
            return this.jczq.getWinImage();
        } else if (this.pl3 != null) {
            return this.pl3.getWinImage();
        } else if (this.fc3d != null) {
            return this.fc3d.getWinImage();
        } else if (this.ssq != null) {
            return this.ssq.getWinImage();
        } else if (this.dlt != null) {
            return this.dlt.getWinImage();
        }
        // Reached only when all six slots are null.
        return winImage;
    }

    private String winImage;

    /**
     * Builds a fresh Date from submitTime and passes it to Common.getTimeFormatText on every call,
     * storing the text in postTime before returning it.
     */
    public String getPostTime() {
        postTime = Common.getTimeFormatText(new Date(submitTime));
        return postTime;
    }

    /**
     * There is no setter for this field in this class.
     */
    private boolean isTop;

    public boolean isTop() {
        return isTop;
    }

    public boolean isCanWonder() {
        return canWonder;
    }

    public void setCanWonder(boolean canWonder) {
        this.canWonder = canWonder;
    }

    public String get_id() {
        return _id;
    }

    public int getWonderful() {
        return wonderful;
    }

    public int getUnWonderful() {
        return unWonderful;
    }

    public void setWonderful(int wonderful) {
        this.wonderful = wonderful;
    }

    public void setUnWonderful(int unWonderful) {
        this.unWonderful = unWonderful;
    }

    public int getMyWonder() {
        return myWonder;
    }

    public int getCommentCount() {
        return commentCount;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public String getUid() {
        return uid;
    }

    public int getType() {
        return type;
    }

    public String getContent() {
        return content;
    }

    public long getSubmitTime() {
        return submitTime;
    }

    public void setMyWonder(int myWonder) {
        this.myWonder = myWonder;
    }

    public void setCommentCount(int commentCount) {
        this.commentCount = commentCount;
    }

    /**
     * Static, so it can be created without an enclosing post; Digit uses it for result, sh and jh.
     * Both lists start empty, but the setters accept null, which Digit's result getters guard
     * against.
     */
    public static class RedBlue implements Serializable {
        private List<Integer> red = new ArrayList<>();    //red 球
        private List<Integer> blue = new ArrayList<>();   //blue 球

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }

        public void setRed(List<Integer> red) {
            this.red = red;
        }

        public void setBlue(List<Integer> blue) {
            this.blue = blue;
        }
    }

    /**
     * Non-static inner class: each instance needs an enclosing CircleBasePostItemInfo, and Java
     * serialization writes that enclosing object along with it. Both lists start empty and have no
     * setters here.
     */
    public class RedBlueNumber implements Serializable {

        private List<Integer> red = new ArrayList<>();    //red 球
        private List<Integer> blue = new ArrayList<>();   //blue 球

        public List<Integer> getRed() {
            return red;
        }

        public List<Integer> getBlue() {
            return blue;
        }

    }

    //红蓝球
    public class BonusRedBlue implements Serializable {
        private RedBlueNumber jh;
        private RedBlueNumber sh;

        public RedBlueNumber getJh() {
            return jh;
        }

        public RedBlueNumber getSh() {
            return sh;
        }

    }

    //数字彩
    public static class Digit implements Serializable {

        private String issue;  //期号
        private String type; //类型
        private String status; //状态
        private int prize; //奖金
        private int win; //计奖球数
        private String winImage; //奖图
        private BonusRedBlue bonus; //对应入围 中奖号码

        private RedBlue result; //中奖号码
        private RedBlue sh; //生号
        private RedBlue jh; //机号

        /**
         * Null means not yet built; the two getters below fill these fields and then return the
         * stored text.
         */
        private String redResult;
        private String blueResult;

        /**
         * Joins result.red into one string, each number preceded by three spaces. For red [3, 12]
         * the result is "   03   12". The first call fixes the value, so a later setResult does
         * not change it. A null result or red list gives an empty string, which is kept as well. A
         * null element throws NullPointerException when unboxed to int.
         */
        public String getRedResult() {
            if (redResult == null) {
                redResult = "";

                if (this.getResult() != null && this.getResult().getRed() != null) {
                    for (int i : this.getResult().getRed()) {
                        String number = "";
                        // Values below 10 get a leading 0, so that single digits fill two
                        // characters; 10 and above are used as they are.
                        if (i < 10) {
                            number = "0" + i;
                        } else {
                            number = i + "";
                        }
                        redResult += "   " + number;
                    }
                }
            }
            return redResult;
        }

        /**
         * Same building and keeping rules as getRedResult, applied to result.blue; blue [7] gives
         * "   07".
         */
        public String getBlueResult() {
            if (blueResult == null) {
                blueResult = "";

                if (this.getResult() != null && this.getResult().getBlue() != null) {
                    for (int i : this.getResult().getBlue()) {
                        String number = "";
                        if (i < 10) {
                            number = "0" + i;
                        } else {
                            number = i + "";
                        }
                        blueResult += "   " + number;
                    }
                }
            }
            return blueResult;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setPrize(int prize) {
            this.prize = prize;
        }

        public int getPrize() {
            return prize;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getWin() {
            return win;
        }

        public void setWinImage(String winImage) {
            this.winImage = winImage;
        }

        public String getWinImage() {
            return winImage;
        }

        public BonusRedBlue getBonus() {
            return bonus;
        }

        public RedBlue getJh() {
            return jh;
        }

        public void setJh(RedBlue jh) {
            this.jh = jh;
        }

        public RedBlue getSh() {
            return sh;
        }

        public void setSh(RedBlue sh) {
            this.sh = sh;
        }

        public void setBonus(BonusRedBlue bonus) {
            this.bonus = bonus;
        }


        public RedBlue getResult() {
            return result;
        }

        public void setResult(RedBlue result) {
            this.result = result;
        }
    }

    /**
     * Static holder for a three-number pick. The fields z3, z6 and zx are alternatives that
     * getDigitIssue tests in that order, and result is a flat list of numbers.
     */
    public static class Digit3 implements Serializable {

        private String issue;  //期号
        private String type; //类型
        private String status; //状态

        private int win; //计奖球数
        private String winImage; //奖图

        private ZH z6; //组6
        private ZH z3; //组3
        private Zx zx; //直选

        /**
         * Starts empty, but setResult may replace it with null, which getRedResult checks before
         * iterating.
         */
        private List<Integer> result = new ArrayList<>();

        private String redResult;

        /**
         * Unlike Digit, numbers are not zero-padded: result [1, 0, 9] gives "   1   0   9". The
         * string is kept after the first call in the same way, including the empty string when
         * result is null or empty.
         */
        public String getRedResult() {
            if (redResult == null) {
                redResult = "";

                if (this.getResult() != null) {
                    for (int i : this.getResult()) {
                        redResult += "   " + i;
                    }
                }
            }
            return redResult;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }

        public void setZ6(ZH z6) {
            this.z6 = z6;
        }

        public ZH getZ6() {
            return z6;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public void setWin(int win) {
            this.win = win;
        }

        public int getWin() {
            return win;
        }

        public void setResult(List<Integer> result) {
            this.result = result;
        }

        public List<Integer> getResult() {
            return result;
        }

        /**
         * There is no setter in this class; the post's getWinImage returns this value when pl3 or
         * fc3d is the first slot set.
         */
        public String getWinImage() {
            return winImage;
        }

        public Zx getZx() {
            return zx;
        }

        public ZH getZ3() {
            return z3;
        }

        public void setZ3(ZH z3) {
            this.z3 = z3;
        }

        public void setZx(Zx zx) {
            this.zx = zx;
        }

        /**
         * Static, so z3 and z6 can be created without a Digit3; its bonus field, though, is the
         * inner Digit3.Bonus, and constructing that does need one.
         */
        public static class ZH implements Serializable {
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();
            private Bonus bonus;

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public List<Integer> getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public void setBonus(Bonus bonus) {
                this.bonus = bonus;
            }

            public Bonus getBonus() {
                return bonus;
            }
        }

        /**
         * Non-static, so an instance needs an enclosing Digit3. It is a different type from the
         * post-level Bonus that Games uses.
         */
        public class Bonus implements Serializable {
            private List<Integer> jh = new ArrayList<>();
            private List<Integer> sh = new ArrayList<>();

            public void setJh(List<Integer> jh) {
                this.jh = jh;
            }

            public List<Integer> getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }
        }

        /**
         * Inner class used by Zx.bonus: jh here is split into per-position lists through JhZx,
         * while sh stays a flat list.
         */
        public class BonusZx implements Serializable {
            private JhZx jh;
            private List<Integer> sh = new ArrayList<>();

            public void setJh(JhZx jh) {
                this.jh = jh;
            }

            public JhZx getJh() {
                return jh;
            }

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }
        }

        /**
         * Three position lists named bai, shi and ge; each starts empty, and the setters store any
         * list, null included.
         */
        public static class JhZx implements Serializable {
            private List<Integer> bai = new ArrayList<>();
            private List<Integer> shi = new ArrayList<>();
            private List<Integer> ge = new ArrayList<>();

            public void setBai(List<Integer> bai) {
                this.bai = bai;
            }

            public List<Integer> getBai() {
                return bai;
            }

            public void setShi(List<Integer> shi) {
                this.shi = shi;
            }

            public List<Integer> getShi() {
                return shi;
            }

            public void setGe(List<Integer> ge) {
                this.ge = ge;
            }

            public List<Integer> getGe() {
                return ge;
            }
        }

        /**
         * Static holder for the zx pick; sh and jh have setters, while bonus has only a getter
         * here.
         */
        public static class Zx implements Serializable {
            private JhZx jh;
            private BonusZx bonus;
            private List<Integer> sh = new ArrayList<>();

            public void setSh(List<Integer> sh) {
                this.sh = sh;
            }

            public List<Integer> getSh() {
                return sh;
            }

            public JhZx getJh() {
                return jh;
            }

            public BonusZx getBonus() {
                return bonus;
            }

            public void setJh(JhZx jh) {
                this.jh = jh;
            }
        }
    }

    //竞彩
    public class Jc implements Serializable {
        private String playcode; //玩法
        private List<Games> games; //赛程球队
        private double topOdds; //赔率上限
        private double bottomOdds; //赔率下限
        private String type; //类型
        private String status; //状态
        private String winImage;
        /**
         * Boxed Double, so it can be null when absent, unlike the primitive odds fields, which
         * default to 0.0.
         */
        private Double bonus;  //奖金

        public void setPlaycode(String playcode) {
            this.playcode = playcode;
        }

        public String getPlaycode() {
            return playcode;
        }

        public void setGames(List<Games> games) {
            this.games = games;
        }

        public List<Games> getGames() {
            return games;
        }

        public void setTopOdds(double topOdds) {
            this.topOdds = topOdds;
        }

        public double getTopOdds() {
            return topOdds;
        }

        public void setBottomOdds(double bottomOdds) {
            this.bottomOdds = bottomOdds;
        }

        public double getBottomOdds() {
            return bottomOdds;
        }

        public void setType(String type) {
            this.type = type;
        }

        public String getType() {
            return type;
        }

        public void setStatus(String status) {
            this.status = status;
        }

        public String getStatus() {
            return status;
        }

        public Double getBonus() {
            return bonus;
        }

        public String getWinImage() {
            return winImage;
        }
    }

    /**
     * Static, yet its bonus field is the post-level inner Bonus: inside this class the simple name
     * Bonus resolves to CircleBasePostItemInfo.Bonus, not to Digit3.Bonus.
     */
    public static class Games implements Serializable {
        private String issue;  //期号信息
        private String displayIssue; //展示期号信息
        private List<String> sf; //胜负
        private List<String> rfsf; //让分胜负
        private List<String> dxf; //大小分
        private String homeTeam; //主队
        private String guestTeam; //客队
        private String league; //所属联赛
        private long matchTime; //开赛时间
        private String displayMatchTime; //展示开赛时间
        private double concede; //让球数
        private double dxfBase; //大小分基数
        private List<Double> sfOdds; //胜负赔率
        private List<Double> rfsfOdds; //让分胜负赔率
        private List<Double> dxfOdds; //大小分赔率
        private List<String> spf; //主队胜平负
        private List<String> rqspf; //让球胜平负
        private Bonus bonus; //命中情况
        private List<Double> spfOdds; //胜平负赔率
        private List<Double> rqspfOdds; //让球胜平负赔率

        /**
         * These four have getters only and default to 0.
         */
        private int homeGoal; //主队进球数
        private int guestGoal; //客队进球数
        private int homeScore; //主队总得分
        private int guestScore; //客队总得分

        public void setBonus(Bonus bonus) {
            this.bonus = bonus;
        }

        public Bonus getBonus() {
            return bonus;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public String getIssue() {
            return issue;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public void setSf(List<String> sf) {
            this.sf = sf;
        }

        public List<String> getSf() {
            return sf;
        }

        public void setRfsf(List<String> rfsf) {
            this.rfsf = rfsf;
        }

        public List<String> getRfsf() {
            return rfsf;
        }

        public void setDxf(List<String> dxf) {
            this.dxf = dxf;
        }

        public List<String> getDxf() {
            return dxf;
        }

        public void setHomeTeam(String homeTeam) {
            this.homeTeam = homeTeam;
        }

        public String getHomeTeam() {
            return homeTeam;
        }

        public void setGuestTeam(String guestTeam) {
            this.guestTeam = guestTeam;
        }

        public String getGuestTeam() {
            return guestTeam;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getLeague() {
            return league;
        }

        public long getMatchTime() {
            return matchTime;
        }

        public void setDisplayMatchTime(String displayMatchTime) {
            this.displayMatchTime = displayMatchTime;
        }

        public String getDisplayMatchTime() {
            return displayMatchTime;
        }

        public void setConcede(double concede) {
            this.concede = concede;
        }

        public double getConcede() {
            return concede;
        }

        public void setDxfBase(double dxfBase) {
            this.dxfBase = dxfBase;
        }

        public double getDxfBase() {
            return dxfBase;
        }

        public void setSfOdds(List<Double> sfOdds) {
            this.sfOdds = sfOdds;
        }

        public List<Double> getSfOdds() {
            return sfOdds;
        }

        public void setRfsfOdds(List<Double> rfsfOdds) {
            this.rfsfOdds = rfsfOdds;
        }

        public List<Double> getRfsfOdds() {
            return rfsfOdds;
        }

        public void setDxfOdds(List<Double> dxfOdds) {
            this.dxfOdds = dxfOdds;
        }

        public List<Double> getDxfOdds() {
            return dxfOdds;
        }

        public List<String> getSpf() {
            return spf;
        }

        public List<String> getRqspf() {
            return rqspf;
        }

        public List<Double> getSpfOdds() {
            return spfOdds;
        }

        public List<Double> getRqspfOdds() {
            return rqspfOdds;
        }

        public void setSpf(List<String> spf) {
            this.spf = spf;
        }

        public void setRqspf(List<String> rqspf) {
            this.rqspf = rqspf;
        }

        public void setMatchTime(long matchTime) {
            this.matchTime = matchTime;
        }

        public void setSpfOdds(List<Double> spfOdds) {
            this.spfOdds = spfOdds;
        }

        public void setRqspfOdds(List<Double> rqspfOdds) {
            this.rqspfOdds = rqspfOdds;
        }

        public int getHomeGoal() {
            return homeGoal;
        }

        public int getGuestGoal() {
            return guestGoal;
        }

        public int getHomeScore() {
            return homeScore;
        }

        public int getGuestScore() {
            return guestScore;
        }
    }

    //竞彩球 中奖情况
    public class Bonus implements Serializable {
        private String spf; //主队胜平负
        private String rqspf; //让球胜平负
        private String sf;
        private String rfsf;
        private String dxf;

        /**
         * Primitive doubles, so an unset odd reads as 0.0 and cannot be told apart from a real
         * zero.
         */
        private double totalOdd;
        private double sfOdd;
        private double dxfOdd;
        private boolean isBonus;

        public void setSf(String sf) {
            this.sf = sf;
        }

        public String getSf() {
            return sf;
        }

        public void setRfsf(String rfsf) {
            this.rfsf = rfsf;
        }

        public String getRfsf() {
            return rfsf;
        }

        public void setDxf(String dxf) {
            this.dxf = dxf;
        }

        public String getDxf() {
            return dxf;
        }

        public void setTotalOdd(double totalOdd) {
            this.totalOdd = totalOdd;
        }

        public double getTotalOdd() {
            return totalOdd;
        }

        public void setSfOdd(double sfOdd) {
            this.sfOdd = sfOdd;
        }

        public double getSfOdd() {
            return sfOdd;
        }

        public void setDxfOdd(double dxfOdd) {
            this.dxfOdd = dxfOdd;
        }

        public double getDxfOdd() {
            return dxfOdd;
        }

        public void setIsBonus(boolean isBonus) {
            this.isBonus = isBonus;
        }

        public boolean getIsBonus() {
            return isBonus;
        }

        public String getSpf() {
            return spf;
        }

        public String getRqspf() {
            return rqspf;
        }
    }

    /**
     * Inner class for one entry of the post's images list; it needs an enclosing post to be
     * constructed.
     */
    public class Images implements Serializable {
        private String format;
        private int width;
        private int height;
        private String colorModel;
        private String orientation;
        private String key;

        public void setFormat(String format) {
            this.format = format;
        }

        public String getFormat() {
            return format;
        }

        public void setWidth(int width) {
            this.width = width;
        }

        public int getWidth() {
            return width;
        }

        public void setHeight(int height) {
            this.height = height;
        }

        public int getHeight() {
            return height;
        }

        public void setColorModel(String colorModel) {
            this.colorModel = colorModel;
        }

        public String getColorModel() {
            return colorModel;
        }

        public void setOrientation(String orientation) {
            this.orientation = orientation;
        }

        public String getOrientation() {
            return orientation;
        }

        public void setKey(String key) {
            this.key = key;
        }

        public String getKey() {
            return key;
        }
    }

    /**
     * Inner class with getters only, so every field keeps its default (false or null) unless it is
     * filled without setters.
     */
    public class UserTitle implements Serializable {

        private boolean isExpert;
        private Title title;
        private String bluemaster;
        private String combo;
        private boolean isAdmin;

        public String getCombo() {
            return combo;
        }

        public String getBluemaster() {
            return bluemaster;
        }

        public boolean isExpert() {
            return isExpert;
        }

        public Title getTitle() {
            return title;
        }

        public boolean isAdmin() {
            return isAdmin;
        }

    }

    //称号
    public class Title implements Serializable {
        private int ranking;
        private String desc;

        public String getDesc() {
            return desc;
        }

        public int getRanking() {
            return ranking;
        }
    }

}
