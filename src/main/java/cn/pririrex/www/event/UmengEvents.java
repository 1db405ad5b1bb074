/*
 * Holds only String constants naming events, with no behavior. Each is a compile-time constant, so
 * Java copies its value into every class that reads it, and a changed value reaches those classes
 * only after they are recompiled. Two styles sit side by side: on-prefixed Clicked or Event
 * strings, and values that repeat the field name.
 */
package cn.pririrex.www.event;

public class UmengEvents {

    // 彩票助手

    public final static String LOTTERY_ASSITANT = "onAssistantClicked";

    public final static String NAVIGATION = "onNavigationPageClicked";

    public final static String LOGIN_PAGE = "onLoginPageClicked";

    public final static String REG_PAGE = "onRegPageClicked";

    public final static String NUMBER_DATA = "onNumberDataAnalyseClicked";

    public final static String PERSONAL_CENTER = "onPersonalCenterClicked";

    public final static String PERSONAL_MY_GAME = "onPersonalMyGameClicked";

    public final static String SALE_SCALE = "onSaleScaleClicked";

    /**
     * This value equals the field name, yet renaming the field leaves the string unchanged.
     */
    public final static String IdtTab = "IdtTab";

    public final static String IdtTab_Icon1 = "IdtTab_Icon1";

    public final static String IdtTab_Icon2 = "IdtTab_Icon2";

    // DLT_Helper
    public final static String DLT_Helper = "DLT_Helper";

    //SSQ Helper
    public final static String SSQ_Helper = "SSQ_Helper";

    // 圈子
    public final static String CIRCLE = "onCircleClicked";
    /**
     * The circle sub-entries carry no circle marker in their values, so a value reused elsewhere
     * can't be told apart; CIRCLE_BETLIST and LEAGUES_DATA both hold onBetListClicked.
     */
    public final static String CIRCLE_BASKETBALL = "onBasketballClicked";
    public final static String CIRCLE_BEAUTY = "onBeautyClicked";
    public final static String CIRCLE_BETLIST = "onBetListClicked";
    public final static String CIRCLE_FOOTBALL = "onFootballClicked";
    public final static String CIRCLE_GOSSIP = "onGossipClicked";
    public final static String CIRCLE_NUMBER = "onNumberClicked";

    // 圈子支持点击
    public final static String CIRCLE_SUPPORT_CLICK = "onCircleSupportClicked";
    // 评论支持点击
    public final static String COMMENT_SUPPORT_CLICK = "onCommentSupportClicked";

    // 圈子
    public final static String CIRCLE_DETAIL_PAGE = "onDetailPageClicked";
    /**
     * This and CIRCLE_SEND_CIRCLE below hold different strings, so the two send actions stay
     * separate events.
     */
    public final static String CIRCLE_MAIN_SEND_CIRCLE= "onMainSendCircleClicked";
    public final static String CIRCLE_MY_HOME_PAGE = "onMyHomePageClicked";
    public final static String CIRCLE_OTHER_HOME_PAGE = "onOtherHomePageClicked";
    public final static String CIRCLE_SEND_CIRCLE = "onSendCircleClicked";
    public final static String CIRCLE_SEND_FOOTBALL_PLAN = "onSendFootBallPlanClicked";
    public final static String CIRCLE_SHARE_ARTICLE = "onShareArticleClicked";

    public final static String INDUSTRY_ARTICLE = "onIndustryArticleClicked";
    public final static String ORINGIN_ARTICLES = "onOringinClicked";
    public final static String ATTENTION_PAGE ="onAttentionClicked";
    public final static String COLUMN_PAGE ="onColumnClicked";
    public final static String FANS_PAGE = "onFansClicked";

    public final static String SPORTS_DATA = "onSportsDataAnalyseClicked";

    /**
     * Score_Live and MATCH_LIVE hold different strings, so they count as separate events.
     */
    public static final String Score_Live = "Score_Live";
    public static final String MATCH_LIVE = "onMatchLiveClicked";

    // 底部标签
    public static final String BOTTOM_TAB1 = "Bottom_Tab1";
    /**
     * public final static here and public static final above are the same modifiers in a different
     * order.
     */
    public final static String BOTTOM_TAB2 = "Bottom_Tab2";
    public final static String BOTTOM_TAB3 = "Bottom_Tab3";
    public final static String BOTTOM_TAB4 = "Bottom_Tab4";
    public final static String BOTTOM_TAB5 = "Bottom_Tab5";

    public final static String RESULT_LOBBY = "onResultLobbyClicked";
    /**
     * Same string as CIRCLE_BETLIST, so anything keyed on the value merges the two.
     */
    public final static String LEAGUES_DATA = "onBetListClicked";

    // 推荐关注
    public static final String RECOMMEND_FOCUS = "onRecommendFocusEvent";
    public static final String ADD_FOCUS = "onAddFocusEvent";

    /**
     * Each tab group has one tab constant plus numbered icon constants, four here and two in the
     * IdtTab group.
     */
    public static final String RcmTab= "RcmTab";
    public static final String RcmTab_Icon1= "RcmTab_Icon1";
    public static final String RcmTab_Icon2= "RcmTab_Icon2";
    public static final String RcmTab_Icon3= "RcmTab_Icon3";
    public static final String RcmTab_Icon4= "RcmTab_Icon4";

    public static final String DgtTab= "DgtTab";
    public static final String DgtTab_Icon1= "DgtTab_Icon1";
    public static final String DgtTab_Icon2= "DgtTab_Icon2";
    public static final String DgtTab_Icon3= "DgtTab_Icon3";
    public static final String DgtTab_Icon4= "DgtTab_Icon4";

    // 体彩赛事
    public static final String SptTab= "SptTab";
    /**
     * Four icon constants follow the tab constant, as in the RcmTab and DgtTab groups.
     */
    public static final String SptTab_Icon1= "SptTab_Icon1";
    public static final String SptTab_Icon2= "SptTab_Icon2";
    public static final String SptTab_Icon3= "SptTab_Icon3";
    public static final String SptTab_Icon4= "SptTab_Icon4";

    public static final String BET_GAME = "onBetGameClicked";

    // 彩种收藏事件
    public static final String Comu_Collection_SSQ = "Comu_Collection_SSQ";
    /**
     * Like the SSQ entry above, each value differs only in the suffix after Comu_Collection_.
     */
    public static final String Comu_Collection_PL3 = "Comu_Collection_PL3";
    public static final String Comu_Collection_3D = "Comu_Collection_3D";
    public static final String Comu_Collection_DLT = "Comu_Collection_DLT";

}
