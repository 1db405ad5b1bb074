/*
 * Collects the string keys under which flags and cached list data are stored in preferences, so
 * every reader and writer of an entry uses the same name.
 */
package cn.pririrex.www.entities;

/**
 * @description Preferences相关
 */

public class PreferencesNames {
    //检测应用更新标志
    public static String UPDATE_SWITCH = "UpdateSwitch";

    /**
     * The values are the stored key names, so changing one leaves data saved under the old name
     * unread.
     */
    public static String MAIN_LISTVIEW_DATA = "mainListView";//First Fragment的数据
    public static String MAIN_SUBSCRIBE_DATA = "mainSubscribe";//FirstFragment订阅更多数据
    public static String NEWS_LISTVIEW_DATA = "newsList";//新闻列表的数据
    public static String WEBSITESLISTVIEW = "websitesList";//网站列表的数据
    public static String GAMESLISTVIEW = "gamesList";
    public static String FIRST_OPEN = "firstOpen";//第一次打开应用

    public static String MY_SUBSCRIBES_DATA = "myData";//订阅更多--我的订阅数据
    public static String EXPLORE_MENU = "exploreMenu";//探索更多的data

    public static String SAVED_CIRCLE = "saved_circle";//圈子版块List的缓存

    public static String TEMP_CONTENT = "temp_content";
    public static String TEMP_TYPE = "temp_type";

    public static String CHECK_STATUS="check_status";
}
