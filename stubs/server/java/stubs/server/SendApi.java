/*
 * Stands in for the app's servers: posting to the community: image upload tokens, chat posts and plans,
 * and the image cloud's form upload (the qiniu SDK's upload host, reached through http.proxyHost).
 * Posts join Circle's lists "chats" and "solutions" in the shapes CircleApi describes.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;
import com.google.gson.JsonPrimitive;

import java.io.ByteArrayInputStream;
import java.awt.image.BufferedImage;
import java.nio.charset.StandardCharsets;
import java.util.Base64;
import java.util.Map;
import java.util.UUID;
import java.util.concurrent.ConcurrentHashMap;

import javax.crypto.Mac;
import javax.crypto.spec.SecretKeySpec;
import javax.imageio.ImageIO;

final class SendApi {

    static final String API = LocalServer.COMMUNITY + "/api/";
    /** The image cloud's bucket: uploaded files by key, kept in memory. */
    static final Map<String, byte[]> BUCKET = new ConcurrentHashMap<>();
    private static final byte[] SECRET = UUID.randomUUID().toString().getBytes(StandardCharsets.UTF_8);

    static void register(LocalServer server) {
        Store store = server.store;
        // One upload slot per image: a key and a token allowing an upload under that key for an hour,
        // in the image cloud's token form "accessKey:signature:policy" (policy: {"scope", "deadline"}).
        server.on("POST", API + "file/community/image/token", req -> {
            String uid = StartApi.user(store, req).get("_id").getAsString();
            int count = Integer.parseInt(req.need("count"));
            if (count < 1 || count > 9) throw new LocalServer.Fail(400, "1 to 9 images");
            JsonArray slots = new JsonArray();
            for (int i = 0; i < count; i++) slots.add(slot("community", "circle/" + uid + "-" + UUID.randomUUID() + ".png"));
            return slots;
        });
        // The image cloud's form upload (multipart "token", "key", "file"): the token must be ours,
        // unexpired and for this key; the file must be an image. Answers {"hash", "key"} with the
        // request id header the SDK checks.
        server.on("POST", LocalServer.QINIU + "/", req -> {
            Map<String, byte[]> parts = multipart(req.body);
            String key = text(parts.get("key")), token = text(parts.get("token"));
            String[] token3 = token == null ? new String[0] : token.split(":");
            if (token3.length != 3 || !base64(sign(token3[2])).equals(token3[1])) throw new LocalServer.Fail(401, "bad token");
            JsonObject policy = new JsonParser().parse(new String(Base64.getUrlDecoder().decode(token3[2]), StandardCharsets.UTF_8)).getAsJsonObject();
            if (!policy.get("scope").getAsString().endsWith(":" + key)) throw new LocalServer.Fail(403, "key not allowed");
            if (policy.get("deadline").getAsLong() < System.currentTimeMillis() / 1000) throw new LocalServer.Fail(401, "expired token");
            BufferedImage image = parts.get("file") == null ? null : ImageIO.read(new ByteArrayInputStream(parts.get("file")));
            if (image == null) throw new LocalServer.Fail(400, "not an image");
            BUCKET.put(key, parts.get("file"));
            JsonObject uploaded = new JsonObject();
            uploaded.addProperty("key", key);
            uploaded.addProperty("format", "png");
            uploaded.addProperty("width", image.getWidth());
            uploaded.addProperty("height", image.getHeight());
            store.add("send-uploads", uploaded);
            JsonObject answer = new JsonObject();
            answer.addProperty("hash", base64(java.security.MessageDigest.getInstance("SHA-1").digest(parts.get("file"))));
            answer.addProperty("key", key);
            LocalServer.Reply reply = new LocalServer.Reply("application/json", answer.toString().getBytes(StandardCharsets.UTF_8));
            reply.headers.put("X-Reqid", UUID.randomUUID().toString());
            return reply;
        });
        // A chat post: its text (required) and the keys of images uploaded before.
        server.on("POST", API + "chats", req -> {
            JsonObject chat = post(store, req);
            if (req.json.getAsJsonObject().has("images")) {
                JsonArray images = new JsonArray();
                for (JsonElement key : req.json.getAsJsonObject().getAsJsonArray("images")) {
                    JsonObject image = Store.copy(store.find("send-uploads", "key", key.getAsString()));
                    image.remove("_id");
                    images.add(image);
                }
                chat.add("images", images);
            }
            store.add("chats", chat);
            return ok();
        });
        // A plan: ssq/dlt and fc3d/pl3 plans only for the issue on sale and within its limit,
        // numbers stored as numbers; jczq/jclq plans with their games.
        server.on("POST", API + "solutions", req -> {
            JsonObject post = post(store, req);
            JsonElement sent = req.json.getAsJsonObject().get("solution");
            if (sent == null || !sent.isJsonObject() || !sent.getAsJsonObject().has("type")) throw new LocalServer.Fail(400, "missing solution");
            JsonObject plan = Store.copy(sent.getAsJsonObject());
            String type = plan.get("type").getAsString();
            if (type.matches("ssq|dlt|fc3d|pl3")) {
                plan = numbers(plan).getAsJsonObject();
                String issue = NumbersApi.onSale(store, type).get("issue").getAsString();
                if (!plan.has("issue") || !issue.equals(plan.get("issue").getAsString())) throw new LocalServer.Fail(400, "第" + issue + "期在售");
                if (NumbersApi.plansFor(store, StartApi.user(store, req), type, issue) >= NumbersApi.sale(store, type).get("limit").getAsInt()) {
                    throw new LocalServer.Fail(400, "本日推荐次数已经用完");
                }
            } else if (type.matches("jczq|jclq")) {
                if (!plan.has("games") || plan.getAsJsonArray("games").size() == 0) throw new LocalServer.Fail(400, "missing games");
                for (JsonElement game : plan.getAsJsonArray("games")) match(store, type, game.getAsJsonObject());
                plan.add("playcode", plan.remove("playCode"));
            } else {
                throw new LocalServer.Fail(400, "unknown plan type " + type);
            }
            plan.addProperty("status", "init");
            post.add(type, plan);
            store.add("solutions", post);
            return ok();
        });
    }

    /** Adds the teams, league and kick-off of the match a game of a jczq/jclq plan picks; 400 for an unknown match. */
    private static void match(Store store, String type, JsonObject game) {
        for (JsonObject match : MatchesApi.matches(store, type.equals("jczq") ? "football" : "basketball")) {
            if (match.get("issue").getAsString().equals(game.get("issue").getAsString())) {
                game.add("homeTeam", match.get("home"));
                game.add("guestTeam", match.get("guest"));
                game.add("league", match.get("league"));
                game.addProperty("matchTime", MatchesApi.kickoff(match));
                return;
            }
        }
        throw new LocalServer.Fail(400, "no match " + game.get("issue"));
    }

    /** The post fields of CircleApi's lists for the signed-in user; the text must not be blank. */
    private static JsonObject post(Store store, LocalServer.Req req) {
        JsonObject user = StartApi.user(store, req);
        String content = req.arg("content");
        if (content == null || content.trim().isEmpty()) throw new LocalServer.Fail(400, "内容不能为空");
        JsonObject post = new JsonObject();
        for (String field : new String[]{"nickname", "avatar"}) post.add(field, user.get(field));
        post.add("uid", user.get("_id"));
        post.addProperty("content", content);
        post.addProperty("submitTime", System.currentTimeMillis());
        return post;
    }

    /** A copy in which every string of digits inside the plan's number lists is a number. */
    private static JsonElement numbers(JsonElement element) {
        if (element.isJsonArray()) {
            JsonArray copy = new JsonArray();
            for (JsonElement item : element.getAsJsonArray()) {
                copy.add(item.isJsonPrimitive() && item.getAsString().matches("\\d+")
                        ? new JsonPrimitive(Integer.parseInt(item.getAsString())) : numbers(item));
            }
            return copy;
        }
        if (element.isJsonObject()) {
            JsonObject copy = new JsonObject();
            for (Map.Entry<String, JsonElement> field : element.getAsJsonObject().entrySet()) {
                copy.add(field.getKey(), field.getKey().equals("issue") ? field.getValue() : numbers(field.getValue()));
            }
            return copy;
        }
        return element;
    }

    /** The form-data parts of a multipart body by name (the body's first line is its boundary). */
    private static Map<String, byte[]> multipart(byte[] body) {
        String text = new String(body, StandardCharsets.ISO_8859_1);
        Map<String, byte[]> parts = new ConcurrentHashMap<>();
        if (!text.startsWith("--")) throw new LocalServer.Fail(400, "not a multipart form");
        String boundary = text.substring(0, text.indexOf("\r\n"));
        for (String part : text.split("\r\n" + java.util.regex.Pattern.quote(boundary))) {
            int head = part.indexOf("\r\n\r\n"), name = part.indexOf("name=\"");
            if (head < 0 || name < 0 || name > head) continue;
            parts.put(part.substring(name + 6, part.indexOf('"', name + 6)),
                    part.substring(head + 4).getBytes(StandardCharsets.ISO_8859_1));
        }
        return parts;
    }

    /** The image uploaded under key (StaticApi serves it on both image hosts), else the placeholder. */
    static LocalServer.Reply uploaded(String key) throws Exception {
        byte[] file = BUCKET.get(key);
        return file == null ? StaticApi.image() : new LocalServer.Reply("image/png", file);
    }

    private static String text(byte[] part) {
        return part == null ? null : new String(part, StandardCharsets.UTF_8);
    }

    /** An upload slot of a bucket: the key and a token allowing an upload under it for an hour. */
    static JsonObject slot(String bucket, String key) throws Exception {
        JsonObject policy = new JsonObject();
        policy.addProperty("scope", bucket + ":" + key);
        policy.addProperty("deadline", System.currentTimeMillis() / 1000 + 3600);
        String encoded = base64(policy.toString().getBytes(StandardCharsets.UTF_8));
        JsonObject slot = new JsonObject();
        slot.addProperty("key", key);
        slot.addProperty("token", "local:" + base64(sign(encoded)) + ":" + encoded);
        return slot;
    }

    private static byte[] sign(String data) throws Exception {
        Mac mac = Mac.getInstance("HmacSHA1");
        mac.init(new SecretKeySpec(SECRET, "HmacSHA1"));
        return mac.doFinal(data.getBytes(StandardCharsets.UTF_8));
    }

    private static String base64(byte[] data) {
        return Base64.getUrlEncoder().encodeToString(data);
    }

    private static JsonObject ok() {
        JsonObject status = new JsonObject();
        status.addProperty("status", "ok");
        return status;
    }
}
