/*
 * Models the main screen's recommendation feed and flattens it into two parallel lists: the
 * inherited recommendInfos holds the article items in display order, and the inherited pos holds
 * one row type per row, taken from MainFragmentRecyclerViewAdapter.Type. getRecommendInfos builds
 * the full layout once. getShortedList rebuilds a compact layout with per-column limits, optional
 * hot, sport-live and lottery-entrance rows, and a more row wherever a column is cut short.
 * getHeaderInfo gives one header per column in the same order, and the nested classes carry hot
 * links, match tips and live matches.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import java.util.ArrayList;
import java.util.List;

/**
 * @description 推荐实体类
 */

public class RecommendationInfo extends MainFragmentBaseInfo {

    /**
     * Must be set before any of the list builders run, since each one iterates it directly.
     */
    private List<ExtractItemInfo> extract;//精选栏目的列表
    /**
     * Starts empty rather than null, so the size check in getShortedList works when no matches
     * were set.
     */
    private List<MatchEntity> match = new ArrayList<>();
    /**
     * When null, getShortedList adds no hot row.
     */
    private HotEntity hot;
    private MatchTipsEntity matchTips;
    private EntranceIconInfo icon1;

    public static final int LIMIT = 6;//精简模式下，单个栏目的item展示个数为：6
    /**
     * Indexed by column order in extract; with three entries here, getShortedList can handle at
     * most three columns.
     */
    private int[] mLimits = {LIMIT, LIMIT, LIMIT};//每个栏目展示的条目个数
    /**
     * Rewritten by getShortedList on every call, one flag per column; it is public, so callers can
     * also read or change it directly.
     */
    public boolean[] isMorePositionShows = {false, false, false};//每一组是否显示更多item项

    public List<ExtractItemInfo> getExtract() {
        return extract;
    }

    /**
     * Replaces the per-column limits; the new values take effect on the next getShortedList call
     * and need at least one entry per column.
     */
    public void setmLimits(int[] mLimits) {
        this.mLimits = mLimits;
    }

    public int[] getmLimits() {
        return mLimits;
    }

    /**
     * Returns the array itself, so it reflects the most recent getShortedList call.
     */
    public boolean[] getIsMorePositionShows() {
        return isMorePositionShows;
    }

    public void setIsMorePositionShows(boolean[] isMorePositionShows) {
        this.isMorePositionShows = isMorePositionShows;
    }


    /**
     * Counts rows, not items: the banner, headers and any extra rows make this larger than the
     * item list. With columns of 3 and 2 items, the full layout has 8 rows for 5 items.
     */
    @Override
    public int getTotalSize() {
        return getPos().size();
    }

