/*
 * Keeps a single shared WebConfig, cached in memory and persisted as Gson JSON in preferences
 * under WEB_URL_CACHE. getWebConfig loads the stored copy lazily, and setWebConfig stores before
 * caching.
 */
package cn.pririrex.www.entities;

import cn.trinea.android.common.util.PreferencesUtils;
import cn.pririrex.www.application.MyApplication;

import com.google.gson.Gson;

public class WebConfigManager {

    /**
     * volatile is needed for the double-checked locking below; without it another thread could see
     * the reference before the constructor finishes.
     */
    private volatile static WebConfigManager instance;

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

    private WebConfig webConfig = null;

    public static final String WEB_URL_CACHE = "urlCache";

    public WebConfig getWebConfig() {

        if (webConfig == null) {
            String webConfigString = PreferencesUtils.getString(MyApplication.context, WEB_URL_CACHE, null);

            // A missing or empty stored string leaves webConfig null, so the preference is read
            // again on the next call.
            if (webConfigString != null && webConfigString.length() > 0) {

                Gson gson = new Gson();
                webConfig = gson.fromJson(webConfigString,
                        WebConfig.class);

            }
        }

        return webConfig;

    }

    public void setWebConfig(WebConfig webConfig) {
        Gson gson = new Gson();
        String webConfigString = gson.toJson(webConfig);
        PreferencesUtils.putString(MyApplication.context, WEB_URL_CACHE, webConfigString);
        this.webConfig = webConfig;
    }


}
