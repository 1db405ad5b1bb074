/*
 * Holds the URL bases and path fragments used to build network and web-page addresses. Server
 * bases are built from WebDefaultConfig hosts plus "/api/", and the short relative paths are meant
 * to be joined onto them. Web-page links are full addresses built on WebDefaultConfig.WEB.
 */
package cn.pririrex.www.entities;

public class APIParams {

	/**
	 * These concatenations are evaluated once, when the class initializes; later changes to
	 * WebDefaultConfig are not reflected unless these non-final fields are reassigned.
	 */
	public static String MAIN_SERVER = WebDefaultConfig.DC + "/api/";
	public static String COMMENT_SERVER = WebDefaultConfig.COMMENT + "/api/";
	public static String WEBSITE_CONTENT_PAGE = WebDefaultConfig.WEB + "/i/article/";
	public static String IMAGE_SERVER = WebDefaultConfig.WEB_IMAGE;
	public static String COMMUNITY_MAIN = WebDefaultConfig.COMMUNITY + "/api/";
	public static String BET_ODDS_MAIN = WebDefaultConfig.DF + "/api/";
	/**
	 * An absolute address kept separate from the configurable bases.
	 */
	public static final String GET_TEST_ADDRESS = "http://tester.lottery.example/tools/address.json";
	/**
	 * Relative paths carry no leading slash, so they join directly onto bases ending in "/api/".
	 */
	public static String INDEX = "settings/index/android/";
	public static String VISITOR = "visitor";
	public static String WELCOME = "welcome";
	public static String VIPCBETGAME = WebDefaultConfig.WEB + "/bet_game";
	public static final String CHARTS = WebDefaultConfig.GAMEBLE + "/api/";
	/**
	 * Pages opened in a web view carry "fr=android" as a query parameter, so extra parameters must
	 * be joined with "&" rather than "?".
	 */
	public static String JCZQ_ANALYSE = WebDefaultConfig.WEB + "/jczq/singles?fr=android";
	public static String JCLQ_ANALYSE = WebDefaultConfig.WEB + "/jclq/singles?fr=android";
	public static String SSQ_ANALYSE = WebDefaultConfig.WEB + "/trends?fr=android";
	public static String DLT_ANALYSE = WebDefaultConfig.WEB + "/dlt/trend?fr=android";
	public static String FC3D_ANALYSE = WebDefaultConfig.WEB + "/fc3d/trend?fr=android";
	public static String LOTTERY_ASSISTANT = WebDefaultConfig.WEB + "/ssq/checkup";
	/**
	 * EXPERT and EXPERT_NEWS build the same address.
	 */
	public static String EXPERT = WebDefaultConfig.WEB + "/columns/expert?fr=android";
	public static String SSQ_ZONE = WebDefaultConfig.WEB + "/ssq?fr=android";
	public static String MATCH_LIVE = WebDefaultConfig.WEB + "/jczq/lives?fr=android";
	public static String LEAGUE_DATA = WebDefaultConfig.WEB + "/jczq/leagues?fr=android";
	public static String JC_TOOLS = WebDefaultConfig.WEB + "/jczq/tools?fr=android";
	public static String EXPERT_NEWS = WebDefaultConfig.WEB + "/columns/expert?fr=android";
	public static String VIPC_CN = WebDefaultConfig.WEB + "/";
	public static String MY_PLANS = WebDefaultConfig.WEB + "/user/plans";
	public static String SALE_SCALE = WebDefaultConfig.WEB + "/industry/sales?fr=android";
	/**
	 * Ends with "url=", so the target address is appended as the value of that parameter.
	 */
	public static String REDIRECT = WebDefaultConfig.WEB + "/redirect?url=";
	/**
	 * The same "/jczq/single/" path that SoccerRecommendMatchBinder.getLink builds inline before
	 * appending an issue.
	 */
	public static String FOOTBALL_SINGLE = WebDefaultConfig.WEB + "/jczq/single/";
	public static String BASKETBALL_SINGLE = WebDefaultConfig.WEB + "/jclq/single/";
	public static String JC_BUY = WebDefaultConfig.WEB + "/jczq/buys?fr=android";
	public static String JC_ODD = WebDefaultConfig.WEB + "/jczq/tools/bd?fr=android";
	public static String JC_INDEX = WebDefaultConfig.WEB + "/jczq/tools/lr?fr=android";
	public static String LOTTERY_COLUMS = WebDefaultConfig.WEB + "/columns/digit?fr=android";
	/**
	 * Paths ending in "/" expect an id or further segment to be appended.
	 */
	public static final String INDUSTRY = "industry/";

	public static final String NEWS = "articles/";
	public static final String COMMUNITY_COMMENTS = "comments/";
	public static final String HOT_CIRCLES = "community/posts/hot/";
	public static final String CARDS = "cards/";
	public static final String EXPERTS = "experts/";
	public static final String SITES = "sites/";
	public static final String GAMES = "games/";
	/**
	 * This path contains a dot inside its first segment, unlike its neighbours.
	 */
	public static final String INDUSTRY_ARTICLES = "industry.data/";
	public static final String SUBSCRIBE = "navigation/";
	public static final String TOPIC = "topic/";
	public static final String COMMUNITY = "community/";
	public static final String CHOICE = "choiceness/";
	public static final String FILE = "file/";
	public static final String COMMUNITY_IMAGE = "image/";
	public static final String COMMENTS = "scores/";
	public static final String DIGIT = "digit/";
	public static final String USERS = "users";
	public static final String USERS_PASSWORD = "users/password";
	public static final String SMS_PASSWORD = "sms/password";
	public static final String REGISTER = "sms/register";
	public static final String LOGIN = "login";
	public static final String SKILL = "skill/";
	public static final String SPORT = "sporttery/";
	public static final String MOBILE = "users/mobile/";
	public static final String FEEDBACK = "suggests";
	public static final String COMMENT = "comment/";
	public static final String ABOUT = "about";
	public static final String CHOICE_APP_DOWNLOAD = "settings/apps";
	public static final String RESULTLOBBY = "lottery/";
	public static final String STATISTICS = "statistics/android";
	public static final String EXPLOREMENU = "settings/explore";
	public static final String RECOMMENDATION_CHANNEL = "settings/recommend/android/";

