/*
 * Stands in for the data-centre endpoints the app calls as it starts (welcome image, visitor id,
 * statistics, update settings and the update's package, sign-in) and for the web config host.
 */
package stubs.server;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.ByteArrayOutputStream;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import java.util.UUID;
import java.util.zip.ZipEntry;
import java.util.zip.ZipOutputStream;

final class StartApi {

    static final String API = LocalServer.DC + "/api/";

    static void register(LocalServer server) {
        Store store = server.store;
        server.on("GET", API + "welcome", req -> store.list("welcome"));
        server.on("POST", API + "visitor", req -> {
            JsonObject visitor = new JsonObject();
            visitor.addProperty("vid", UUID.randomUUID().toString().replace("-", ""));
            return store.add("visitors", visitor);
        });
        server.on("PUT", API + "statistics/android", req -> {
            if (req.form.isEmpty()) throw new LocalServer.Fail(400, "empty statistics");
            JsonObject report = new JsonObject();
            for (Map.Entry<String, String> field : req.form.entrySet()) report.addProperty(field.getKey(), field.getValue());
            JsonObject reply = new JsonObject();
            reply.add("_id", store.add("statistics", report).get("_id"));
            return reply;
        });
        server.on("GET", API + "settings/global/{app}/{channel}", req -> {
            JsonElement settings = store.get("update").getAsJsonObject().get(req.var("app"));
            if (settings == null) throw new LocalServer.Fail(404, "unknown app " + req.var("app"));
            JsonObject info = Store.copy(settings.getAsJsonObject());
            JsonElement check = info.remove("checks").getAsJsonObject().get(req.var("channel"));
            info.addProperty("_id", req.var("app") + "/" + req.var("channel"));
            info.addProperty("check", check == null ? 0 : check.getAsInt());
            info.addProperty("downloadPrefix", server.url() + info.get("downloadPrefix").getAsString());
            return info;
        });
        // The update's package, named as the app names it: "ssq<version>-<channel>.apk" under the
        // app's downloadPrefix; a stand-in package (a zip naming the app and version), counted in
        // list "downloads".
        server.on("GET", LocalServer.WEB + "/download/{file}", req -> {
            for (Map.Entry<String, JsonElement> app : store.get("update").getAsJsonObject().entrySet()) {
                String version = app.getValue().getAsJsonObject().get("currentVersion").getAsString();
                if (req.var("file").matches("ssq" + version + "-[\\w-]+\\.apk")) {
                    JsonObject download = new JsonObject();
                    download.addProperty("file", req.var("file"));
                    store.add("downloads", download);
                    ByteArrayOutputStream bytes = new ByteArrayOutputStream();
                    try (ZipOutputStream zip = new ZipOutputStream(bytes)) {
                        zip.putNextEntry(new ZipEntry("version.txt"));
                        zip.write((app.getKey() + " " + version).getBytes(StandardCharsets.UTF_8));
                    }
                    return new LocalServer.Reply("application/vnd.android.package-archive", bytes.toByteArray());
                }
            }
            throw new LocalServer.Fail(404, "no package " + req.var("file"));
        });
        server.on("GET", LocalServer.WEB_CONFIG + "/v3/domain.json", req -> {
            req.need("time");
            return new JsonParser().parse(server.webConfigJson());
        });
        server.on("POST", API + "login", req -> {
            String mobile = req.need("mobile");
            for (JsonElement user : store.list("users")) {
                JsonObject known = user.getAsJsonObject();
                if (known.get("mobile").getAsString().equals(mobile)
                        && known.get("password").getAsString().equals(req.need("password"))) {
                    return signIn(store, known);
                }
            }
            throw new LocalServer.Fail(401, "手机号或密码错误");
        });
    }

    /** A new session for user: the user without its password, plus the session's token. */
    static JsonObject signIn(Store store, JsonObject user) {
        JsonObject session = new JsonObject();
        session.addProperty("_id", UUID.randomUUID().toString().replace("-", ""));
        session.addProperty("uid", user.get("_id").getAsString());
        store.add("sessions", session);
        JsonObject state = Store.copy(user);
        state.remove("password");
        state.addProperty("token", session.get("_id").getAsString());
        return state;
    }

    /** The signed-in user of a request, from the token the app sends as "utk"; 401 without one. */
    static JsonObject user(Store store, LocalServer.Req req) {
        return user(store, req.arg("utk"));
    }

    /** The user whose session token is given; 401 for none or an unknown one. */
    static JsonObject user(Store store, String token) {
        if (token == null) throw new LocalServer.Fail(401, "请先登录");
        try {
            return store.find("users", "_id", store.find("sessions", "_id", token).get("uid").getAsString());
        } catch (LocalServer.Fail f) {
            throw new LocalServer.Fail(401, "请先登录");
        }
    }
}
