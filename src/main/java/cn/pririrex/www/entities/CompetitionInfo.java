/*
 * Holds expert and recommend articles, a match summary, a hot item and titled panels of articles,
 * and flattens them into a row layout for MainFragmentRecyclerViewAdapter. getRecommendInfos
 * builds the cached item list and, in the same pass, appends one adapter Type per row to the
 * inherited pos list, so getTotalSize only counts these rows after that call. getHeaderInfos
 * builds header titles in the same order as the HEADER rows in pos. Match and Panel are inner
 * classes for the nested data.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.adapters.MainFragmentRecyclerViewAdapter;

import com.app.vipc.R;

import java.util.ArrayList;
import java.util.List;

public class CompetitionInfo extends MainFragmentBaseInfo {

    /**
     * Rebuilt from scratch on every getHeaderInfos call; protected so MainIndustryInfo can refill
     * it through addHeaderInfo.
     */
    protected List<MainFragmentHeaderInfo> headerInfos;
    /**
     * These lists start empty, not null, which the unguarded size() calls in getRecommendInfos and
     * getHeaderInfos rely on.
     */
    protected List<RecommendInfo> recommend = new ArrayList<>();
    protected List<RecommendInfo> expert = new ArrayList<>();
    /**
     * Each panel adds one HEADER row plus one PANEL row per article, so a panel with no articles
     * still adds its header.
     */
    protected List<Panel> panel = new ArrayList<>();
    /**
     * The MATCH_LIVE row is added whether or not this is set.
     */
    private Match match;
    private int matchCount;
    private SportHotInfo hot;

    public SportHotInfo getHot() {
        return hot;
    }

    public void setHot(SportHotInfo hot) {
        this.hot = hot;
    }

    public Match getMatch() {
        return match;
    }

    public List<RecommendInfo> getExpert() {
        return expert;
    }

    public List<Panel> getPanel() {
        return panel;
    }

    /**
     * In this class pos is filled only by getRecommendInfos, so a call made before it does not
     * include this object's rows.
     */
    @Override
    public int getTotalSize() {
        return pos.size();
    }

    /**
     * Builds the list once and caches it in recommendInfos; later calls skip the block, so rows
     * are never appended to pos twice.
     */
    @Override
    public List<RecommendInfo> getRecommendInfos() {

        if (recommendInfos == null) {
            recommendInfos = new ArrayList<>();
            // Expert items come first, so their IMAGE_ITEM rows precede the recommend rows, which
            // the header insertion below depends on.
            recommendInfos.addAll(expert);
            recommendInfos.addAll(recommend);
            pos.add(MainFragmentRecyclerViewAdapter.Type.BANNER);

            pos.add(MainFragmentRecyclerViewAdapter.Type.MATCH_LIVE);


            if (expert.size() > 0) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
            }

            // One IMAGE_ITEM per combined item, so IMAGE_ITEM rows and recommendInfos entries
            // match one to one.
            for (int i = 0; i < recommendInfos.size(); i++) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.IMAGE_ITEM);
            }


            // The recommend header goes after BANNER, MATCH_LIVE, the expert HEADER and the expert
            // items, hence expert.size() + 3. With pos empty beforehand, 2 expert and 3 recommend
            // items give BANNER, MATCH_LIVE, HEADER, two IMAGE_ITEMs, HEADER at index 5, then
            // three IMAGE_ITEMs. The insert must follow the IMAGE_ITEM loop, or the index would
            // exceed the list size.
            if (recommend.size() > 0 && expert.size() > 0) {
                pos.add(expert.size() + 3, MainFragmentRecyclerViewAdapter.Type.HEADER);

            } else if (recommend.size() > 0) {
                // Otherwise the header goes at index 2, straight after BANNER and MATCH_LIVE. This
                // runs only when recommend has items.
                pos.add(2, MainFragmentRecyclerViewAdapter.Type.HEADER);
            }


            // Panels come last; a panel with 2 articles adds HEADER, PANEL, PANEL. Each panel
            // needs a non-null article list.
            for (Panel p : panel) {
                pos.add(MainFragmentRecyclerViewAdapter.Type.HEADER);
                for (int i = 0; i < p.getArticles().size(); i++) {
                    pos.add(MainFragmentRecyclerViewAdapter.Type.PANEL);
                }
            }

        }

        return recommendInfos;
    }

    public int getMatchCount() {
        return matchCount;
    }

    /**
     * Returns a new list on each call, ordered expert, recommend, then one per panel, matching the
     * order and size conditions of the HEADER rows in getRecommendInfos; changing one method's
     * order or checks without the other misaligns headers and rows.
     */
    public List<MainFragmentHeaderInfo> getHeaderInfos() {

        headerInfos = new ArrayList<>();


        if (expert.size() > 0) {
            MainFragmentHeaderInfo headerInfo = addHeaderInfo("名家专栏");
            headerInfo.setRightImage(R.drawable.more);
        }

        // The recommend header gets a title only, with no right image or id.
        if (recommend.size() > 0) {
            addHeaderInfo("焦点关注");
        }

        for (Panel p : panel) {

            MainFragmentHeaderInfo info = addHeaderInfo(p.getTitle());
            info.setRightImage(R.drawable.more);
            info.setId(p.queryId);

        }
        return headerInfos;
    }

    /**
     * Appends to headerInfos and returns the entry for further setup; headerInfos must already be
     * assigned, which getHeaderInfos does first.
     */
    protected MainFragmentHeaderInfo addHeaderInfo(String s) {
        MainFragmentHeaderInfo info = new MainFragmentHeaderInfo();
        info.setTitle(s);
        headerInfos.add(info);
        return info;
    }


    /**
     * Non-static inner class, so each instance belongs to an enclosing CompetitionInfo; it holds a
     * live count and a list of match entries.
     */
    public class Match {

        private int liveCount;
        private List<Recommend> recommend;


        public List<Recommend> getRecommend() {
            return recommend;
        }

        public void setRecommend(List<Recommend> recommend) {
            this.recommend = recommend;
        }

        public int getLiveCount() {
            return liveCount;
        }

        public void setLiveCount(int liveCount) {
            this.liveCount = liveCount;
        }

        /**
         * One match entry made of plain fields: teams, logos, league, issue strings, time, title
         * and a live flag.
         */
        public class Recommend {

            private String issue;
            private String home;
            private String homeLogo;
            private String guestLogo;
            private String guest;
            private String league;
            private String displayIssue;
            private String matchTime;
            private String title;
            private boolean live;

            public String getIssue() {
                return issue;
            }

            public void setIssue(String issue) {
                this.issue = issue;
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

            public String getGuestLogo() {
                return guestLogo;
            }

            public void setGuestLogo(String guestLogo) {
                this.guestLogo = guestLogo;
            }

            public String getGuest() {
                return guest;
            }

            public void setGuest(String guest) {
                this.guest = guest;
            }

            public String getLeague() {
                return league;
            }

            public void setLeague(String league) {
                this.league = league;
            }

            public String getDisplayIssue() {
                return displayIssue;
            }

            public void setDisplayIssue(String displayIssue) {
                this.displayIssue = displayIssue;
            }

            public String getMatchTime() {
                return matchTime;
            }

            public void setMatchTime(String matchTime) {
                this.matchTime = matchTime;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public boolean isLive() {
                return live;
            }

            public void setLive(boolean live) {
                this.live = live;
            }
        }


    }

    /**
     * A titled group of articles; DigitLotteryInfo and MainIndustryInfo reuse it, and its queryId
     * becomes the id of the panel's header.
     */
    public class Panel {
        private String queryId;
        private String title;
        private List<Articles> articles;

        public String getTitle() {
            return title;
        }

        public void setTitle(String title) {
            this.title = title;
        }

        public String getQueryId() {
            return queryId;
        }

        public void setQueryId(String queryId) {
            this.queryId = queryId;
        }

        public List<Articles> getArticles() {
            return articles;
        }

        public void setArticles(List<Articles> articles) {
            this.articles = articles;
        }

        /**
         * One panel article; MainIndustryInfo copies all seven of its fields into a RecommendInfo.
         */
        public class Articles {

            private String _id;
            private String title;
            private String part;
            private String introduction;
            private String thumbnail;
            private String submitTime;
            private int commentCount;

            public String get_id() {
                return _id;
            }

            public void set_id(String _id) {
                this._id = _id;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getPart() {
                return part;
            }

            public String getSubmitTime() {
                return submitTime;
            }

            public String getThumbnail() {
                return thumbnail;
            }

            public String getIntroduction() {
                return introduction;
            }

            public void setIntroduction(String introduction) {
                this.introduction = introduction;
            }

            public int getCommentCount() {
                return commentCount;
            }

            public void setCommentCount(int commentCount) {
                this.commentCount = commentCount;
            }

        }


    }




}
