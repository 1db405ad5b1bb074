/*
 * Stands in for the app's servers: live scores, match recommendations, match details and bet lists.
 * Matches come from matches-football.json and matches-basketball.json; a match is dated by "date"
 * or by "day" (days from today), and its issue is that date, the weekday (1 = Monday) and "number".
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.time.LocalDate;
import java.time.LocalDateTime;
import java.time.ZoneId;
import java.time.format.DateTimeFormatter;
import java.time.format.DateTimeParseException;
import java.util.ArrayList;
import java.util.List;
import java.util.TreeSet;

final class MatchesApi {

    /** Plans a user may send a week; the bet lists answer it as remainTimes. */
    static final int WEEKLY_PLANS = 5;
    private static final String WEEKDAYS = "一二三四五六日";

    static void register(LocalServer server) {
        Store store = server.store;
        server.on("GET", LocalServer.DF + "/api/now/{sport}/", req -> onDay(matches(store, req.var("sport")), LocalDate.now()));
        server.on("GET", LocalServer.DF + "/api/{sport}/schedule/selectDate", req -> {
            TreeSet<String> days = new TreeSet<>();
            for (JsonObject match : matches(store, req.var("sport"))) {
                if (!date(match).isBefore(LocalDate.now().minusWeeks(1))) days.add(date(match).toString());
            }
            return days.descendingSet();
        });
        server.on("GET", LocalServer.DF + "/api/{sport}/schedule/date/{date}", req -> {
            try {
                return onDay(matches(store, req.var("sport")), LocalDate.parse(req.var("date")));
            } catch (DateTimeParseException e) {
                throw new LocalServer.Fail(400, "bad date " + req.var("date"));
            }
        });
        server.on("GET", LocalServer.DC + "/api/basketball/{issue}", req -> basketball(store, req.var("issue")));
        server.on("GET", LocalServer.DC + "/api/basketball/{issue}/history/app", req -> history(store, req.var("issue")));
        server.on("GET", LocalServer.DC + "/api/basketball/{issue}/live/app", req -> {
            JsonObject match = basketball(store, req.var("issue"));
            JsonObject live = match.has("live") ? match.getAsJsonObject("live") : new JsonObject();
            for (String part : new String[]{"score", "player", "stat"}) {
                if (!live.has(part)) live.add(part, sides(new JsonArray(), new JsonArray()));
            }
            for (String field : new String[]{"home", "guest", "matchState", "homeScore", "guestScore", "remainTime"}) {
                if (match.has(field)) live.add(field, match.get(field));
            }
            return live;
        });
        server.on("GET", LocalServer.DC + "/api/basketball/{issue}/odds/{play}", req -> odds(basketball(store, req.var("issue")), req.var("play")));
        server.on("GET", LocalServer.COMMUNITY + "/api/issues/jczq", req -> betList(matches(store, "football"), true));
        server.on("GET", LocalServer.COMMUNITY + "/api/issues/jclq", req -> betList(matches(store, "basketball"), false));
        server.on("GET", LocalServer.COMMUNITY + "/api/betinfos/jczq/{date}", req -> {
            JsonArray list;
            try {
                list = onDay(matches(store, "football"), LocalDate.parse(req.var("date")));
            } catch (DateTimeParseException e) {
                throw new LocalServer.Fail(400, "bad date " + req.var("date"));
            }
            for (JsonElement item : list) {
                JsonObject match = item.getAsJsonObject(), betInfo = new JsonObject();
                betInfo.add("spf", shares(match.getAsJsonObject("odds").getAsJsonArray("spf")));
                betInfo.add("rqspf", shares(match.getAsJsonObject("odds").getAsJsonArray("rqspf")));
                int plans = PeopleApi.plansPicking(store, match.get("issue").getAsString()).size();
                betInfo.addProperty("spfCount", plans);
                betInfo.addProperty("rqspfCount", plans);
                match.add("betInfo", betInfo);
            }
            JsonObject answer = new JsonObject();
            answer.add("list", list);
            return answer;
        });
    }

    /** The matches of a sport ("football" or "basketball"), each a copy dated and numbered. */
    static List<JsonObject> matches(Store store, String sport) {
        if (!sport.equals("football") && !sport.equals("basketball")) throw new LocalServer.Fail(404, "no sport " + sport);
        List<JsonObject> matches = new ArrayList<>();
        for (JsonElement item : store.list("matches-" + sport)) {
            JsonObject match = Store.copy(item.getAsJsonObject());
            LocalDate date = date(match);
            match.addProperty("issue", date.format(DateTimeFormatter.BASIC_ISO_DATE) + date.getDayOfWeek().getValue()
                    + match.get("number").getAsString());
            match.addProperty("matchTime", date + " " + match.get("time").getAsString() + ":00");
            match.addProperty("displayTime", "周" + WEEKDAYS.charAt(date.getDayOfWeek().getValue() - 1) + match.get("number").getAsString());
            matches.add(match);
        }
        return matches;
    }

    private static LocalDate date(JsonObject match) {
        return match.has("date") ? LocalDate.parse(match.get("date").getAsString())
                : LocalDate.now().plusDays(match.get("day").getAsInt());
    }

    private static JsonArray onDay(List<JsonObject> matches, LocalDate day) {
        JsonArray result = new JsonArray();
        for (JsonObject match : matches) {
            if (date(match).equals(day)) {
                match.remove("live");
                match.remove("companies");
                result.add(match);
            }
        }
        return result;
    }

    private static JsonObject basketball(Store store, String issue) {
        for (JsonObject match : matches(store, "basketball")) {
            if (match.get("issue").getAsString().equals(issue)) return match;
        }
        throw new LocalServer.Fail(404, "match " + issue + " not found");
    }

    private static JsonObject sides(JsonElement home, JsonElement guest) {
        JsonObject sides = new JsonObject();
        sides.add("home", home);
        sides.add("guest", guest);
        return sides;
    }

    /** Head-to-head and recent finished games of both teams before the match, and their games to come. */
    private static JsonObject history(Store store, String issue) {
        JsonObject match = basketball(store, issue);
        String home = match.get("home").getAsString(), guest = match.get("guest").getAsString();
        double line = match.has("dxf") ? match.get("dxf").getAsDouble() : 0;
        List<JsonObject> past = new ArrayList<>(), future = new ArrayList<>();
        for (JsonObject other : matches(store, "basketball")) {
            int order = other.get("matchTime").getAsString().compareTo(match.get("matchTime").getAsString());
            if (order < 0 && other.get("matchState").getAsInt() == -1) past.add(other);
            if (order > 0 && other.get("matchState").getAsInt() == 0) future.add(other);
        }
        past.sort((a, b) -> b.get("matchTime").getAsString().compareTo(a.get("matchTime").getAsString()));
        JsonObject history = new JsonObject();
        history.add("match", sides(match.get("home"), match.get("guest")));
        history.add("against", games(past, home, guest, line));
        history.add("recent", sides(games(past, home, null, line), games(past, guest, null, line)));
        history.add("future", sides(fixtures(future, home), fixtures(future, guest)));
        return history;
    }

    /** The games of team (against other, when given) with a summary from team's side. */
    private static JsonObject games(List<JsonObject> past, String team, String other, double line) {
        JsonArray list = new JsonArray();
        int win = 0, df = 0;
        for (JsonObject game : past) {
            boolean atHome = game.get("home").getAsString().equals(team);
            String opponent = (atHome ? game.get("guest") : game.get("home")).getAsString();
            if (!atHome && !game.get("guest").getAsString().equals(team) || other != null && !opponent.equals(other)) continue;
            int homeScore = game.get("homeScore").getAsInt(), guestScore = game.get("guestScore").getAsInt();
            JsonObject item = new JsonObject();
            for (String field : new String[]{"home", "guest", "homeScore", "guestScore"}) item.add(field, game.get(field));
            list.add(item);
            if (atHome == homeScore > guestScore) win++;
            if (homeScore + guestScore > line) df++;
        }
        JsonObject summary = new JsonObject();
        summary.addProperty("all", list.size());
        summary.addProperty("win", win);
        summary.addProperty("lose", list.size() - win);
        summary.addProperty("df", df);
        summary.addProperty("xf", list.size() - df);
        JsonObject games = new JsonObject();
        games.add("summary", summary);
        games.add("list", list);
        return games;
    }

    private static JsonArray fixtures(List<JsonObject> future, String team) {
        JsonArray list = new JsonArray();
        for (JsonObject game : future) {
            if (!game.get("home").getAsString().equals(team) && !game.get("guest").getAsString().equals(team)) continue;
            JsonObject item = new JsonObject();
            for (String field : new String[]{"matchTime", "league", "home", "guest"}) item.add(field, game.get(field));
            list.add(item);
        }
        return list;
    }

    /** Each company's odds of one play (sf, rfsf or dxf): now, first, the trend and the first return ratio. */
    private static JsonArray odds(JsonObject match, String play) {
        if (!play.equals("sf") && !play.equals("rfsf") && !play.equals("dxf")) throw new LocalServer.Fail(404, "no play " + play);
        JsonArray result = new JsonArray();
        if (!match.has("companies")) return result;
        for (JsonElement element : match.getAsJsonArray("companies")) {
            JsonObject company = element.getAsJsonObject(), odds = company.getAsJsonObject(play);
            JsonObject item = Store.copy(odds);
            item.add("companyName", company.get("companyName"));
            JsonArray now = odds.getAsJsonArray("odds"), first = odds.getAsJsonArray("firstOdds"), trend = new JsonArray();
            double inverse = 0;
            for (int i = 0; i < now.size(); i++) {
                trend.add((int) Math.signum(now.get(i).getAsDouble() - first.get(i).getAsDouble()));
                inverse += 1 / first.get(i).getAsDouble();
            }
            item.add("oddsTrend", trend);
            item.addProperty("firstReturnRatio", String.format("%.2f%%", 100 / inverse));
            result.add(item);
        }
        return result;
    }

    /** How the odds share out a match's chances, in percent: {win, draw, lose} (no draw for two odds). */
    private static JsonObject shares(JsonArray odds) {
        double inverse = 0;
        for (JsonElement odd : odds) inverse += 1 / odd.getAsDouble();
        JsonObject shares = new JsonObject();
        String[] names = odds.size() == 3 ? new String[]{"win", "draw", "lose"} : new String[]{"win", "lose"};
        for (int i = 0; i < names.length; i++) {
            shares.addProperty(names[i], Math.round(100 / odds.get(i).getAsDouble() / inverse) / 100.0);
        }
        return shares;
    }

    /** The matches not started from today on, by day, with their odds as the bet lists read them. */
    private static JsonObject betList(List<JsonObject> matches, boolean football) {
        JsonArray days = new JsonArray();
        JsonObject day = null;
        matches.sort((a, b) -> a.get("matchTime").getAsString().compareTo(b.get("matchTime").getAsString()));
        for (JsonObject match : matches) {
            LocalDate date = date(match);
            if (match.get("matchState").getAsInt() != 0 || date.isBefore(LocalDate.now())) continue;
            long midnight = date.atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli();
            if (day == null || day.get("day").getAsLong() != midnight) {
                day = new JsonObject();
                day.addProperty("day", midnight);
                day.addProperty("displayDay", date + " 星期" + WEEKDAYS.charAt(date.getDayOfWeek().getValue() - 1));
                day.add("issues", new JsonArray());
                days.add(day);
            }
            long matchTime = kickoff(match);
            JsonObject odds = match.getAsJsonObject("odds"), item = new JsonObject();
            item.addProperty("issue", match.get("issue").getAsLong());
            item.addProperty("matchTime", matchTime);
            item.addProperty("endTime", matchTime - 10 * 60 * 1000);
            item.add("homeTeam", match.get("home"));
            item.add("guestTeam", match.get("guest"));
            item.add("league", match.get("league"));
            item.addProperty("displayIssue", match.get("displayTime").getAsString().substring(0, 2) + " " + match.get("number").getAsString());
            item.addProperty("displayMatchTime", match.get("matchTime").getAsString().substring(5, 16));
            if (football) {
                item.add("concede", match.get("letGoal"));
                item.add("spfOdds", odds.get("spf"));
                item.add("rqspfOdds", odds.get("rqspf"));
            } else {
                item.add("concede", match.get("rf"));
                item.addProperty("dxfBase", match.get("dxf").getAsString());
                item.add("sfOdds", odds.get("sf"));
                item.add("rfsfOdds", odds.get("rfsf"));
                item.add("dxfOdds", odds.get("dxf"));
            }
            day.getAsJsonArray("issues").add(item);
        }
        JsonObject answer = new JsonObject();
        answer.addProperty("remainTimes", WEEKLY_PLANS);
        answer.add("days", days);
        return answer;
    }

    /** A match's kick-off ("yyyy-MM-dd HH:mm:ss") in milliseconds, as the app's plans and bet lists carry it. */
    static long kickoff(JsonObject match) {
        return LocalDateTime.parse(match.get("matchTime").getAsString().replace(' ', 'T'))
                .atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
    }
}
