/*
 * Stands in for the app's servers: the number pickers' current issues and the number check-up.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalTime;
import java.time.ZoneId;
import java.time.ZonedDateTime;
import java.util.Map;

final class NumbersApi {

    /** The lotteries' sales close by Beijing time. */
    static final ZoneId CHINA = ZoneId.of("Asia/Shanghai");

    static void register(LocalServer server) {
        Store store = server.store;
        // The issue on sale; a signed-in user's plans for it use up the issue's limit.
        server.on("GET", LocalServer.COMMUNITY + "/api/issues/digit/{type}", req -> {
            JsonObject info = onSale(store, req.var("type"));
            int used = req.arg("utk") == null ? 0 : plansFor(store, StartApi.user(store, req), req.var("type"), info.get("issue").getAsString());
            info.addProperty("remainTimes", Math.max(0, sale(store, req.var("type")).get("limit").getAsInt() - used));
            return info;
        });
        // The picked numbers (red first, then blue) against every draw Results stores for the
        // lottery (its numbers: red first, then blue): how many draws each prize level would have won.
        server.on("POST", LocalServer.DF + "/api/lottery/{type}/checkup", req -> {
            JsonObject rules = store.get("numbers-checkup").getAsJsonObject().getAsJsonObject(req.var("type"));
            if (rules == null) throw new LocalServer.Fail(404, "unknown lottery " + req.var("type"));
            int reds = rules.get("red").getAsInt();
            JsonArray numbers = req.json == null ? null : req.json.getAsJsonObject().getAsJsonArray("numbers");
            if (numbers == null || numbers.size() != reds + rules.get("blue").getAsInt()) {
                throw new LocalServer.Fail(400, "numbers: " + reds + " red and " + rules.get("blue").getAsInt() + " blue");
            }
            JsonObject counts = new JsonObject();
            for (Map.Entry<String, JsonElement> prize : rules.getAsJsonObject("prizes").entrySet()) {
                counts.addProperty(prize.getValue().getAsString(), 0);
            }
            int issues = 0;
            for (JsonElement draw : ResultsApi.draws(store, req.var("type"))) {
                issues++;
                JsonArray drawn = draw.getAsJsonObject().getAsJsonArray("numbers");
                int red = 0, blue = 0;
                for (int i = 0; i < numbers.size(); i++) {
                    for (int j = 0; j < drawn.size(); j++) {
                        if ((i < reds) != (j < reds) || !drawn.get(j).equals(numbers.get(i))) continue;
                        if (i < reds) red++;
                        else blue++;
                    }
                }
                JsonElement level = rules.getAsJsonObject("prizes").get(red + "+" + blue);
                if (level != null) counts.addProperty(level.getAsString(), counts.get(level.getAsString()).getAsInt() + 1);
            }
            JsonObject info = new JsonObject();
            info.addProperty("type", req.var("type"));
            info.add("numbers", numbers);
            info.addProperty("issues", issues);
            JsonArray prizes = new JsonArray();
            for (Map.Entry<String, JsonElement> count : counts.entrySet()) {
                JsonObject prize = new JsonObject();
                prize.addProperty("name", count.getKey());
                prize.add("count", count.getValue());
                prizes.add(prize);
            }
            info.add("prizes", prizes);
            return info;
        });
    }

    /** The issue of a lottery on sale now: the first draw day whose sales close is still ahead,
     *  numbered by its year and its count of draw days, and when its sales close (epoch ms). */
    static JsonObject onSale(Store store, String type) {
        JsonObject sale = sale(store, type);
        ZonedDateTime now = ZonedDateTime.now(CHINA);
        LocalTime close = LocalTime.parse(sale.get("close").getAsString());
        LocalDate day = now.toLocalDate();
        while (!isDrawDay(sale, day) || !now.isBefore(day.atTime(close).atZone(CHINA))) day = day.plusDays(1);
        int count = 0;
        for (LocalDate d = day.withDayOfYear(1); !d.isAfter(day); d = d.plusDays(1)) if (isDrawDay(sale, d)) count++;
        JsonObject info = new JsonObject();
        info.addProperty("issue", day.getYear() * 1000 + count);
        info.addProperty("endTime", day.atTime(close).atZone(CHINA).toInstant().toEpochMilli());
        return info;
    }

    /** How many plans the user has posted for this issue of the lottery. */
    static int plansFor(Store store, JsonObject user, String type, String issue) {
        int used = 0;
        for (JsonElement post : store.list("solutions")) {
            JsonObject plan = post.getAsJsonObject().getAsJsonObject(type);
            if (user.get("_id").equals(post.getAsJsonObject().get("uid")) && plan != null
                    && issue.equals(plan.get("issue").getAsString())) used++;
        }
        return used;
    }

    static JsonObject sale(Store store, String type) {
        JsonElement sale = store.get("numbers-issues").getAsJsonObject().get(type);
        if (sale == null) throw new LocalServer.Fail(404, "unknown lottery " + type);
        return sale.getAsJsonObject();
    }

    private static boolean isDrawDay(JsonObject sale, LocalDate day) {
        for (JsonElement weekday : sale.getAsJsonArray("days")) if (weekday.getAsInt() == day.getDayOfWeek().getValue()) return true;
        return false;
    }
}
