/*
 * Data of the local server stand-in for the app's servers: each <name>.json in the data folder is
 * read once and then kept in memory, where posted items are added; helpers for looking up, filtering
 * and paging lists as the app's endpoints ask for them.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import java.io.File;
import java.io.IOException;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.util.HashMap;
import java.util.Map;

public final class Store {

    private final File dir;
    private final Map<String, JsonElement> loaded = new HashMap<>();
    private int nextId = 1;

    Store(File dir) {
        this.dir = dir;
    }

    /** The content of <name>.json; a name without a file starts as an empty list (kept in memory only). */
    public synchronized JsonElement get(String name) {
        JsonElement data = loaded.get(name);
        if (data == null) {
            File file = new File(dir, name + ".json");
            try {
                data = file.exists()
                        ? new JsonParser().parse(new String(Files.readAllBytes(file.toPath()), StandardCharsets.UTF_8))
                        : new JsonArray();
            } catch (IOException e) {
                throw new IllegalStateException(e);
            }
            loaded.put(name, data);
        }
        return data;
    }

    public JsonArray list(String name) {
        return get(name).getAsJsonArray();
    }

    /** The item of list name whose field equals value, or a 404 naming what was not found. */
    public JsonObject find(String name, String field, String value) {
        for (JsonElement item : list(name)) {
            JsonElement own = item.getAsJsonObject().get(field);
            if (own != null && own.isJsonPrimitive() && own.getAsString().equals(value)) return item.getAsJsonObject();
        }
        throw new LocalServer.Fail(404, name + " " + value + " not found");
    }

    /** Appends item to list name, giving it an "_id" when it has none; returns it. */
    public synchronized JsonObject add(String name, JsonObject item) {
        if (!item.has("_id")) item.addProperty("_id", name + "-" + nextId++);
        list(name).add(item);
        return item;
    }

    /** Puts a user's public face on item: "uid", "nickname" and "avatar"; returns item. */
    public static JsonObject author(JsonObject item, JsonObject user) {
        item.add("uid", user.get("_id"));
        item.add("nickname", user.get("nickname"));
        item.add("avatar", user.get("avatar"));
        return item;
    }

    /** A copy to change without changing the stored item. */
    public static JsonObject copy(JsonObject item) {
        return new JsonParser().parse(item.toString()).getAsJsonObject();
    }

    /** The items whose fields equal every given value (compared as strings). */
    public static JsonArray filter(JsonArray items, Map<String, String> fields) {
        JsonArray result = new JsonArray();
        for (JsonElement item : items) {
            boolean all = true;
            for (Map.Entry<String, String> field : fields.entrySet()) {
                JsonElement own = item.getAsJsonObject().get(field.getKey());
                all &= own != null && own.isJsonPrimitive() && own.getAsString().equals(field.getValue());
            }
            if (all) result.add(item);
        }
        return result;
    }

    /** A "first" page (lastId null) or the "next/<lastId>" page of size items; an unknown lastId is a 404. */
    public static JsonArray after(JsonArray items, String idField, String lastId, int size) {
        int start = 0;
        if (lastId != null) {
            start = -1;
            for (int i = 0; i < items.size() && start < 0; i++) {
                JsonElement own = items.get(i).getAsJsonObject().get(idField);
                if (own != null && own.getAsString().equals(lastId)) start = i + 1;
            }
            if (start < 0) throw new LocalServer.Fail(404, idField + " " + lastId + " not found");
        }
        return slice(items, start, size);
    }

    /** How many of items come after page, which after or page took from them (0 for an empty page). */
    public static int residue(JsonArray items, JsonArray page) {
        if (page.size() == 0) return 0;
        int last = 0;
        while (items.get(last) != page.get(page.size() - 1)) last++;
        return items.size() - last - 1;
    }

    /** Page number page (counted from 1) of size items; past the end it is empty. */
    public static JsonArray page(JsonArray items, int page, int size) {
        if (page < 1) throw new LocalServer.Fail(400, "bad page " + page);
        return slice(items, (page - 1) * size, size);
    }

    private static JsonArray slice(JsonArray items, int start, int size) {
        JsonArray result = new JsonArray();
        for (int i = start; i < items.size() && i < start + size; i++) result.add(items.get(i));
        return result;
    }
}
