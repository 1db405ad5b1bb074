/*
 * Stands in for the app's servers: the draw results: results lobby, result lists and details, high-frequency and sport results.
 *
 * Lists this class keeps in the Store (others may read them):
 * - "results-games": one item per game, {"game", "name", "cycle", "group"}; group is "digit" (number
 *   games), "sporttery" (sport games) or a high-frequency group ("11x5", "k3", "ssc", "klsf").
 * - "results-draws": the draws of the number games, the football pools (sfc, scjqc, lcbqc) and the
 *   high-frequency games, newest first per game: {"game", "issue", "time" ("yyyy-MM-dd HH:mm"),
 *   "numbers" (strings, e.g. ssq's six red balls then the blue one), "sale", "pool",
 *   "details" [{"awards", "count", "bonus"}], optional "sjh", "luckyBlue", "matches"}.
 *   draws(store, game) gives one game's draws, newest first.
 * - "results-jczq", "results-jclq": matches with "daysAgo" (the match day counted back from the day
 *   the server runs) and "kickoff"; "results-dc", "results-dcsfgg": matches by "issue", newest first.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.format.DateTimeParseException;
import java.time.temporal.ChronoUnit;
import java.util.Collections;

final class ResultsApi {

    static final int PAGE = 10;

    static void register(LocalServer server) {
        Store store = server.store;
        server.on("GET", StartApi.API + "lottery/hall4", req -> lobby(store));
        server.on("GET", StartApi.API + "lottery/{game}/first", req -> page(store, req.var("game"), null));
        server.on("GET", StartApi.API + "lottery/{game}/next/{issue}", req -> page(store, req.var("game"), req.var("issue")));
        server.on("GET", StartApi.API + "lottery/{game}/issue/{issue}", req -> {
            JsonArray draw = Store.filter(draws(store, req.var("game")), Collections.singletonMap("issue", req.var("issue")));
            return draw.size() == 0 ? fail(req.var("game") + " issue " + req.var("issue") + " not found") : draw.get(0);
        });
        server.on("GET", StartApi.API + "v2/lottery/{game}/date/{date}", req -> {
            JsonArray day = new JsonArray();
            for (JsonElement draw : draws(store, req.var("game"))) {
                if (draw.getAsJsonObject().get("time").getAsString().startsWith(date(req.var("date")).toString())) day.add(draw);
            }
            JsonObject list = new JsonObject();
            list.addProperty("residue", 0);
            list.add("list", day);
            return list;
        });
        server.on("GET", StartApi.API + "lottery/{type}/date/{date}", req -> {
            switch (req.var("type")) {
                case "jczq":
                case "jclq":
                    return day(store, req.var("type"), date(req.var("date")));
                case "dc":
                case "dcsfgg":
                    return issue(store, req.var("type"), req.var("date"));
                default:
                    return fail("unknown type " + req.var("type"));
            }
        });
    }

    /** One game's draws, newest first; an unknown game is a 404. */
    static JsonArray draws(Store store, String game) {
        store.find("results-games", "game", game);
        return Store.filter(store.list("results-draws"), Collections.singletonMap("game", game));
    }

    private static Object fail(String message) {
        throw new LocalServer.Fail(404, message);
    }

    private static LocalDate date(String text) {
        try {
            return LocalDate.parse(text);
        } catch (DateTimeParseException e) {
            throw new LocalServer.Fail(400, "bad date " + text);
        }
    }

    /** A page of past draws after issue (the first page without one), with the count left after it. */
    private static JsonObject page(Store store, String game, String issue) {
        JsonArray all = draws(store, game);
        JsonArray list = Store.after(all, "issue", issue, PAGE);
        JsonObject page = new JsonObject();
        page.addProperty("residue", Store.after(all, "issue", issue, all.size()).size() - list.size());
        page.add("list", list);
        return page;
    }

    /** The matches of a day, their time and issue completed with that day's date. */
    private static JsonArray day(Store store, String type, LocalDate date) {
        long daysAgo = ChronoUnit.DAYS.between(date, LocalDate.now());
        JsonArray day = new JsonArray();
        for (JsonElement item : store.list("results-" + type)) {
            JsonObject match = Store.copy(item.getAsJsonObject());
            if (match.remove("daysAgo").getAsLong() != daysAgo) continue;
            match.addProperty("match", date + " " + match.remove("kickoff").getAsString());
            match.addProperty("issue", date.toString().replace("-", "") + match.get("issue").getAsString());
            day.add(match);
        }
        return day;
    }

    /** The matches of one issue (an unknown issue is a 404) and every issue that can be picked. */
    private static JsonObject issue(Store store, String type, String issue) {
        JsonArray issues = new JsonArray();
        for (JsonElement match : store.list("results-" + type)) {
            if (!issues.contains(match.getAsJsonObject().get("issue"))) issues.add(match.getAsJsonObject().get("issue"));
        }
        JsonArray list = Store.filter(store.list("results-" + type), Collections.singletonMap("issue", issue));
        if (list.size() == 0) fail(type + " issue " + issue + " not found");
        JsonObject result = new JsonObject();
        result.add("issues", issues);
        result.add("list", list);
        return result;
    }

    /**
     * The latest draw of every game: "digit" and "sporttery" map a game to it, each high-frequency
     * group lists its games' latest draws. jczq and jclq give their latest match day, dc and dcsfgg
     * their latest issue, with the count of matches and of those finished.
     */
    private static JsonObject lobby(Store store) {
        JsonObject lobby = new JsonObject();
        lobby.add("digit", new JsonObject());
        lobby.add("sporttery", new JsonObject());
        for (JsonElement item : store.list("results-games")) {
            JsonObject game = item.getAsJsonObject();
            String code = game.get("game").getAsString(), group = game.get("group").getAsString();
            JsonObject latest = new JsonObject();
            JsonArray matches = new JsonArray();
            if (code.equals("jczq") || code.equals("jclq")) {
                for (int daysAgo = 0; daysAgo < 7 && matches.size() == 0; daysAgo++) {
                    latest.addProperty("time", LocalDate.now().minusDays(daysAgo).toString());
                    matches = day(store, code, LocalDate.now().minusDays(daysAgo));
                }
            } else if (code.equals("dc") || code.equals("dcsfgg")) {
                latest.add("issue", store.list("results-" + code).get(0).getAsJsonObject().get("issue"));
                matches = issue(store, code, latest.get("issue").getAsString()).getAsJsonArray("list");
            } else {
                JsonArray draws = draws(store, code);
                if (draws.size() > 0) latest = Store.copy(draws.get(0).getAsJsonObject());
            }
            if (matches.size() > 0) {
                int finished = 0;
                for (JsonElement match : matches) {
                    finished += match.getAsJsonObject().has("full") || match.getAsJsonObject().has("score") ? 1 : 0;
                }
                latest.addProperty("total", matches.size());
                latest.addProperty("finished", finished);
            }
            latest.add("game", game.get("game"));
            latest.add("name", game.get("name"));
            latest.add("cycle", game.get("cycle"));
            if (group.equals("digit") || group.equals("sporttery")) {
                lobby.getAsJsonObject(group).add(code, latest);
            } else {
                if (!lobby.has(group)) lobby.add(group, new JsonArray());
                lobby.getAsJsonArray(group).add(latest);
            }
        }
        return lobby;
    }
}
