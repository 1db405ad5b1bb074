/*
 * Stands in for the app's servers: the home tabs, navigation (games and websites, their news, ratings and comments) and custom subscription.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.Collections;
import java.util.HashMap;
import java.util.Map;

final class HomeApi {

    static void register(LocalServer server) {
        Store store = server.store;
        // The four home tabs: banners, hot blocks and panels from home-index, articles by tab and list.
        server.on("GET", StartApi.API + "v2/index/recommend", req -> {
            JsonObject tab = index(store, "recommend"), info = tab(store, "recommend");
            JsonArray extract = new JsonArray();
            for (JsonElement category : tab.getAsJsonArray("categories")) {
                JsonObject section = new JsonObject();
                section.add("category", category);
                section.add("items", Store.filter(store.list("home-articles"), Collections.singletonMap("tab", category.getAsString())));
                extract.add(section);
            }
            info.add("extract", extract);
            info.add("hot", tab.get("hot"));
            JsonArray match = new JsonArray();
            for (JsonElement one : Store.page(store.list("home-matches"), 1, 2)) match.add(one);
            info.add("match", match);
            return info;
        });
        server.on("GET", StartApi.API + "v2/index/industry", req -> {
            JsonObject info = tab(store, "industry");
            info.add("extract", panels(store, "industry", "extract"));
            return info;
        });
        server.on("GET", StartApi.API + "v3/index/sporttery", req -> {
            JsonObject info = tab(store, "sporttery");
            info.add("expert", articles(store, "sporttery", "expert"));
            info.add("hot", index(store, "sporttery").get("hot"));
            JsonObject match = new JsonObject();
            JsonArray recommend = new JsonArray();
            int live = 0;
            for (JsonElement one : store.list("home-matches")) {
                JsonObject shown = Store.copy(one.getAsJsonObject());
                shown.addProperty("live", shown.get("live").getAsInt() == 1);
                live += shown.get("live").getAsBoolean() ? 1 : 0;
                recommend.add(shown);
            }
            match.addProperty("liveCount", live);
            match.add("recommend", recommend);
            info.add("match", match);
            info.addProperty("matchCount", recommend.size());
            return info;
        });
        server.on("GET", StartApi.API + "index/digit", req -> {
            JsonObject info = tab(store, "digit");
            JsonArray extract = new JsonArray();
            for (JsonElement game : index(store, "digit").getAsJsonArray("games")) {
                JsonObject block = new JsonObject();
                block.add("game", game);
                block.add("articles", articles(store, "digit", game.getAsJsonObject().get("_id").getAsString()));
                extract.add(block);
            }
            info.add("extract", extract);
            return info;
        });
        // The banner of a distribution channel, which the recommend and sporttery headers add.
        server.on("GET", StartApi.API + "settings/recommend/android/{channel}", req ->
                store.find("home-banners", "channel", req.var("channel")));
    }

    private static JsonObject index(Store store, String tab) {
        return store.get("home-index").getAsJsonObject().getAsJsonObject(tab);
    }

    /** A tab's banners, its "recommend" articles and its panels. */
    private static JsonObject tab(Store store, String tab) {
        JsonObject info = new JsonObject();
        info.add("banners", Store.filter(store.list("home-banners"), Collections.singletonMap("tab", tab)));
        info.add("recommend", articles(store, tab, "recommend"));
        info.add("panel", panels(store, tab, "panels"));
        return info;
    }

    /** The panels that home-index names under key, each with the articles of its queryId. */
    private static JsonArray panels(Store store, String tab, String key) {
        JsonArray panels = new JsonArray();
        JsonArray named = index(store, tab).getAsJsonArray(key);
        for (JsonElement one : named == null ? new JsonArray() : named) {
            JsonObject panel = Store.copy(one.getAsJsonObject());
            panel.add("articles", articles(store, tab, panel.get("queryId").getAsString()));
            panels.add(panel);
        }
        return panels;
    }

    private static JsonArray articles(Store store, String tab, String list) {
        Map<String, String> fields = new HashMap<>();
        fields.put("tab", tab);
        fields.put("list", list);
        return Store.filter(store.list("home-articles"), fields);
    }
}
