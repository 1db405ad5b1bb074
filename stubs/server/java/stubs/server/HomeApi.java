/*
 * Stands in for the app's servers: the home tabs, navigation (games and websites, their news, ratings and comments) and custom subscription.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.Collections;
import java.util.Date;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * Builds each home and navigation reply from the Store's collections when it is requested. The
 * home tabs combine home-index blocks, home-banners and home-articles filtered by tab and list,
 * and add home-matches for match data. Site scores are not stored per site: scored averages all of
 * a site's home-site-scores entries on each call, and siteScores pages those entries in reverse
 * stored order. A PUT to sites/scores removes the caller's earlier entries for that site before it
 * adds the new one. subscriber and subscribe read the token, uid and games/sites arguments of a
 * request that was routed elsewhere.
 */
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

        // Custom subscription: the cards of the navigation grid (the user's subscriptions, or for a
        // visitor the first four games and sites); PersonalApi routes users/{uid}/{token} to
        // subscriber after its own users/mobile/{mobile}.
        server.on("GET", StartApi.API + "navigation/{uid}", req -> {
            JsonObject cards = new JsonObject();
            for (String kind : new String[]{"games", "sites"}) {
                JsonArray shown = new JsonArray();
                if (req.var("uid").equals("default")) {
                    for (JsonElement one : Store.page(store.list(kind), 1, 4)) shown.add(one);
                } else {
                    for (JsonElement id : store.find("users", "_id", req.var("uid")).getAsJsonObject(kind).getAsJsonArray("list")) {
                        shown.add(store.find(kind, "_id", id.getAsString()));
                    }
                }
                cards.add(kind, shown);
            }
            return cards;
        });

        // Navigation: games and websites, a detail page's articles (paged by last id) and a site's
        // ratings (paged by number), computed from home-site-scores.
        server.on("GET", StartApi.API + "games/all", req -> store.list("games"));
        server.on("GET", StartApi.API + "sites/all", req -> {
            JsonArray sites = new JsonArray();
            for (JsonElement site : store.list("sites")) sites.add(scored(store, site.getAsJsonObject()));
            return sites;
        });
        server.on("GET", StartApi.API + "games/{id}", req -> store.find("games", "_id", req.var("id")));
        server.on("GET", StartApi.API + "sites/{id}", req -> scored(store, store.find("sites", "_id", req.var("id"))));
        // A game's expert news is Reading's (games/{game}/articles/experts); its skill news and a
        // site's activity news are these.
        for (String path : new String[]{"games/{id}/articles/skill", "sites/{id}/articles/activity"}) {
            String type = path.substring(0, path.indexOf('/')), kind = path.substring(path.lastIndexOf('/') + 1);
            server.on("GET", StartApi.API + path + "/first", req -> channelArticles(store, type, kind, req.var("id"), null));
            server.on("GET", StartApi.API + path + "/next/{last}", req -> channelArticles(store, type, kind, req.var("id"), req.var("last")));
        }
        server.on("GET", StartApi.API + "sites/{id}/scores/first", req -> siteScores(store, req.var("id"), 1));
        server.on("GET", StartApi.API + "sites/{id}/scores/next/{page}", req -> siteScores(store, req.var("id"), Integer.parseInt(req.var("page"))));
        server.on("PUT", StartApi.API + "sites/scores", req -> {
            JsonObject user = StartApi.user(store, req);
            String comment = req.need("comment");
            String siteId = req.json.getAsJsonObject().getAsJsonObject("_id").get("siteId").getAsString();
            store.find("sites", "_id", siteId);
            JsonArray scores = store.list("home-site-scores");
            for (int i = scores.size() - 1; i >= 0; i--) {
                JsonObject old = scores.get(i).getAsJsonObject();
                if (old.get("siteId").getAsString().equals(siteId) && old.get("userId").equals(user.get("_id"))) scores.remove(i);
            }
            JsonObject score = new JsonObject();
            score.addProperty("siteId", siteId);
            score.add("userId", user.get("_id"));
            for (String part : new String[]{"exp", "ana", "wid"}) score.addProperty(part, Float.parseFloat(req.need(part)));
            score.addProperty("comment", comment);
            score.addProperty("updateTime", new SimpleDateFormat("yyyy-MM-dd HH:mm").format(new Date()));
            return store.add("home-site-scores", score);
        });
    }

    /** users/{uid}/{token}: the signed-in user (without password), with the games and sites lists. */
    static JsonObject subscriber(Store store, LocalServer.Req req) {
        JsonObject user = StartApi.user(store, req.var("token"));
        if (!user.get("_id").getAsString().equals(req.var("uid"))) throw new LocalServer.Fail(401, "请先登录");
        JsonObject shown = Store.copy(user);
        shown.remove("password");
        return shown;
    }

    /** Keeps the games or sites a user subscribes to (ids joined by commas, each one known) in the user's list. */
    static void subscribe(Store store, JsonObject user, LocalServer.Req req) {
        for (String kind : new String[]{"games", "sites"}) {
            if (req.arg(kind) == null) continue;
            JsonArray ids = new JsonArray();
            for (String id : req.arg(kind).split(",")) {
                if (!id.isEmpty()) ids.add(store.find(kind, "_id", id).get("_id"));
            }
            JsonObject list = new JsonObject();
            list.add("list", ids);
            user.add(kind, list);
        }
    }

    /** A site with its score: the mean of its users' ratings ("overall" of all three parts) and their count. */
    private static JsonObject scored(Store store, JsonObject site) {
        JsonArray scores = Store.filter(store.list("home-site-scores"), Collections.singletonMap("siteId", site.get("_id").getAsString()));
        float exp = 0, ana = 0, wid = 0;
        for (JsonElement one : scores) {
            exp += one.getAsJsonObject().get("exp").getAsFloat();
            ana += one.getAsJsonObject().get("ana").getAsFloat();
            wid += one.getAsJsonObject().get("wid").getAsFloat();
        }
        int count = Math.max(scores.size(), 1);
        JsonObject score = new JsonObject();
        score.addProperty("overall", String.format(Locale.US, "%.2f", (exp + ana + wid) / 3 / count));
        score.addProperty("count", scores.size());
        score.addProperty("exp", String.format(Locale.US, "%.1f", exp / count));
        score.addProperty("ana", String.format(Locale.US, "%.1f", ana / count));
        score.addProperty("wid", String.format(Locale.US, "%.1f", wid / count));
        JsonObject shown = Store.copy(site);
        shown.add("score", score);
        return shown;
    }

    private static JsonObject channelArticles(Store store, String type, String kind, String id, String last) {
        store.find(type, "_id", id);
        Map<String, String> fields = new HashMap<>();
        fields.put("owner", type + "/" + id);
        fields.put("kind", kind);
        JsonObject page = new JsonObject();
        page.add("list", Store.after(Store.filter(store.list("home-channel-articles"), fields), "_id", last, 10));
        return page;
    }

    /** Page number of a site's ratings, newest first, each with its user's nickname. */
    private static JsonObject siteScores(Store store, String siteId, int number) {
        store.find("sites", "_id", siteId);
        JsonArray scores = Store.filter(store.list("home-site-scores"), Collections.singletonMap("siteId", siteId));
        JsonArray shown = new JsonArray();
        for (int i = scores.size() - 1; i >= 0; i--) {
            JsonObject score = Store.copy(scores.get(i).getAsJsonObject());
            JsonObject user = new JsonObject();
            user.add("nickname", store.find("users", "_id", score.get("userId").getAsString()).get("nickname"));
            score.add("user", user);
            score.addProperty("overall", String.format(Locale.US, "%.1f",
                    (score.get("exp").getAsFloat() + score.get("ana").getAsFloat() + score.get("wid").getAsFloat()) / 3));
            shown.add(score);
        }
        JsonObject page = new JsonObject();
        page.add("list", Store.page(shown, number, 10));
        return page;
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
