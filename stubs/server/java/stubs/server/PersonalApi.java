/*
 * Stands in for the app's servers: the personal centre and account: register, password, profile, avatar, attention and fans, message centre, feedback.
 * Lists: "personal-sms" ({mobile, code}: the codes sent, newest last; the stand-in prints each message
 * instead of sending it), "personal-suggests" (the feedback as posted), "personal-reads" ({_id: uid,
 * time}: when the user last opened the replies to them). It reads "users", "follows" (People) and
 * "article-comments" (Reading).
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.security.SecureRandom;
import java.util.UUID;

final class PersonalApi {

    private static final String API = StartApi.API, COMMENT_API = LocalServer.COMMENT + "/api/",
            COMMUNITY_API = LocalServer.COMMUNITY + "/api/", SMS = "personal-sms", READS = "personal-reads";
    private static final int PAGE = 10;
    private static final SecureRandom RANDOM = new SecureRandom();

    static void register(LocalServer server) {
        Store store = server.store;
        server.on("GET", API + "users/mobile/{mobile}", req -> {
            JsonObject info = new JsonObject();
            info.addProperty("exists", userOf(store, req.var("mobile")) != null);
            return info;
        });
        server.on("POST", API + "sms/register", req -> {
            if (userOf(store, mobile(req)) != null) throw new LocalServer.Fail(400, "该手机号已注册");
            return sendCode(store, mobile(req));
        });
        server.on("POST", API + "sms/password", req -> sendCode(store, mobile(req)));
        server.on("GET", API + "users/{uid}/{token}", req -> HomeApi.subscriber(store, req)); // owner: home, after users/mobile
        server.on("POST", API + "users", req -> {
            String mobile = mobile(req);
            checkCode(store, mobile, req.need("messageCode"));
            if (userOf(store, mobile) != null) throw new LocalServer.Fail(400, "该手机号已注册");
            JsonObject user = new JsonObject();
            user.addProperty("mobile", mobile);
            user.addProperty("password", password(req.need("password")));
            user.addProperty("nickname", "");
            for (String field : new String[]{"pf", "fr", "in"}) user.addProperty(field, req.arg(field));
            user.add("games", new JsonObject());
            user.getAsJsonObject("games").add("list", new JsonArray());
            user.add("sites", Store.copy(user.getAsJsonObject("games")));
            return StartApi.signIn(store, store.add("users", user));
        });
        server.on("PUT", API + "users/password", req -> {
            JsonObject user = userOf(store, mobile(req));
            if (user == null) throw new LocalServer.Fail(404, "该手机号未注册");
            checkCode(store, user.get("mobile").getAsString(), req.need("messageCode"));
            user.addProperty("password", password(req.need("password")));
            JsonObject status = new JsonObject();
            status.addProperty("status", "ok");
            return status;
        });
        server.on("PUT", API + "users", req -> {
            JsonObject user = StartApi.user(store, req);
            if (req.arg("nickname") == null && req.arg("newPassword") == null && req.arg("avatar") == null
                    && req.arg("games") == null && req.arg("sites") == null) {
                throw new LocalServer.Fail(400, "nothing to change");
            }
            HomeApi.subscribe(store, user, req); // owner: home (custom subscription)
            if (req.arg("nickname") != null) user.addProperty("nickname", req.need("nickname"));
            if (req.arg("newPassword") != null) {
                if (!user.get("password").getAsString().equals(req.arg("oldPassword"))) {
                    throw new LocalServer.Fail(400, "原密码错误");
                }
                user.addProperty("password", password(req.need("newPassword")));
            }
            if (req.arg("avatar") != null) {
                store.find("send-uploads", "key", req.arg("avatar")); // what the image server's upload stored (Send's)
                user.addProperty("avatar", server.url() + LocalServer.IMAGE + "/" + req.arg("avatar"));
            }
            JsonObject state = Store.copy(user);
            state.remove("password");
            state.addProperty("token", req.arg("utk"));
            return state;
        });
        server.on("POST", API + "file/main/avatar/token", req -> {
            JsonArray slots = new JsonArray();
            slots.add(SendApi.slot("avatar", "avatar/" + UUID.randomUUID().toString().replace("-", "") + ".png"));
            return slots;
        });
        server.on("POST", API + "suggests", req -> {
            JsonObject suggest = new JsonObject();
            suggest.addProperty("content", req.need("content"));
            suggest.addProperty("mobile", req.need("mobile"));
            suggest.addProperty("vid", req.arg("vid"));
            if (req.arg("utk") != null) suggest.add("uid", StartApi.user(store, req).get("_id"));
            suggest.add("data", req.json.getAsJsonObject().get("data"));
            JsonObject reply = new JsonObject();
            reply.add("_id", store.add("personal-suggests", suggest).get("_id"));
            return reply;
        });
        for (String kind : new String[]{"mine", "reply"}) {
            String field = kind.equals("mine") ? "uid" : "replyUid";
            server.on("POST", COMMENT_API + "comment/" + kind + "/comments/first", req -> messages(store, req, field, null));
            server.on("POST", COMMENT_API + "comment/" + kind + "/comments/next/{id}", req ->
                    messages(store, req, field, req.var("id")));
        }
        server.on("POST", COMMENT_API + "comment/unread", req -> {
            String uid = StartApi.user(store, req).get("_id").getAsString();
            long read = readTime(store, uid).get("time").getAsLong();
            int count = 0;
            for (JsonElement comment : commentsOf(store, "replyUid", uid)) {
                if (comment.getAsJsonObject().get("time").getAsLong() > read) count++;
            }
            JsonObject unread = new JsonObject();
            unread.addProperty("count", count);
            return unread;
        });
        server.on("GET", COMMUNITY_API + "community/users/{uid}/interests/first", req -> interests(store, req.var("uid"), null));
        server.on("GET", COMMUNITY_API + "community/users/{uid}/interests/next/{last}", req ->
                interests(store, req.var("uid"), req.var("last")));
    }

    /** The user with this mobile number, or null. */
    private static JsonObject userOf(Store store, String mobile) {
        for (JsonElement user : store.list("users")) {
            if (user.getAsJsonObject().get("mobile").getAsString().equals(mobile)) return user.getAsJsonObject();
        }
        return null;
    }

    private static String mobile(LocalServer.Req req) {
        String mobile = req.need("mobile");
        if (!mobile.matches("1\\d{10}")) throw new LocalServer.Fail(400, "手机号格式不正确");
        return mobile;
    }

    private static String password(String password) {
        if (password.length() < 6 || password.length() > 12) throw new LocalServer.Fail(400, "密码长度应为6到12位");
        return password;
    }

    /** Stores a new six-digit code for mobile and prints the message a real server would send. */
    private static JsonObject sendCode(Store store, String mobile) {
        JsonObject sms = new JsonObject();
        sms.addProperty("mobile", mobile);
        sms.addProperty("code", String.format("%06d", RANDOM.nextInt(1000000)));
        store.add(SMS, sms);
        System.out.println("[sms to " + mobile + "] code " + sms.get("code").getAsString());
        JsonObject status = new JsonObject();
        status.addProperty("status", "ok");
        return status;
    }

    /** The code must be the last one sent to mobile. */
    private static void checkCode(Store store, String mobile, String code) {
        String sent = null;
        for (JsonElement sms : store.list(SMS)) {
            if (sms.getAsJsonObject().get("mobile").getAsString().equals(mobile)) sent = sms.getAsJsonObject().get("code").getAsString();
        }
        if (!code.equals(sent)) throw new LocalServer.Fail(400, "验证码错误");
    }

    /** The article comments whose field equals uid, newest first. */
    private static JsonArray commentsOf(Store store, String field, String uid) {
        JsonArray all = store.list("article-comments"), found = new JsonArray();
        for (int i = all.size() - 1; i >= 0; i--) {
            JsonElement own = all.get(i).getAsJsonObject().get(field);
            if (own != null && own.getAsString().equals(uid)) found.add(all.get(i));
        }
        return found;
    }

    private static JsonObject readTime(Store store, String uid) {
        try {
            return store.find(READS, "_id", uid);
        } catch (LocalServer.Fail notYet) {
            JsonObject read = new JsonObject();
            read.addProperty("_id", uid);
            read.addProperty("time", 0L);
            return store.add(READS, read);
        }
    }

    /**
     * A MessageInfo page of the signed-in user's comments (field "uid") or of the replies to them
     * ("replyUid"); each item quotes the comment it answers. The first page of replies marks them read.
     */
    private static JsonObject messages(Store store, LocalServer.Req req, String field, String lastId) {
        String uid = StartApi.user(store, req).get("_id").getAsString();
        JsonArray found = commentsOf(store, field, uid), items = new JsonArray();
        for (JsonElement element : found) {
            JsonObject comment = element.getAsJsonObject(), item = new JsonObject();
            for (String name : new String[]{"_id", "uid", "avatar", "nickname", "content"}) {
                if (comment.has(name)) item.add(name, comment.get(name));
            }
            item.addProperty("submitTime", comment.get("time").getAsString());
            item.add("postId", comment.get("topicId"));
            JsonArray quoted = comment.getAsJsonArray("replies"), replies = new JsonArray();
            if (quoted != null && quoted.size() > 0) replies.add(quoted.get(quoted.size() - 1));
            item.add("replies", replies);
            items.add(item);
        }
        if (field.equals("replyUid") && lastId == null && found.size() > 0) {
            readTime(store, uid).add("time", found.get(0).getAsJsonObject().get("time"));
        }
        JsonArray page = Store.after(items, "_id", lastId, PAGE);
        JsonObject info = new JsonObject();
        info.addProperty("residue", Store.residue(items, page));
        info.add("list", page);
        return info;
    }

    /** A page of the users uid follows, newest follow first, paged by the last user's uid. */
    private static JsonObject interests(Store store, String uid, String lastUid) {
        store.find("users", "_id", uid);
        JsonArray follows = store.list("follows"), followed = new JsonArray();
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject follow = follows.get(i).getAsJsonObject();
            if (!follow.get("uid").getAsString().equals(uid)) continue;
            JsonObject target = store.find("users", "_id", follow.get("target").getAsString()), item = new JsonObject();
            item.add("uid", target.get("_id"));
            item.add("nickname", target.get("nickname"));
            if (target.has("avatar")) item.add("avatar", target.get("avatar"));
            followed.add(item);
        }
        JsonObject info = new JsonObject();
        info.add("list", Store.after(followed, "uid", lastUid, PAGE));
        return info;
    }
}
