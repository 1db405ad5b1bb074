/*
 * Base addresses for web services, each computed once when the class initializes. Each comes from
 * the projects of the config returned by the imported WebConfigManager when that config is
 * non-null, and otherwise from a built-in address.
 */
package cn.pririrex.www.entities;

import cn.pririrex.www.manager.WebConfigManager;

public class WebDefaultConfig {


    /**
     * These are evaluated only at class initialization, so a config stored afterwards changes
     * nothing here until the fields are reassigned; a non-null config must carry a non-null
     * projects object or initialization fails.
     */
    public static String WEB = WebConfigManager.getInstance().getWebConfig() == null ? "https://www.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getWeb();

    public static String WEB_IMAGE = WebConfigManager.getInstance().getWebConfig() == null ? "https://image.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getWebImage();

    public static String DC = WebConfigManager.getInstance().getWebConfig() == null ? "https://data-center.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getDc();

    public static String DF = WebConfigManager.getInstance().getWebConfig() == null ? "https://df.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getDf();

    public static String COMMUNITY = WebConfigManager.getInstance().getWebConfig() == null ? "https://o2.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getCommunity();

    public static String COMMUNITY_IMAGE = WebConfigManager.getInstance().getWebConfig() == null ? "https://image2.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getCommunityImage();

    public static String COMMENT = WebConfigManager.getInstance().getWebConfig() == null ? "https://cmt.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getComment();

    public static String GAMEBLE = WebConfigManager.getInstance().getWebConfig() == null ? "https://gamble.site.example" : WebConfigManager.getInstance().getWebConfig().getProjects().getGamble();

}
