/*
 * Stands in for the app's servers: article comments, search terms, article lists, discovery and the app wall.
 *
 * List `article-comments` (comment server; Personal's message centre reads it too), one item per comment,
 * newest last:
 *   _id, topicId (the article's topic), uid (absent for a guest), vid (a guest's; may lack for a user), nickname, avatar, content,
 *   source ("android"), submitTime ("yyyy-MM-dd HH:mm:ss"), time (milliseconds), wonderful (likes),
 *   supporters (the vids that liked it), replyId and replyUid (the comment answered and its author, absent
 *   when none), replies (the quoted floors, oldest first: the answered comment's replies, then that comment
 *   itself without its replies).
 * Answers give an item without supporters, replyUid and time.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.nio.charset.StandardCharsets;
import java.text.SimpleDateFormat;
import java.util.Base64;
import java.util.Date;
import java.util.Locale;

final class ReadingApi {

    static final String COMMENTS = "article-comments", ARTICLES = "reading-articles";
    private static final String COMMENT_API = LocalServer.COMMENT + "/api/";
    private static final int PAGE = 10, HOTTEST = 3;

    static void register(LocalServer server) {
        Store store = server.store;
        server.on("POST", COMMENT_API + "comment", req -> {
            String topicId = req.need("topicId"), content = req.need("content").trim();
            store.find(ARTICLES, "topicId", topicId);
            if (content.length() < 3) throw new LocalServer.Fail(400, "评论最少需要三个字");
            JsonObject comment = new JsonObject();
            comment.addProperty("topicId", topicId);
            if (req.arg("utk") != null) {
                JsonObject user = StartApi.user(store, req);
                Store.author(comment, user);
            } else {
                comment.addProperty("nickname", "游客");
                req.need("vid");
            }
            if (req.arg("vid") != null) comment.addProperty("vid", req.arg("vid"));
            comment.addProperty("content", content);
            comment.addProperty("source", "android");
            Date now = new Date();
            comment.addProperty("submitTime", new SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.US).format(now));
            comment.addProperty("time", now.getTime());
            comment.addProperty("wonderful", 0);
            comment.add("supporters", new JsonArray());
            JsonArray replies = new JsonArray();
            if (req.arg("replyId") != null) {
                JsonObject answered = store.find(COMMENTS, "_id", req.arg("replyId"));
                if (!answered.get("topicId").getAsString().equals(topicId)) throw new LocalServer.Fail(400, "reply to another topic");
                replies.addAll(answered.getAsJsonArray("replies"));
                JsonObject floor = Store.copy(answered);
                floor.remove("replies");
                replies.add(shown(floor));
                comment.add("replyId", answered.get("_id"));
                if (answered.has("uid")) comment.add("replyUid", answered.get("uid"));
            }
            comment.add("replies", replies);
            return shown(store.add(COMMENTS, comment));
        });
        server.on("GET", COMMENT_API + "topic/{topicId}/first", req -> comments(store, req.var("topicId"), null));
        server.on("GET", COMMENT_API + "topic/{topicId}/next/{commentId}", req ->
                comments(store, req.var("topicId"), req.var("commentId")));
        server.on("POST", COMMENT_API + "comment/{commentId}/wonderful", req -> {
            JsonObject comment = store.find(COMMENTS, "_id", req.var("commentId"));
            String vid = req.need("vid");
            for (JsonElement supporter : comment.getAsJsonArray("supporters")) {
                if (supporter.getAsString().equals(vid)) throw new LocalServer.Fail(400, "已经赞过了");
            }
            synchronized (store) {
                comment.getAsJsonArray("supporters").add(vid);
                comment.addProperty("wonderful", comment.get("wonderful").getAsInt() + 1);
            }
            JsonObject reply = new JsonObject();
            reply.add("wonderful", comment.get("wonderful"));
            return reply;
        });
        server.on("GET", LocalServer.WEB + "/i/article/{id}", req ->
                articlePage(store, store.find(ARTICLES, "_id", req.var("id")), server.url() + LocalServer.WEB));
        String api = StartApi.API;
        server.on("GET", api + "articles/{channel}/first", req -> articles(store, "channel", req.var("channel"), null));
        server.on("GET", api + "articles/{channel}/next/{id}", req -> articles(store, "channel", req.var("channel"), req.var("id")));
        server.on("GET", api + "articles/query/{game}/first", req -> articles(store, "game", req.var("game"), null));
        server.on("GET", api + "articles/query/{game}/next/{id}", req -> articles(store, "game", req.var("game"), req.var("id")));
        server.on("GET", api + "games/{game}/articles/experts/first", req -> experts(store, req.var("game"), null));
        server.on("GET", api + "games/{game}/articles/experts/next/{id}", req -> experts(store, req.var("game"), req.var("id")));
        server.on("GET", api + "part/{part}/articles/first", req -> column(store, req.var("part"), null));
        server.on("GET", api + "part/{part}/articles/next/{id}", req -> column(store, req.var("part"), req.var("id")));
        server.on("GET", api + "parts/{kind}", req -> {
            JsonArray parts = new JsonArray();
            for (JsonElement part : store.list("reading-parts")) {
                if (!part.getAsJsonObject().get("kind").getAsString().equals(req.var("kind"))) continue;
                JsonObject card = Store.copy(part.getAsJsonObject());
                JsonArray latest = new JsonArray();
                for (JsonElement article : Store.page(only(store, "part", card.get("_id").getAsString()), 1, 3)) {
                    JsonObject title = new JsonObject();
                    title.add("_id", article.getAsJsonObject().get("_id"));
                    title.add("title", article.getAsJsonObject().get("title"));
                    latest.add(title);
                }
                card.add("articles", latest);
                parts.add(card);
            }
            if (parts.size() == 0) throw new LocalServer.Fail(404, "no parts " + req.var("kind"));
            return parts;
        });
        server.on("GET", api + "lottery/skills", req -> {
            JsonArray skills = new JsonArray();
            for (JsonElement game : store.list("games")) {
                JsonObject skill = new JsonObject();
                skill.add("game", game);
                skill.add("articles", only(store, "skill", "true", "game", game.getAsJsonObject().get("_id").getAsString()));
                skills.add(skill);
            }
            return skills;
        });
        server.on("GET", api + "settings/keywords", req -> store.get("reading-keywords"));
        server.on("GET", api + "settings/apps", req -> {
            JsonArray apps = new JsonArray();
            for (JsonElement app : store.list("reading-apps")) {
                JsonObject shown = Store.copy(app.getAsJsonObject());
                shown.addProperty("image", server.url() + shown.get("image").getAsString());
                shown.addProperty("file", server.url() + shown.get("file").getAsString());
                apps.add(shown);
            }
            return apps;
        });
    }

    /**
     * The article's web page. Like the app's own pages, its script tells the app about the article in the
     * app's scheme, vipc://BASE64 of {"action", "type", "arguments": {"item0"}}; its links open native screens.
     */
    private static LocalServer.Reply articlePage(Store store, JsonObject article, String web) {
        String[][] puts = {{"articleId", article.get("_id").getAsString()}, {"topicId", article.get("topicId").getAsString()},
                {"commentCount", "" + topic(store, article.get("topicId").getAsString()).size()},
                {"articleTitle", article.get("title").getAsString()}, {"articleAbout", article.get("introduction").getAsString()}};
        StringBuilder html = new StringBuilder("<!DOCTYPE html><html><head><meta charset=\"utf-8\"><title>")
                .append(escape(article.get("title").getAsString())).append("</title><script>\n");
        for (String[] put : puts) html.append("location.href = '").append(vipc("put", put[0], put[1])).append("';\n");
        html.append("</script></head><body><h1>").append(escape(article.get("title").getAsString())).append("</h1><p>")
                .append(escape(article.get("introduction").getAsString())).append("</p>\n");
        String[][] links = {{"results", "", "开奖大厅"}, {"sites", "", "发现"}, {"column", "weicaiguancha", "唯彩观察"},
                {"browser", web + "/industry/sales?fr=android", "销量数据"}};
        for (String[] link : links) html.append("<a href=\"").append(vipc("page", link[0], link[1])).append("\">").append(link[2]).append("</a>\n");
        html.append("</body></html>");
        return new LocalServer.Reply("text/html; charset=utf-8", html.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String vipc(String action, String type, String item0) {
        JsonObject message = new JsonObject(), arguments = new JsonObject();
        arguments.addProperty("item0", item0);
        message.addProperty("action", action);
        message.addProperty("type", type);
        message.add("arguments", arguments);
        return "vipc://" + Base64.getEncoder().encodeToString(message.toString().getBytes(StandardCharsets.UTF_8));
    }

    private static String escape(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    /** The articles whose fields equal the given name, value pairs, each with its comment count. */
    static JsonArray only(Store store, String... fields) {
        java.util.Map<String, String> wanted = new java.util.HashMap<>();
        for (int i = 0; i < fields.length; i += 2) wanted.put(fields[i], fields[i + 1]);
        JsonArray rows = new JsonArray();
        for (JsonElement article : Store.filter(store.list(ARTICLES), wanted)) {
            JsonObject row = Store.copy(article.getAsJsonObject());
            row.addProperty("commentCount", topic(store, row.get("topicId").getAsString()).size());
            rows.add(row);
        }
        return rows;
    }

    /** A page of {residue, list} of the articles whose field equals value; none is a 404. */
    private static JsonObject articles(Store store, String field, String value, String lastId) {
        return paged(only(store, field, value), lastId, field + " " + value);
    }

    private static JsonObject experts(Store store, String game, String lastId) {
        return paged(only(store, "game", game, "expert", "true"), lastId, "experts of " + game);
    }

    /** ColumInfo: the column's banner, name and description with a page of its articles. */
    private static JsonObject column(Store store, String part, String lastId) {
        JsonObject info = paged(only(store, "part", part), lastId, "part " + part);
        JsonObject column = store.find("reading-parts", "_id", part);
        for (String field : new String[]{"banner", "part", "desc"}) info.add(field, column.get(field));
        return info;
    }

    private static JsonObject paged(JsonArray rows, String lastId, String what) {
        if (rows.size() == 0) throw new LocalServer.Fail(404, what + " not found");
        JsonArray page = Store.after(rows, "_id", lastId, PAGE);
        JsonObject info = new JsonObject();
        info.addProperty("residue", Store.residue(rows, page));
        info.add("list", page);
        return info;
    }

    /** The comments of a topic, newest first. */
    static JsonArray topic(Store store, String topicId) {
        JsonArray newestFirst = new JsonArray();
        for (JsonElement comment : store.list(COMMENTS)) {
            if (comment.getAsJsonObject().get("topicId").getAsString().equals(topicId)) newestFirst.add(comment);
        }
        for (int i = 0, j = newestFirst.size() - 1; i < j; i++, j--) {
            JsonElement swap = newestFirst.get(i);
            newestFirst.set(i, newestFirst.get(j));
            newestFirst.set(j, swap);
        }
        return newestFirst;
    }

    /** A page of ArticleCommentInfo: the first page (lastId null) also carries the most liked. */
    private static JsonObject comments(Store store, String topicId, String lastId) {
        store.find(ARTICLES, "topicId", topicId);
        JsonArray all = topic(store, topicId), page = Store.after(all, "_id", lastId, PAGE), hottest = new JsonArray();
        if (lastId == null) {
            JsonArray liked = new JsonArray();
            for (JsonElement comment : all) if (comment.getAsJsonObject().get("wonderful").getAsInt() > 0) liked.add(comment);
            for (int n = 0; n < HOTTEST && liked.size() > 0; n++) {
                JsonElement most = liked.get(0);
                for (JsonElement comment : liked) {
                    if (comment.getAsJsonObject().get("wonderful").getAsInt() > most.getAsJsonObject().get("wonderful").getAsInt()) most = comment;
                }
                liked.remove(most);
                hottest.add(shown(most.getAsJsonObject()));
            }
        }
        JsonArray list = new JsonArray();
        for (JsonElement comment : page) list.add(shown(comment.getAsJsonObject()));
        JsonObject info = new JsonObject();
        info.addProperty("residue", Store.residue(all, page));
        info.add("hottest", hottest);
        info.add("list", list);
        return info;
    }

    /** A comment as the app reads it: without the fields only the server keeps. */
    static JsonObject shown(JsonObject comment) {
        JsonObject shown = Store.copy(comment);
        shown.remove("supporters");
        shown.remove("replyUid");
        shown.remove("time");
        return shown;
    }
}
