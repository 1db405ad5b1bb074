/*
 * Keeps one WebConfig in memory, backed by a JSON copy in preferences under "urlCache".
 * getWebConfig fills the memory copy from that cache on first use. setWebConfig writes the JSON
 * first and then replaces the memory copy. Both depend on MyApplication.context being available.
 */
package cn.pririrex.www.manager;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.application.MyApplication;
import cn.pririrex.www.entities.WebConfig;

import com.google.gson.Gson;

public class WebConfigManager {

    public static final String WEB_URL_CACHE = "urlCache";

    private static volatile WebConfigManager instance = null;

    private WebConfig webConfig = null;

    public static WebConfigManager getInstance() {
        if (instance == null) {
            synchronized (WebConfigManager.class) {
                if (instance == null) {
                    instance = new WebConfigManager();
                }
            }
        }

        return instance;
    }

    public WebConfig getWebConfig() {
        // If nothing is cached the field stays null, so every later call reads preferences again
        // until a config is set.
        if (webConfig == null) {
            String cacheString = PreferencesUtils.getString(MyApplication.context, WEB_URL_CACHE, null);
            if (cacheString != null && cacheString.length() > 0) {
                Gson gson = new Gson();
                webConfig = gson.fromJson(cacheString, WebConfig.class);
            }
        }

        return webConfig;
    }

    public void setWebConfig(WebConfig newWebConfig) {
        Gson gson = new Gson();
        // The whole object is serialized with Gson, so the cache matches the in-memory copy field
        // for field.
        String cacheString = gson.toJson(newWebConfig);
        PreferencesUtils.putString(MyApplication.context, WEB_URL_CACHE, cacheString);

        webConfig = newWebConfig;
    }
}
