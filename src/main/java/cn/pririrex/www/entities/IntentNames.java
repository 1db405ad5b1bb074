/*
 * Collects the string keys used to put and read Intent extras, so sender and receiver share one
 * constant instead of retyping a literal. Every value here is distinct, which matters when several
 * extras travel in one Intent, since a repeated key would overwrite the earlier extra.
 */
package cn.pririrex.www.entities;

/**
 * 存储所有intent传参的key，保证传参过程正确，以及方便统一管理.
 */
public class IntentNames {

    /**
     * 是否是圈子来源
     */
    public static final String FROM_CIRCLE = "from_circle";
    /**
     * 球队新闻、专家预测、分析已完场等接口请求回来的数据
     */
    public static final String DETAIL_INFO = "detail_info";
    /**
     * 本场焦点、专家观点、已完场的对战往绩、近期战绩、分析页、混规
     */
    public static final String SOCCER_LIST_TYPE = "soccer_type";
    /**
     * 足球方案详情页面->投注界面
     */
    public static final String SOCCER_BET_PLAN_INFO = "bet_plan";
    /**
     * 足球方案详情页面->投注界面
     */
    public static final String SOCCER_BET_ODDS_INFO = "bet_odds";
    /**
     * 提醒注册后获取的携带的注册数据，用于再次自动登录
     */
    public static final String REG_PARAMS = "reg_params";
    /**
     * 提醒注册后展示欢迎语的数据的key
     */
    public static final String TOAST_WECLCOME_REG = "toast_weclcome_reg";
    /**
     * webview打开时传入的URL地址对应的key
     */
    public static final String WEBVIEW_ACTIVITY_URL_NAME = "URL_Address";
    public static final String WEBVIEW_PARAMS = "webview_params";
    public static final String TOPBAR_TITLE = "tip_bar_title";
    public static final String TOPBAR_SWITCH = "topbar_switch";
    /**
     * 圈子分类名字
     */
    public static final String CHANNEL_NAME = "channelName";
    /**
     * 圈子分类ID
     */
    public static final String CHANNEL_ID = "channel_id";
    /**
     * 圈子专辑名称
     */
    public static final String ALBUM_NAME = "album_name";


    /**
     * Values mix camelCase and snake_case; lookups match the exact, case-sensitive string, so code
     * should use the constant rather than a retyped value.
     */
    public static final String MAIN_COMMENT = "mainComment";
    public static final String COMMUNITY_COMMENT = "communityComment";
    public static final String CIRCLE_FRIEND_SHARE_INFO = "circleFriendShareInfo";

    public static final String COMMNET_COUNT = "comment_count";
    public static final String ARTICLE_ID = "article_id";
    public static final String TOPIC_ID = "topic_id";

    public static final String ACTION_BANNER_URL = "action_banner_url";

    public static final String EXTRA_IMAGE_LIST = "image_list";

    public static final String DETAIL_MAINPAGE_SECONDPAGE = "second_page";
    public static final String CATEGRORY = "categrory";
    public static final String PAGE_INDEX = "page_index";
    public static final String GAMENAME = "game_name";

    public static final String ARRAY = "array";

    /**
     * GAME and GAMENAME, like ISSUE and ISSUES, are separate keys; a value put under one is not
     * found under the other.
     */
    public static final String GAME="game";

    public static final String ISSUE="issue";

    public static final String ISSUES="issues";

    public static final String INFO="info";

    public static final String SEND_CIRCLE_ACTIVITY_TYPE = "send_circle_activity_type";

    public static final String REALNAME ="real_name";

    public static final String TITLE="title";
    public static final String DESCRIPTION = "description";
    public static final String DATE = "date";
    public static final String CYCLE = "cycle";
    /**
     * 圈子的类型
     */
    public static final String CIRCLE_TYPE = "circle_type";
    public static final String NEW_MESSAGE_COUNT = "new_message_count";


    public static final String LOTTERY_BET_INFO = "lottery_info";
}
