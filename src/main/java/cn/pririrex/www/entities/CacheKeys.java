/*
 * Gathers the string keys that name cached screen data, one per tab or list. Each key is a
 * distinct literal, so entries do not overwrite one another.
 */
package cn.pririrex.www.entities;

public class CacheKeys {
	public static final String MAIN_TAB_1_CACHE = "main_tab_1_cache";
	public static final String MAIN_TAB_2_CACHE = "main_tab_2_cache";
	public static final String MAIN_TAB_3_CACHE = "main_tab_3_cache";
	public static final String MAIN_TAB_4_CACHE = "main_tab_4_cache";
	public static final String COMMENT_NEWS = "comment_news";
	public static final String LOTTERY_NEWS = "lottery_news";
	public static final String NUMBER_LOTTERY = "number_lottery";
	public static final String SOCCER_LIVE = "soccer_live";
	public static final String RESULT_LOBBY = "result_lobby";
	public static final String RESULT_LOBBY_2 = "result_lobby_2";
	public static final String BASKETBALL_LIVE = "basketball_live";
	/**
	 * The value differs from the APIParams constant of the same name; the two belong to different
	 * lookups.
	 */
	public static final String SOCCER_RECOMMEND = "soccer_recommend";
	public static final String BASKETBALL_RECOMMEND = "basketball_recommend";
}
