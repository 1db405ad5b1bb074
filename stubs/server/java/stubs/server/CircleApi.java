/*
 * Stands in for the app's servers: the community's post feeds, post details, comments and likes.
 *
 * Lists in the Store (what Send adds and People reads must keep these shapes):
 * - "chats" (chats.json), one chat post each, the fields of CircleBasePostItemInfo as stored:
 *   {"_id", "type": 1 (a chat), "uid", "nickname", "avatar", "content", "submitTime": ms,
 *    "images": [{"key", "format", "width", "height"}] (optional), "typeId": circle (1 beauty,
 *    2 soccer, 3 basketball, 4 lottery, 5 gossip; 0 or absent: in no circle), "isTop" (optional),
 *    "article": {"_id", "title", "introduction"} (optional, a shared article),
 *    "solution": a shared plan in CircleSolutionPostItemInfo's shape (optional: {"_id", "type":
 *    "ssq"|"dlt"|"fc3d"|"pl3"|"football"|"jclq", "status", "ssq": {"issue", "displayIssue", "status",
 *    "jh"|"sh"|"dh"|"result": {"red": ["03"], "blue": ["07"]}}, ...})}.
 *   Newest first is by submitTime, not by place in the list.
 * - "solutions" (solutions.json), one plan each: the same post fields with "type": 2 (a plan), no
 *   typeId, and one game field
 *   of CircleBasePostItemInfo: "ssq"/"dlt": {"issue", "type", "status", "prize", "win",
 *   "jh"|"sh"|"result": {"red": [3], "blue": [7]}}, "fc3d"/"pl3": {"issue", "type", "status",
 *   "z3"|"z6": {"jh": [1], "sh": [0]}, "zx": {"jh": {"bai", "shi", "ge"}, "sh"}}, "jczq"/"jclq": Jc.
 * - "circle-comments" (circle-comments.json): {"_id", "postId" (a chat's or a plan's _id), "uid",
 *   "nickname", "avatar", "content", "submitTime": ms, "replyId" (the comment answered, optional)}.
 * - "circle-likes": {"postId", "uid", "wonderful": 1 like or -1 dislike}, one per user and post.
 * - "circle-reads": {"uid", "time"}: when the user last read the followed users' feed; later posts
 *   of followed users are the newInterestCount of users/news.
 * Reads add the computed "wonderful", "unWonderful", "myWonder", "canWonder" and "commentCount"
 * (and "images": [] to a post without images, "type" 1 or 2 by its list to one without);
 * the older community/... endpoints answer CirclePostItemInfo (images as URLs, images2 as sizes,
 * isSupport), their comments CircleCommentItemInfo with "replies" [the comment answered].
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonPrimitive;

import java.util.ArrayList;
import java.util.Comparator;
import java.util.HashSet;
import java.util.List;
import java.util.Set;
import java.util.function.Predicate;

final class CircleApi {

    static final String API = LocalServer.COMMUNITY + "/api/";
    static final int PAGE = 5;

    static void register(LocalServer server) {
        Store store = server.store;
        // Feeds and details of the community API (Retrofit: CircleBasePostItemInfo and friends).
        server.on("GET", API + "chats", req -> page(store, req, "chats", x -> true, null));
        server.on("GET", API + "chats/next/{id}", req -> page(store, req, "chats", x -> true, req.var("id")));
        server.on("GET", API + "chats/{id}", req -> post(store, req, store.find("chats", "_id", req.var("id"))));
        server.on("GET", API + "solutions/{id}", req -> post(store, req, store.find("solutions", "_id", req.var("id"))));
        server.on("GET", API + "solutions/list/{type}", req ->
                page(store, req, "solutions", x -> x.has(req.var("type")), null));
        server.on("GET", API + "solutions/list/{type}/next/{id}", req ->
                page(store, req, "solutions", x -> x.has(req.var("type")), req.var("id")));
        server.on("PUT", API + "chats/{id}/delete", req -> delete(store, req, "chats"));
        server.on("PUT", API + "solutions/{id}/delete", req -> delete(store, req, "solutions"));
        server.on("PUT", API + "posts/{id}/wonderful", req -> {
            int wonderful = Integer.parseInt(req.need("wonderful"));
            JsonObject reply = like(store, req, req.var("id"), wonderful);
            reply.addProperty("wonderful", wonderful);
            return reply;
        });
        server.on("GET", API + "comments/{postId}", req -> comments(store, req, null, false));
        server.on("GET", API + "comments/{postId}/next/{id}", req -> comments(store, req, req.var("id"), false));
        server.on("POST", API + "comments/{postId}", req -> comment(store, req, req.var("postId")));

        // The older community/... endpoints (AQuery: CirclePostItemInfo, CirclePostListInfo).
        server.on("POST", API + "community/posts/{type}/first", req -> feed(server, req, null));
        server.on("POST", API + "community/posts/{type}/next/{id}", req -> feed(server, req, req.var("id")));
        server.on("GET", API + "community/posts/hot/{page}", req -> {
            List<JsonObject> hot = sorted(store.list("chats"), x -> true);
            hot.sort(Comparator.comparingInt((JsonObject x) -> -likes(store, x, 1) - count(store, x)));
            int page = Integer.parseInt(req.var("page"));
            JsonObject info = list(server, req, Store.page(array(hot), page, PAGE), hot.size() - page * PAGE);
            info.addProperty("currentPage", page);
            return info;
        });
        server.on("GET", API + "community/posts/{id}", req -> old(server, req, store.find("chats", "_id", req.var("id"))));
        server.on("POST", API + "community/posts/{id}/wonderful", req -> like(store, req, req.var("id"), 1));
        server.on("PUT", API + "community/posts/{id}/delete", req -> delete(store, req, "chats"));
        server.on("GET", API + "community/comments/{postId}/first", req -> comments(store, req, null, true));
        server.on("GET", API + "community/comments/{postId}/next/{id}", req -> comments(store, req, req.var("id"), true));
        server.on("POST", API + "community/comments", req -> comment(store, req, req.need("postId")));
        // owner: people (its other counts are People's); Circle's tab shows newInterestCount.
        server.on("GET", API + "users/news", req -> {
            String uid = StartApi.user(store, req).get("_id").getAsString();
            JsonArray reads = Store.filter(store.list("circle-reads"), map("uid", uid));
            long seen = reads.size() == 0 ? 0 : reads.get(0).getAsJsonObject().get("time").getAsLong();
            Set<String> followed = followed(store, uid);
            int count = 0;
            for (String name : new String[]{"chats", "solutions"}) {
                for (JsonObject post : sorted(store.list(name), x -> followed.contains(x.get("uid").getAsString()))) {
                    if (post.get("submitTime").getAsLong() > seen) count++;
                }
            }
            JsonObject news = new JsonObject();
            news.addProperty("newInterestCount", count);
            return news;
        });
        server.on("GET", API + "community/user/interests/recommend", req -> {
            JsonArray people = PeopleApi.recommendPeople(store, req);
            for (JsonElement person : people) {
                String uid = person.getAsJsonObject().get("uid").getAsString();
                person.getAsJsonObject().addProperty("introduction", Store.filter(store.list("chats"), map("uid", uid)).size() + " posts");
            }
            return people;
        });
    }

    /** A "first" (lastId null) or "next" page of list name's items that pass, newest first. */
    private static JsonObject page(Store store, LocalServer.Req req, String name, Predicate<JsonObject> pass, String lastId) {
        List<JsonObject> items = sorted(store.list(name), pass);
        JsonArray page = Store.after(array(items), "_id", lastId, PAGE);
        JsonObject info = new JsonObject();
        JsonArray list = new JsonArray();
        for (JsonElement item : page) list.add(post(store, req, item.getAsJsonObject()));
        info.add("list", list);
        info.addProperty("residue", residue(items, page));
        return info;
    }

    /** A post as the community API answers it: the stored fields and the computed counts. */
    static JsonObject post(Store store, LocalServer.Req req, JsonObject item) {
        JsonObject post = Store.copy(item);
        String uid = signedIn(store, req);
        int mine = 0;
        for (JsonElement like : Store.filter(store.list("circle-likes"), map("postId", id(item)))) {
            if (like.getAsJsonObject().get("uid").getAsString().equals(uid)) mine = like.getAsJsonObject().get("wonderful").getAsInt();
        }
        post.addProperty("wonderful", likes(store, item, 1));
        post.addProperty("unWonderful", likes(store, item, -1));
        post.addProperty("myWonder", mine);
        post.addProperty("canWonder", uid != null && mine == 0);
        post.addProperty("commentCount", count(store, item));
        if (!post.has("images")) post.add("images", new JsonArray());
        if (!post.has("type")) post.addProperty("type", store.list("solutions").contains(item) ? 2 : 1);
        return post;
    }

    /** The same post in the older CirclePostItemInfo shape. */
    static JsonObject old(LocalServer server, LocalServer.Req req, JsonObject item) {
        JsonObject post = post(server.store, req, item);
        post.addProperty("isSupport", post.get("myWonder").getAsInt() == 1);
        JsonArray urls = new JsonArray(), sizes = new JsonArray();
        if (item.has("images")) {
            for (JsonElement image : item.getAsJsonArray("images")) {
                urls.add(new JsonPrimitive(server.url() + LocalServer.IMAGE2 + "/" + image.getAsJsonObject().get("key").getAsString()));
                JsonObject size = new JsonObject();
                size.add("width", image.getAsJsonObject().get("width"));
                size.add("height", image.getAsJsonObject().get("height"));
                sizes.add(size);
            }
        }
        post.add("images", urls);
        post.add("images2", sizes);
        return post;
    }

    /** A page of a circle's posts (type 1 to 5), or of the followed users' posts (type "interest"). */
    private static JsonObject feed(LocalServer server, LocalServer.Req req, String lastId) {
        Store store = server.store;
        String type = req.var("type");
        Predicate<JsonObject> pass;
        if (type.equals("interest")) {
            String uid = StartApi.user(store, req).get("_id").getAsString();
            Set<String> followed = followed(store, uid);
            pass = x -> followed.contains(x.get("uid").getAsString());
            if (lastId == null) {
                JsonObject read = new JsonObject();
                read.addProperty("uid", uid);
                read.addProperty("time", System.currentTimeMillis());
                synchronized (store) {
                    for (JsonElement old : Store.filter(store.list("circle-reads"), map("uid", uid))) store.list("circle-reads").remove(old);
                    store.add("circle-reads", read);
                }
            }
        } else {
            if (!type.matches("[1-5]")) throw new LocalServer.Fail(404, "no circle " + type);
            pass = x -> x.has("typeId") && x.get("typeId").getAsString().equals(type);
        }
        List<JsonObject> items = sorted(store.list("chats"), pass);
        JsonArray page = Store.after(array(items), "_id", lastId, PAGE);
        JsonObject info = list(server, req, page, residue(items, page));
        Set<String> users = new HashSet<>();
        for (JsonObject item : items) users.add(item.get("uid").getAsString());
        info.addProperty("userCount", users.size());
        info.addProperty("totalCount", items.size());
        return info;
    }

    static JsonObject list(LocalServer server, LocalServer.Req req, JsonArray page, int residue) {
        JsonArray list = new JsonArray();
        for (JsonElement item : page) list.add(old(server, req, item.getAsJsonObject()));
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.addProperty("residue", Math.max(residue, 0));
        return info;
    }

    /** A page of a post's comments, oldest first, each with "replies": [the comment it answers]
     *  (the community API leaves "replies" out when a comment answers none). */
    private static JsonObject comments(Store store, LocalServer.Req req, String lastId, boolean old) {
        String postId = req.var("postId");
        find(store, postId);
        List<JsonObject> items = sorted(Store.filter(store.list("circle-comments"), map("postId", postId)), x -> true);
        java.util.Collections.reverse(items);
        JsonArray page = Store.after(array(items), "_id", lastId, PAGE);
        JsonArray list = new JsonArray();
        for (JsonElement item : page) {
            JsonObject comment = Store.copy(item.getAsJsonObject());
            JsonArray replies = new JsonArray();
            if (comment.has("replyId")) {
                replies.add(store.find("circle-comments", "_id", comment.get("replyId").getAsString()));
            }
            if (old || replies.size() > 0) comment.add("replies", old ? replies : answered(store, req, replies));
            list.add(old ? comment : post(store, req, comment));
        }
        JsonObject info = new JsonObject();
        info.add("list", list);
        info.addProperty("residue", residue(items, page));
        return info;
    }

    private static JsonArray answered(Store store, LocalServer.Req req, JsonArray replies) {
        JsonArray result = new JsonArray();
        for (JsonElement reply : replies) result.add(post(store, req, reply.getAsJsonObject()));
        return result;
    }

    /** Stores a comment of the signed-in user on a chat or plan: content required, replyId optional. */
    private static JsonObject comment(Store store, LocalServer.Req req, String postId) {
        JsonObject user = StartApi.user(store, req);
        find(store, postId);
        String content = req.arg("content");
        if (content == null || content.trim().isEmpty()) throw new LocalServer.Fail(400, "评论内容不能为空");
        JsonObject comment = new JsonObject();
        comment.addProperty("postId", postId);
        Store.author(comment, user);
        comment.addProperty("content", content);
        comment.addProperty("submitTime", System.currentTimeMillis());
        String replyId = req.arg("replyId");
        if (replyId != null && !replyId.isEmpty()) {
            store.find("circle-comments", "_id", replyId);
            comment.addProperty("replyId", replyId);
        }
        store.add("circle-comments", comment);
        return ok();
    }

    /** Stores the signed-in user's like (1) or dislike (-1) of a chat or plan, once per post. */
    private static JsonObject like(Store store, LocalServer.Req req, String postId, int wonderful) {
        String uid = StartApi.user(store, req).get("_id").getAsString();
        find(store, postId);
        if (wonderful != 1 && wonderful != -1) throw new LocalServer.Fail(400, "wonderful is 1 or -1");
        JsonArray likes = store.list("circle-likes");
        for (JsonElement like : Store.filter(likes, map("postId", postId))) {
            if (like.getAsJsonObject().get("uid").getAsString().equals(uid)) throw new LocalServer.Fail(409, "已经评价过了");
        }
        JsonObject like = new JsonObject();
        like.addProperty("postId", postId);
        like.addProperty("uid", uid);
        like.addProperty("wonderful", wonderful);
        store.add("circle-likes", like);
        return ok();
    }

    /** Removes a post of the signed-in user (403 for another's). */
    private static JsonObject delete(Store store, LocalServer.Req req, String name) {
        String uid = StartApi.user(store, req).get("_id").getAsString();
        JsonObject post = store.find(name, "_id", req.var("id"));
        if (!post.get("uid").getAsString().equals(uid)) throw new LocalServer.Fail(403, "只能删除自己的帖子");
        synchronized (store) {
            store.list(name).remove(post);
        }
        return ok();
    }

    private static JsonObject find(Store store, String postId) {
        for (String name : new String[]{"chats", "solutions"}) {
            JsonArray found = Store.filter(store.list(name), map("_id", postId));
            if (found.size() > 0) return found.get(0).getAsJsonObject();
        }
        throw new LocalServer.Fail(404, "post " + postId + " not found");
    }

    /** The _ids of the users uid follows (list "follows" of People). */
    private static Set<String> followed(Store store, String uid) {
        Set<String> followed = new HashSet<>();
        for (JsonElement follow : Store.filter(store.list("follows"), map("uid", uid))) {
            followed.add(follow.getAsJsonObject().get("target").getAsString());
        }
        return followed;
    }

    private static String signedIn(Store store, LocalServer.Req req) {
        try {
            return StartApi.user(store, req).get("_id").getAsString();
        } catch (LocalServer.Fail notSignedIn) {
            return null;
        }
    }

    private static int likes(Store store, JsonObject item, int wonderful) {
        return Store.filter(store.list("circle-likes"), map("postId", id(item), "wonderful", String.valueOf(wonderful))).size();
    }

    private static int count(Store store, JsonObject item) {
        return Store.filter(store.list("circle-comments"), map("postId", id(item))).size();
    }

    private static String id(JsonObject item) {
        return item.get("_id").getAsString();
    }

    private static List<JsonObject> sorted(JsonArray items, Predicate<JsonObject> pass) {
        List<JsonObject> result = new ArrayList<>();
        for (JsonElement item : items) if (pass.test(item.getAsJsonObject())) result.add(item.getAsJsonObject());
        result.sort(Comparator.comparingLong((JsonObject x) -> -x.get("submitTime").getAsLong()));
        return result;
    }

    private static int residue(List<JsonObject> items, JsonArray page) {
        return Store.residue(array(items), page);
    }

    private static JsonArray array(List<JsonObject> items) {
        JsonArray array = new JsonArray();
        for (JsonObject item : items) array.add(item);
        return array;
    }

    private static java.util.Map<String, String> map(String... pairs) {
        java.util.Map<String, String> map = new java.util.HashMap<>();
        for (int i = 0; i < pairs.length; i += 2) map.put(pairs[i], pairs[i + 1]);
        return map;
    }

    private static JsonObject ok() {
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        ok.addProperty("statusCode", 200);
        return ok;
    }
}