	public static final String ACTIVITY = "activity/";
	public static final String USER_FOCUS = "community/user/interests/";
	/**
	 * Colon-prefixed segments such as ":uid", ":type" and ":postId" are literal text in these
	 * strings; nothing in this class substitutes them.
	 */
	public static final String USER_ATTENTION = "community/user/interests/:uid";
	public static final String USER_ATTENTION_CANCEL = "community/user/interests/:uid/cancel";
	/**
	 * Paging comes in pairs: the "first" path fetches the opening page, and the "next/" path ends
	 * with a slash so a paging value can be appended.
	 */
	public static final String CIRCLE_POST_FIRST = "community/posts/:type/first";
	public static final String CIRCLE_POST_NEXT = "community/posts/:type/next/";
	/**
	 * Unlike the other fragments, this one starts with a slash, so it is meant to follow an
	 * already-built path.
	 */
	public static final String INTEREST = "/interests";
	public static final String FANS_CHECK = "community/users/interests/check";
	public static final String CIRCLE_STATISTICS = "community/posts/count";
	public static final String CIRCLE_POST_DETAIL_SEND_COMMENT = "community/comments";
	public static final String CIRCLE_POST_DETAIL_COMMENT_FIRST = "community/comments/:postId/first";
	public static final String CIRCLE_POST_DETAIL_COMMENT_NEXT = "community/comments/:postId/next/";
	/**
	 * CIRCLE_POST_DETAIL and DELETE_POST hold the same path; only how the request is sent could
	 * tell them apart.
	 */
	public static final String CIRCLE_POST_DETAIL = "community/posts/";
	public static final String CIRCLE_HOME_PAGE_FIRST = "community/users/:uid/posts/first";
	public static final String CIRCLE_HOME_PAGE_NEXT = "community/users/:uid/posts/next/";
	public static final String RELATIONSHIP = "community/user/relationship/count/";
	public static final String FANS_FIRST = "community/users/:uid/fans/first";
	public static final String FANS_NEXT = "community/users/:uid/fans/next/";
	public static final String DELETE_POST = "community/posts/";
	public static final String ATTENTION_FIRST = "community/users/:uid/interests/first";
	public static final String ATTENTION_NEXT = "community/users/:uid/interests/next/";
	public static final String CIRCLE_INTEREST = "community/user/:type/recommend";
	public static final String MYINFO = "community/myInfo";

	/**
	 * 首页参数
	 */
	public static final String RECOMMENDATION_FIRST = "index/recommend";
	public static final String COMPETITION_FIRST = "index/sporttery";
	/**
	 * The only home-page path with a version prefix.
	 */
	public static final String INDUSTRY_FIRST = "v2/index/industry";
	public static final String LOTTERY_FIRST = "index/digit";

	//足彩历史比分
	public static final String SOCCER_LOTTERY_RESULT = "lottery/jczq/date/";
	/**
	 * Each result path ends in "date/", so a date value is appended to pick the day.
	 */
	public static final String SOCCER_DC_LOTTERY_RESULT = "lottery/dc/date/";
	//篮彩历史比分
	public static final String BASKETBALL_LOTTERY_RESULT = "lottery/jclq/date/";
	/**
	 * Follows the same date-suffix pattern as the soccer and basketball result paths.
	 */
	public static final String DCSFGG_LOTTERY_RESULT = "lottery/dcsfgg/date/";

	//足彩预测
	public static final String SOCCER_ISSUES = "issues/jczq";
	//篮彩预测
	public static final String BASKETBALL_ISSUES = "issues/jclq";
	//双色球预测
	public static final String SSQ_ISSUES = "issues/digit/ssq";
	//大乐透预测
	public static final String DALETOU_ISSUES = "issues/digit/dlt";
	//福彩3D预测
	public static final String FC3D_ISSUES = "issues/digit/fc3d";
	//排列3预测
	public static final String PL3_ISSUES = "issues/digit/pl3";

	//足彩实时比分
	public static final String SOCCER_LIVE = "now/football/";
	//足彩推荐赛事
	public static final String SOCCER_RECOMMEND = "football/schedule/date/";
	//篮彩实时比分
	public static final String BASKETBALL_LIVE = "now/basketball/";
	//篮彩推荐赛事
	public static final String BASKETBALL_RECOMMEND = "basketball/schedule/date/";

	//大乐透方案
	public static final String DLT_PLAN = "api/gamble/solution/dlt";
	//双色球方案
	public static final String SSQ_PLAN = "api/gamble/solution/ssq";
	//大乐透守号
	public static final String DLT_CHECK = "http://df.lottery.example/api/lottery/dlt/checkup";
	//双色球守号
	public static final String SSQ_CHECK = "http://df.lottery.example/api/lottery/ssq/checkup";
}
