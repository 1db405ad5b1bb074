/*
 * Stands in for the app's servers: the rankings and chart details.
 *
 * The rankings are computed from list "charts-records": each expert's record per period (week,
 * month, all), with per board [plans, hits] and the sport plans' profitRate. An expert ranks by
 * hit rate (hits / plans), then by hits; experts without a record on a board are not ranked there.
 * Pages hold 5 experts, as many as the rankings screen has rows. The circle's leaderboard
 * (ranks/main) is served by PeopleApi, from the community's plans.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Comparator;
import java.util.List;

final class ChartsApi {

    static final int PAGE = 5;
    static final List<String> BOARDS = Arrays.asList("sport", "ssq", "dlt", "fc3d", "pl3", "bluemaster");

    static void register(LocalServer server) {
        Store store = server.store;
        String rank = LocalServer.GAMBLE + "/api/api/gamble/solutions/rank/";
        server.on("GET", rank + "sport/{period}/{page}", req ->
                charts(ranked(store, "sport", period(req, "week", "all")), page(req), "sport"));
        server.on("GET", rank + "digit/{board}/{period}/{page}", req -> {
            if (!req.var("board").equals("jh") && !req.var("board").equals("sh")) {
                throw new LocalServer.Fail(404, "unknown board " + req.var("board"));
            }
            return charts(ranked(store, req.var("board"), period(req, "week", "all")), page(req), "digit");
        });
        String ranks = LocalServer.COMMUNITY + "/api/ranks/";
        server.on("GET", ranks + "{type}/{period}/{page}", req -> {
            if (!BOARDS.contains(req.var("type"))) throw new LocalServer.Fail(404, "unknown chart " + req.var("type"));
            List<JsonObject> ranked = ranked(store, req.var("type"), period(req, "week", "month"));
            int page = page(req);
            JsonArray list = new JsonArray();
            for (int i = (page - 1) * PAGE; i < ranked.size() && i < page * PAGE; i++) list.add(row(ranked.get(i), req.var("type")));
            JsonObject chart = new JsonObject();
            chart.addProperty("residue", Math.max(0, ranked.size() - page * PAGE));
            chart.add("info", info(store, req, ranked(store, req.var("type"), "week"), ranked(store, req.var("type"), "month")));
            chart.add("list", list);
            return chart;
        });
    }

    /** The signed-in user's own standing (none for a visitor): avatar and week and month rank. */
    private static JsonObject info(Store store, LocalServer.Req req, List<JsonObject> week, List<JsonObject> month) {
        JsonObject info = new JsonObject();
        if (req.arg("utk") == null) return info;
        JsonObject user = StartApi.user(store, req);
        info.add("avatar", user.get("avatar"));
        for (List<JsonObject> ranked : Arrays.asList(week, month)) {
            JsonObject none = row(new JsonObject(), null);
            none.addProperty("ranking", 0); // not ranked: no plan on this board in the period
            info.add(ranked == week ? "weekRank" : "monthRank", none);
            for (int i = 0; i < ranked.size(); i++) {
                if (!ranked.get(i).get("uid").equals(user.get("_id"))) continue;
                JsonObject rank = row(ranked.get(i), req.var("type"));
                rank.addProperty("ranking", i + 1);
                info.add(ranked == week ? "weekRank" : "monthRank", rank);
            }
        }
        return info;
    }

    private static String period(LocalServer.Req req, String... known) {
        if (!Arrays.asList(known).contains(req.var("period"))) throw new LocalServer.Fail(404, "unknown period " + req.var("period"));
        return req.var("period");
    }

    private static int page(LocalServer.Req req) {
        try {
            if (Integer.parseInt(req.var("page")) > 0) return Integer.parseInt(req.var("page"));
        } catch (NumberFormatException ignored) {
            // answered below
        }
        throw new LocalServer.Fail(400, "bad page " + req.var("page"));
    }

    private static double rate(JsonObject record, String board) {
        JsonArray plans = record.getAsJsonArray(board);
        return plans.get(0).getAsInt() == 0 ? 0 : plans.get(1).getAsDouble() / plans.get(0).getAsInt();
    }

    /** The records of a period with the board, best hit rate first, then most hits. */
    private static List<JsonObject> ranked(Store store, String board, String period) {
        List<JsonObject> ranked = new ArrayList<>();
        for (JsonElement record : store.list("charts-records")) {
            JsonObject own = record.getAsJsonObject();
            if (own.get("period").getAsString().equals(period) && own.has(board)) ranked.add(own);
        }
        ranked.sort(Comparator.comparingDouble((JsonObject record) -> -rate(record, board))
                .thenComparingInt(record -> -record.getAsJsonArray(board).get(1).getAsInt()));
        return ranked;
    }

    /** A ranked expert as the circle's charts show one. */
    private static JsonObject row(JsonObject record, String board) {
        JsonObject row = new JsonObject();
        JsonObject display = new JsonObject();
        display.addProperty("desc", "命中率");
        row.add("display", display);
        if (board == null) return row;
        row.add("nickname", record.get("nickname"));
        row.add("avatar", record.get("avatar"));
        row.add("hasNew", record.get("hasNew"));
        row.add("count", record.getAsJsonArray(board).get(0));
        row.add("bonusCount", record.getAsJsonArray(board).get(1));
        row.addProperty("rate", rate(record, board));
        display.addProperty("rate", rate(record, board));
        return row;
    }

    /** A page of a ranking as the rankings screen reads it (ChartsInfo). */
    private static JsonObject charts(List<JsonObject> ranked, int page, String kind) {
        JsonArray list = new JsonArray();
        for (int i = (page - 1) * PAGE; i < ranked.size() && i < page * PAGE; i++) {
            JsonObject record = ranked.get(i), unit = new JsonObject();
            for (String field : new String[]{"uid", "nickname", "avatar", "hasNew"}) unit.add(field, record.get(field));
            if (kind.equals("sport")) {
                unit.add("total", record.getAsJsonArray("sport").get(0));
                unit.add("bonus", record.getAsJsonArray("sport").get(1));
                unit.add("profitRate", record.get("profitRate"));
                unit.addProperty("issueRate", rate(record, "sport"));
            } else {
                unit.addProperty("jRate", record.has("jh") ? rate(record, "jh") : -1);
                unit.addProperty("sRate", record.has("sh") ? rate(record, "sh") : -1);
            }
            list.add(unit);
        }
        JsonObject charts = new JsonObject();
        charts.addProperty("currentPage", page);
        charts.addProperty("totalPageCount", (ranked.size() + PAGE - 1) / PAGE);
        charts.add("list", list);
        return charts;
    }
}