    /**
     * Builds the full layout lazily: every item of every column, with one header row per column
     * and a single banner row at the top.
     */
    @Override
    public List<RecommendInfo> getRecommendInfos() {
        // Rebuilds only when the item list is null or empty, so after a build, or after
        // getShortedList has filled it, the stored list is returned unchanged.
        if (recommendInfos == null || recommendInfos.size() == 0) {
            recommendInfos = new ArrayList<>();
            pos = new ArrayList<>();
            // The banner row comes first and has no matching entry in recommendInfos.
            pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);

            // For each column, items are appended in bulk to recommendInfos, while pos gets one
            // header row and then one image row per item, so both lists keep the same item order.
            for (ExtractItemInfo extractItemInfo : extract) {
                recommendInfos.addAll(extractItemInfo.getItems());//单个栏目的Item集合
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                for (int i = 0; i < extractItemInfo.getItems().size(); i++)
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
            }
        }
        return recommendInfos;
    }

    /**
     * Rebuilds the compact layout from scratch on each call and resets the per-column more flags.
     * Row order is: banner, optional hot row, then for each column a header, optional sport-live
     * and lottery-entrance rows, its items up to the limit, and a more row when the column is cut.
     */
    public List<RecommendInfo> getShortedList() {

        // Replacing recommendInfos here means a later getRecommendInfos call finds a non-empty
        // list and returns this shortened one.
        recommendInfos = new ArrayList<>();
        pos = new ArrayList<>();
        pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);

        // The hot row sits right after the banner, and only when hot data exists.
        if (hot != null)
            pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_HOT);

        int limitPosition = 0;//当前是处于哪一个栏目中
        for (ExtractItemInfo extractItemInfo : extract) {
            pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);

            // The constant goes first so a null category gives false. The live row appears only
            // when at least two matches exist, as MainRecommendSportLiveBinder shows two.
            if ("sporttery".equals(extractItemInfo.getCategory()) && getMatch().size() > 1)
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_SPORT_LIVE);

            // A digit column gets the lottery entrance row between its header and its items.
            if ("digit".equals(extractItemInfo.getCategory()))
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_LOTTERY_ENTRANCE);

            // The test is strict. With a limit of 6, a column of 8 items shows 6 image rows plus a
            // more row and sets its flag to true, while a column of exactly 6 items shows all 6
            // with no more row and a false flag.
            if (mLimits[limitPosition] < extractItemInfo.getItems().size()) {
                for (int i = 0; i < mLimits[limitPosition]; i++) {
                    recommendInfos.add(extractItemInfo.getItems().get(i));
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                }
                // The more row follows the last shown item of its column.
                pos.add(MainFragmentRecyclerViewAdapter.Type.RECOMMEND_MORE);
                isMorePositionShows[limitPosition] = true;
            } else {
                for (int i = 0; i < extractItemInfo.getItems().size(); i++) {
                    recommendInfos.add(extractItemInfo.getItems().get(i));
                    pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
                }
                isMorePositionShows[limitPosition] = false;
            }
            // Advances to the next column's limit and flag; every column is counted, including
            // ones with no extra rows.
            limitPosition++;
        }
        return recommendInfos;
    }

    public EntranceIconInfo getIcon1() {
        return icon1;
    }

    /**
     * Returns one header per column in extract order, so header i matches column i in both
     * layouts.
     */
    public List<MainFragmentHeaderInfo> getHeaderInfo() {
        List<MainFragmentHeaderInfo> list = new ArrayList<>();
        for (ExtractItemInfo extractItemInfo : extract) {
            MainFragmentHeaderInfo headerInfo = new MainFragmentHeaderInfo();
            // Only the three known categories get a title; any other category still adds a header
            // with no title set, so the header count stays equal to the column count.
            if ("industry".equals(extractItemInfo.getCategory()))
                headerInfo.setTitle("行业资讯");
            else if ("sporttery".equals(extractItemInfo.getCategory()))
                headerInfo.setTitle("竞技彩");
            else if ("digit".equals(extractItemInfo.getCategory()))
                headerInfo.setTitle("数字彩");

            list.add(headerInfo);
        }

        return list;
    }

    /**
     * Returns the stored list itself; getShortedList uses its size to decide on the sport-live
     * row.
     */
    public List<MatchEntity> getMatch() {
        return match;
    }

    public void setMatch(List<MatchEntity> match) {
        this.match = match;
    }

    public HotEntity getHot() {
        return hot;
    }

    public void setHot(HotEntity hot) {
        this.hot = hot;
    }

    public MatchTipsEntity getMatchTips() {
        return matchTips;
    }

    /**
     * Shared nested object for the hot block's left, right and bottom entries; its arguments hold
     * a single string item.
     */
    public static class AppEntity {
        private String action;
        private String type;
        private ArgumentsEntity arguments;

        public String getAction() {
            return action;
        }

        public void setAction(String action) {
            this.action = action;
        }

        public String getType() {
            return type;
        }

        public void setType(String type) {
            this.type = type;
        }

        public ArgumentsEntity getArguments() {
            return arguments;
        }

        public void setArguments(ArgumentsEntity arguments) {
            this.arguments = arguments;
        }

        public static class ArgumentsEntity {
            private String item0;

            public String getItem0() {
                return item0;
            }

            public void setItem0(String item0) {
                this.item0 = item0;
            }
        }
    }

    /**
     * Hot block data: one left entry, two right entries, a list of bottom entries and a popTips
     * string. Each entry can carry an AppEntity.
     */
    public static class HotEntity {
        private Left1Entity left1;
        private String popTips;
        private Right1Entity right1;
        private Right2Entity right2;
        private List<BottomEntity> bottoms;

        public Left1Entity getLeft1() {
            return left1;
        }

        public void setLeft1(Left1Entity left1) {
            this.left1 = left1;
        }

        public List<BottomEntity> getBottoms() {
            return bottoms;
        }

        public void setBottoms(List<BottomEntity> bottoms) {
            this.bottoms = bottoms;
        }

        public Right1Entity getRight1() {
            return right1;
        }

        public void setRight1(Right1Entity right1) {
            this.right1 = right1;
        }

        public Right2Entity getRight2() {
            return right2;
        }

        public void setRight2(Right2Entity right2) {
            this.right2 = right2;
        }

        public String getPopTips() {
            return popTips;
        }

        public static class Left1Entity {
            private String title;
            private String link;
            private String image;
            private AppEntity app;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getImage() {
                return image;
            }

            public void setImage(String image) {
                this.image = image;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        public static class Right1Entity {
            private String title;
            private String link;
            private String about;
            private AppEntity app;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        public static class Right2Entity {
            private String title;
            private String link;
            private String about;

            public String getAbout() {
                return about;
            }

            public void setAbout(String about) {
                this.about = about;
            }
            private AppEntity app;

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }

        public static class BottomEntity {
            private String title;
            private String link;
            private String tag;
            private AppEntity app;

            public String getLink() {
                return link;
            }

            public void setLink(String link) {
                this.link = link;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getTag() {
                return tag;
            }

            public void setTag(String tag) {
                this.tag = tag;
            }

            public AppEntity getApp() {
                return app;
            }

            public void setApp(AppEntity app) {
                this.app = app;
            }
        }
    }

    /**
     * This and the next two classes are non-static inner classes, so each instance is tied to an
     * enclosing RecommendationInfo; they expose getters only.
     */
    public class MatchTipsEntity {

        private String updateTime;
        private List<MatchTipsDetail> list;

        public String getUpdateTime() {
            return updateTime;
        }

        public List<MatchTipsDetail> getList() {
            return list;
        }
    }

    public class MatchTipsDetail {
        private String issue;
        private String home;
        private String guest;
        private String matchTime;
        private String displayTime;
        private List<Text> texts;

        public String getIssue() {
            return issue;
        }

        public String getHome() {
            return home;
        }

        public String getGuest() {
            return guest;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public List<Text> getTexts() {
            return texts;
        }
    }

    /**
     * One styled text run: the string, a color string and an integer size.
     */
    public class Text {
        private String text;
        private String color;
        private int size;

        public String getText() {
            return text;
        }

        public String getColor() {
            return color;
        }

        public int getSize() {
            return size;
        }
    }

    /**
     * One live-match entry: live drives both getLiveText and getInfo, and matchType decides the
     * score order.
     */
    public static class MatchEntity {
        private String home, homeLogo, guest, guestLogo, league, matchTime, displayIssue, displayTime, issue;
        /**
         * getLiveText and getInfo react only to live values of -1, 0 and 1.
         */
        private int live, homeScore, guestScore, matchState;
        private String matchType;
        private String liveText;
        private String info;
        private boolean isBasketBall;

        /**
         * Maps live to a status text (-1 gives ended, 0 not started, 1 in progress) and stores
         * that text back into liveText.
         */
        public String getLiveText() {
            switch (getLive()) {
                case -1:
                    liveText = "已结束";
                    break;
                case 0:
                    liveText = "未开始";
                    break;
                case 1:
                    liveText = "进行中";
                    break;
            }
            // Any other live value returns whatever liveText already held, from setLiveText or an
            // earlier call, and that may be null.
            return liveText;
        }

        public void setLiveText(String liveText) {
            this.liveText = liveText;
        }

        /**
         * Builds two lines, the league and then either the display time or the score, and stores
         * the result in info.
         */
        public String getInfo() {
            switch (getLive()) {
                case 0:
                    // Not started, so there is no score yet and the second line is the display
                    // time.
                    info = getLeague() + "\n" + getDisplayTime();
                    break;
                case -1:
                case 1:
                    // 篮球比分客队在前
                    if (isBasketBall())
                        info = getLeague() + "\n" + getGuestScore() + ":" + getHomeScore();
                    else
                        info = getLeague() + "\n" + getHomeScore() + ":" + getGuestScore();
                    break;
            }
            // Other live values return the previous info. Example: football with home 2, guest 1
            // and live 1 gives the league, a newline, then 2:1; basketball with home 98 and guest
            // 102 gives 102:98.
            return info;
        }

        public void setInfo(String info) {
            this.info = info;
        }

        /**
         * Derived from matchType on each call, so only the exact lowercase string basketball
         * counts, and a null matchType gives false.
         */
        public boolean isBasketBall() {
            return "basketball".equals(getMatchType());
        }

        public void setBasketBall(boolean basketBall) {
            isBasketBall = basketBall;
        }

        public String getIssue() {
            return issue;
        }

        public void setIssue(String issue) {
            this.issue = issue;
        }

        public int getMatchState() {
            return matchState;
        }

        public void setMatchState(int matchState) {
            this.matchState = matchState;
        }

        public String getHome() {
            return home;
        }

        public void setHome(String home) {
            this.home = home;
        }

        public String getHomeLogo() {
            return homeLogo;
        }

        public void setHomeLogo(String homeLogo) {
            this.homeLogo = homeLogo;
        }

        public String getGuest() {
            return guest;
        }

        public void setGuest(String guest) {
            this.guest = guest;
        }

        public String getGuestLogo() {
            return guestLogo;
        }

        public void setGuestLogo(String guestLogo) {
            this.guestLogo = guestLogo;
        }

        public String getLeague() {
            return league;
        }

        public void setLeague(String league) {
            this.league = league;
        }

        public String getMatchTime() {
            return matchTime;
        }

        public void setMatchTime(String matchTime) {
            this.matchTime = matchTime;
        }

        public String getDisplayIssue() {
            return displayIssue;
        }

        public void setDisplayIssue(String displayIssue) {
            this.displayIssue = displayIssue;
        }

        public int getLive() {
            return live;
        }

        public void setLive(int live) {
            this.live = live;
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

        public String getMatchType() {
            return matchType;
        }

        public void setMatchType(String matchType) {
            this.matchType = matchType;
        }

        public String getDisplayTime() {
            return displayTime;
        }

        public void setDisplayTime(String displayTime) {
            this.displayTime = displayTime;
        }
    }
}
