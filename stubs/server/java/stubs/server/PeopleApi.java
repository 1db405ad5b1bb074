/*
 * Stands in for the app's servers: the community's people: sheets and home pages, fans and follows, circle messages, leaderboard, recommendations.
 * Store list "follows": {"_id", "uid": follower's user _id, "target": followed user's _id}, one item per
 * follow, newest last (follows.json).
 * Plans are list "solutions", chat posts list "chats" and comments list "circle-comments" (Circle's);
 * a plan is "sport" when it holds jczq or jclq, "digit" when it holds ssq, dlt, fc3d or pl3, and it won
 * when its game's status is "bonus" or it has a prize. Standings are computed from the plans.
 */
package stubs.server;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;
import com.google.gson.JsonObject;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Calendar;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;

final class PeopleApi {

    static final String API = LocalServer.COMMUNITY + "/api/";
    static final int SIZE = 10;
    static final List<String> SPORT = Arrays.asList("jczq", "jclq"), DIGIT = Arrays.asList("ssq", "dlt", "fc3d", "pl3");
    static final long DAY = 24 * 3600 * 1000L;

    static void register(LocalServer server) {
        Store store = server.store;
        PeopleApi people = new PeopleApi(store);
        people.seed();
        for (String path : new String[]{"users/interests/{uid}", "community/user/interests/{uid}"}) {
            server.on("PUT", API + path, req -> people.follow(req, true));
            server.on("PUT", API + path + "/cancel", req -> people.follow(req, false));
        }
        for (String method : new String[]{"GET", "POST"}) {
            server.on(method, API + "community/user/relationship/count/{uid}", req -> {
                JsonObject info = people.info(req.var("uid"), req);
                JsonObject count = new JsonObject();
                count.add("interestCount", info.get("interestCount"));
                count.add("fanCount", info.get("fansCount"));
                count.add("isInterest", info.get("isInterest"));
                return count;
            });
        }
        server.on("GET", API + "users/interests/posts", req -> people.shown(people.followedPlans(req), null, req));
        server.on("GET", API + "users/interests/posts/next/{id}", req -> people.shown(people.followedPlans(req), req.var("id"), req));
        server.on("GET", API + "users/interests/recommend", req -> people.recommendPeople(req));
        server.on("GET", API + "users/{uid}/info", req -> people.info(req.var("uid"), req));
        server.on("GET", API + "users/{uid}/chats", req -> people.shown(people.posts("chats", req.var("uid"), null), null, req));
        server.on("GET", API + "users/{uid}/chats/next/{id}", req -> people.shown(people.posts("chats", req.var("uid"), null), req.var("id"), req));
        server.on("GET", API + "users/{uid}/solutions/{kind}", req -> people.sheetPlans(req.var("uid"), req.var("kind"), null, req));
        server.on("GET", API + "users/{uid}/solutions/{kind}/next/{id}", req -> people.sheetPlans(req.var("uid"), req.var("kind"), req.var("id"), req));
        server.on("POST", API + "community/users/{uid}/posts/first", req -> people.homepage(server, req, null));
        server.on("POST", API + "community/users/{uid}/posts/next/{id}", req -> people.homepage(server, req, req.var("id")));
        server.on("GET", API + "users/{uid}/{type}", req -> people.followList(req, null));
        server.on("GET", API + "users/{uid}/{type}/next/{id}", req -> people.followList(req, req.var("id")));
        server.on("GET", API + "notices/{type}", req -> people.page(people.notices(req), null));
        server.on("GET", API + "notices/{type}/next/{id}", req -> people.page(people.notices(req), req.var("id")));
        server.on("GET", API + "solutions/list/jczq/{issue}", req -> people.shown(people.matchPlans(req.var("issue")), null, req));
        server.on("GET", API + "solutions/list/jczq/{issue}/next/{id}", req -> people.shown(people.matchPlans(req.var("issue")), req.var("id"), req));
        for (String kind : new String[]{"sport", "digit"}) {
            server.on("GET", API + "solutions/" + kind, req -> people.shown(people.plans(people.kind(kind)), null, req));
            server.on("GET", API + "solutions/" + kind + "/next/{id}", req -> people.shown(people.plans(people.kind(kind)), req.var("id"), req));
        }
        server.on("GET", API + "recommend/{kind}", req -> people.recommend(people.kind(req.var("kind")), null, req));
        server.on("GET", API + "recommend/next/{id}", req -> {
            boolean sport = people.recommended(SPORT).contains(store.find("solutions", "_id", req.var("id")));
            return people.recommend(sport ? SPORT : DIGIT, req.var("id"), req);
        });
        server.on("GET", API + "ranks/main", req -> people.leaderboard()); // Charts reads it from here too
    }

    private final Store store;

    private PeopleApi(Store store) {
        this.store = store;
    }

    /** The signed-in user's _id, or null for a visitor. */
    private String viewer(LocalServer.Req req) {
        return req.arg("utk") == null ? null : StartApi.user(store, req).get("_id").getAsString();
    }

    private boolean follows(String uid, String target) {
        for (JsonElement follow : store.list("follows")) {
            JsonObject f = follow.getAsJsonObject();
            if (f.get("uid").getAsString().equals(uid) && f.get("target").getAsString().equals(target)) return true;
        }
        return false;
    }

    private Object follow(LocalServer.Req req, boolean on) {
        String me = StartApi.user(store, req).get("_id").getAsString(), target = req.var("uid");
        store.find("users", "_id", target);
        if (me.equals(target)) throw new LocalServer.Fail(400, "不能关注自己");
        synchronized (store) {
            JsonArray follows = store.list("follows");
            for (int i = follows.size() - 1; i >= 0; i--) {
                JsonObject f = follows.get(i).getAsJsonObject();
                if (f.get("uid").getAsString().equals(me) && f.get("target").getAsString().equals(target)) follows.remove(i);
            }
            if (on) {
                JsonObject follow = new JsonObject();
                follow.addProperty("uid", me);
                follow.addProperty("target", target);
                store.add("follows", follow);
            }
        }
        JsonObject ok = new JsonObject();
        ok.addProperty("status", "ok");
        ok.addProperty("statusCode", 200);
        return ok;
    }

    /** CircleUserInfo: counts, and whether the signed-in viewer follows the user. */
    private JsonObject info(String uid, LocalServer.Req req) {
        JsonObject user = store.find("users", "_id", uid), info = new JsonObject();
        int fans = 0, interests = 0;
        for (JsonElement follow : store.list("follows")) {
            fans += follow.getAsJsonObject().get("target").getAsString().equals(uid) ? 1 : 0;
            interests += follow.getAsJsonObject().get("uid").getAsString().equals(uid) ? 1 : 0;
        }
        String viewer = viewer(req);
        Store.author(info, user);
        info.addProperty("fansCount", fans);
        info.addProperty("interestCount", interests);
        info.addProperty("isInterest", viewer != null && follows(viewer, uid));
        return info;
    }

    /** FocusFansInfo: the user's fans or followed users, newest follow first, paged by the follow's _id. */
    private Object followList(LocalServer.Req req, String lastId) {
        String uid = req.var("uid"), type = req.var("type"), viewer = viewer(req);
        if (!type.equals("fans") && !type.equals("interests")) throw new LocalServer.Fail(404, "no list " + type);
        store.find("users", "_id", uid);
        boolean fans = type.equals("fans");
        JsonArray rows = new JsonArray(), follows = store.list("follows");
        for (int i = follows.size() - 1; i >= 0; i--) {
            JsonObject f = follows.get(i).getAsJsonObject();
            if (!f.get(fans ? "target" : "uid").getAsString().equals(uid)) continue;
            String other = f.get(fans ? "uid" : "target").getAsString();
            JsonObject user = store.find("users", "_id", other), row = new JsonObject();
            row.add("_id", f.get("_id"));
            Store.author(row, user);
            row.addProperty("unfoucus", viewer == null || !follows(viewer, other));
            rows.add(row);
        }
        return page(rows, lastId);
    }

    /** {residue, list}: size items after lastId (the first ones for null); an unknown lastId is a 404. */
    private JsonObject page(JsonArray items, String lastId) {
        JsonArray list = Store.after(items, "_id", lastId, SIZE);
        JsonObject page = new JsonObject();
        page.addProperty("residue", Store.residue(items, list));
        page.add("list", list);
        return page;
    }

    /** A page of stored posts, each as Circle's reads answer it (likes and comment counts added). */
    private JsonObject shown(JsonArray items, String lastId, LocalServer.Req req) {
        JsonObject page = page(items, lastId);
        JsonArray list = new JsonArray();
        for (JsonElement item : page.getAsJsonArray("list")) list.add(CircleApi.post(store, req, item.getAsJsonObject()));
        page.add("list", list);
        return page;
    }

    /** CirclePostListInfo: a page of the user's chats in the older CirclePostItemInfo shape. */
    private JsonObject homepage(LocalServer server, LocalServer.Req req, String lastId) {
        store.find("users", "_id", req.var("uid"));
        JsonObject page = page(posts("chats", req.var("uid"), null), lastId);
        return CircleApi.list(server, req, page.getAsJsonArray("list"), page.get("residue").getAsInt());
    }

    private static long time(JsonElement item) {
        JsonElement time = item.getAsJsonObject().get("submitTime");
        return time == null ? 0 : time.getAsLong();
    }

    /** Items of list name by uid (any for null) matching the game kinds (any for null), newest first. */
    private JsonArray posts(String name, String uid, List<String> kinds) {
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement item : store.list(name)) {
            JsonObject post = item.getAsJsonObject();
            if ((uid == null || post.get("uid").getAsString().equals(uid)) && (kinds == null || game(post, kinds) != null)) found.add(item);
        }
        found.sort(Comparator.comparingLong(PeopleApi::time).reversed());
        JsonArray posts = new JsonArray();
        for (JsonElement item : found) posts.add(item);
        return posts;
    }

    private List<String> kind(String kind) {
        if (kind.equals("sport")) return SPORT;
        if (kind.equals("digit")) return DIGIT;
        throw new LocalServer.Fail(404, "no plans of kind " + kind);
    }

    private JsonArray plans(List<String> kinds) {
        return posts("solutions", null, kinds);
    }

    /** The plan's game object of one of the kinds, or null. */
    private static JsonObject game(JsonObject plan, List<String> kinds) {
        for (String kind : kinds) if (plan.has(kind) && plan.get(kind).isJsonObject()) return plan.getAsJsonObject(kind);
        return null;
    }

    private static String status(JsonObject game) {
        return game.has("status") ? game.get("status").getAsString() : "init";
    }

    private static boolean won(JsonObject game) {
        return status(game).equals("bonus") || (game.has("prize") && game.get("prize").getAsDouble() > 0)
                || (game.has("bonus") && game.get("bonus").isJsonPrimitive() && game.get("bonus").getAsDouble() > 0);
    }

    /** CircleSheetPlanInfo / CircleSheetPlanDigitInfo: one page of the user's plans of a kind, with the standing. */
    private Object sheetPlans(String uid, String kind, String lastId, LocalServer.Req req) {
        store.find("users", "_id", uid);
        List<String> kinds = kind(kind);
        JsonObject page = shown(posts("solutions", uid, kinds), lastId, req), rank = new JsonObject();
        if (kinds == SPORT) {
            rank.add("sport", standing(uid, SPORT));
        } else {
            for (String game : DIGIT) rank.add(game, standing(uid, Arrays.asList(game)));
            JsonObject blue = new JsonObject();
            int[] picks = bluePicks(uid);
            blue.addProperty("count", picks[0]);
            blue.addProperty("bonusCount", picks[1]);
            rank.add("bluemaster", blue);
        }
        page.add("rank", rank);
        return page;
    }

    /** count settled plans, bonusCount won, rate, combo (won in a row, newest first), week and month places. */
    private JsonObject standing(String uid, List<String> kinds) {
        JsonObject standing = record(uid, kinds, 0);
        int combo = 0;
        for (JsonElement plan : posts("solutions", uid, kinds)) {
            JsonObject game = game(plan.getAsJsonObject(), kinds);
            if (status(game).equals("init")) continue;
            if (!won(game)) break;
            combo++;
        }
        standing.addProperty("combo", combo);
        standing.addProperty("weekRanking", place(uid, kinds, 7));
        standing.addProperty("monthRanking", place(uid, kinds, 30));
        return standing;
    }

    /** The user's settled plans of the kinds submitted after since: count, bonusCount, rate. */
    private JsonObject record(String uid, List<String> kinds, long since) {
        int count = 0, won = 0;
        for (JsonElement plan : posts("solutions", uid, kinds)) {
            JsonObject game = game(plan.getAsJsonObject(), kinds);
            if (status(game).equals("init") || time(plan) < since) continue;
            count++;
            won += won(game) ? 1 : 0;
        }
        JsonObject record = new JsonObject();
        record.addProperty("count", count);
        record.addProperty("bonusCount", won);
        record.addProperty("rate", count == 0 ? 0 : (double) won / count);
        return record;
    }

    /** Settled ssq and dlt plans, and those whose first blue pick came up. */
    private int[] bluePicks(String uid) {
        int[] picks = new int[2];
        for (JsonElement plan : posts("solutions", uid, Arrays.asList("ssq", "dlt"))) {
            JsonObject game = game(plan.getAsJsonObject(), Arrays.asList("ssq", "dlt"));
            if (status(game).equals("init") || !game.has("jh") || !game.has("result")) continue;
            picks[0]++;
            JsonArray blue = game.getAsJsonObject("jh").getAsJsonArray("blue");
            picks[1] += blue.size() > 0 && game.getAsJsonObject("result").getAsJsonArray("blue").contains(blue.get(0)) ? 1 : 0;
        }
        return picks;
    }

    /** Users with settled plans of the kinds since the time given, best rate first (then most won). */
    private List<JsonObject> board(List<String> kinds, long since) {
        List<JsonObject> board = new ArrayList<>();
        for (JsonElement user : store.list("users")) {
            String uid = user.getAsJsonObject().get("_id").getAsString();
            JsonObject record = record(uid, kinds, since);
            if (record.get("count").getAsInt() == 0) continue;
            Store.author(record, user.getAsJsonObject());
            record.addProperty("type", kinds == SPORT ? "sport" : kinds.get(0));
            board.add(record);
        }
        board.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("rate").getAsDouble())
                .thenComparingInt(r -> -r.get("bonusCount").getAsInt()));
        return board;
    }

    /** The user's place (from 1) on the board of the last days before the newest plan; 0 when not on it. */
    private int place(String uid, List<String> kinds, int days) {
        JsonArray all = plans(null);
        long since = all.size() == 0 ? 0 : time(all.get(0)) - days * DAY;
        List<JsonObject> board = board(kinds, since);
        for (int i = 0; i < board.size(); i++) if (board.get(i).get("uid").getAsString().equals(uid)) return i + 1;
        return 0;
    }

    /** CircleLeaderBoardInfos: the first five of each board. */
    private JsonObject leaderboard() {
        JsonObject boards = new JsonObject();
        boards.add("sport", top(board(SPORT, 0)));
        for (String game : DIGIT) boards.add(game, top(board(Arrays.asList(game), 0)));
        List<JsonObject> blue = new ArrayList<>();
        for (JsonElement user : store.list("users")) {
            JsonObject u = user.getAsJsonObject(), row = new JsonObject();
            int[] picks = bluePicks(u.get("_id").getAsString());
            if (picks[0] == 0) continue;
            Store.author(row, u);
            row.addProperty("type", "bluemaster");
            row.addProperty("count", picks[0]);
            row.addProperty("bonusCount", picks[1]);
            row.addProperty("rate", (double) picks[1] / picks[0]);
            blue.add(row);
        }
        blue.sort(Comparator.comparingDouble((JsonObject r) -> -r.get("rate").getAsDouble()));
        boards.add("bluemaster", top(blue));
        return boards;
    }

    private static JsonArray top(List<JsonObject> board) {
        JsonArray top = new JsonArray();
        for (int i = 0; i < board.size() && i < 5; i++) top.add(board.get(i));
        return top;
    }

    /** Open plans of the kinds by the users in the first five of their boards, newest first. */
    private JsonArray recommended(List<String> kinds) {
        List<String> pros = new ArrayList<>();
        for (String game : kinds == SPORT ? Arrays.asList("sport") : kinds) {
            for (JsonElement row : top(board(game.equals("sport") ? SPORT : Arrays.asList(game), 0))) {
                pros.add(row.getAsJsonObject().get("uid").getAsString());
            }
        }
        JsonArray open = new JsonArray();
        for (JsonElement plan : plans(kinds)) {
            if (pros.contains(plan.getAsJsonObject().get("uid").getAsString())
                    && status(game(plan.getAsJsonObject(), kinds)).equals("init")) open.add(plan);
        }
        return open;
    }

    /** CircleProRecommendInfos: a page of recommended plans, the first page with a line on how many there are. */
    private JsonObject recommend(List<String> kinds, String lastId, LocalServer.Req req) {
        JsonArray all = recommended(kinds);
        JsonObject page = shown(all, lastId, req);
        if (lastId == null) {
            JsonObject broadcast = new JsonObject();
            broadcast.addProperty("value", "大神推荐 " + all.size() + " 个方案");
            page.add("broadcast", broadcast);
        }
        return page;
    }

    /** Plans of the users the signed-in user follows. */
    private JsonArray followedPlans(LocalServer.Req req) {
        String me = StartApi.user(store, req).get("_id").getAsString();
        JsonArray plans = new JsonArray();
        for (JsonElement plan : plans(null)) {
            if (follows(me, plan.getAsJsonObject().get("uid").getAsString())) plans.add(plan);
        }
        return plans;
    }

    /** The recommended people of Circle's community/user/interests/recommend too. */
    static JsonArray recommendPeople(Store store, LocalServer.Req req) {
        return new PeopleApi(store).recommendPeople(req);
    }

    /** CircleRecommendFocusInfo list: users with plans whom the viewer does not follow, most plans first. */
    private JsonArray recommendPeople(LocalServer.Req req) {
        String viewer = viewer(req);
        List<JsonObject> people = new ArrayList<>();
        for (JsonElement user : store.list("users")) {
            String uid = user.getAsJsonObject().get("_id").getAsString();
            int count = posts("solutions", uid, null).size();
            if (count == 0 || uid.equals(viewer) || (viewer != null && follows(viewer, uid))) continue;
            JsonObject person = Store.author(new JsonObject(), user.getAsJsonObject());
            person.addProperty("recommendInfo", "发布了 " + count + " 个方案");
            person.addProperty("count", count);
            people.add(person);
        }
        people.sort(Comparator.comparingInt((JsonObject p) -> -p.get("count").getAsInt()));
        JsonArray list = new JsonArray();
        for (JsonObject person : people) list.add(person);
        return list;
    }

    /** CircleMessageItemInfo list: others' comments on the signed-in user's posts of the type, or replies to their comments. */
    private JsonArray notices(LocalServer.Req req) {
        String type = req.var("type"), me = StartApi.user(store, req).get("_id").getAsString();
        if (!type.equals("chat") && !type.equals("solution")) throw new LocalServer.Fail(404, "no notices of type " + type);
        String list = type.equals("chat") ? "chats" : "solutions";
        List<JsonElement> found = new ArrayList<>();
        for (JsonElement c : store.list("circle-comments")) {
            JsonObject comment = c.getAsJsonObject();
            JsonObject post = null, replied = null;
            for (JsonElement p : store.list(list)) {
                if (p.getAsJsonObject().get("_id").getAsString().equals(comment.get("postId").getAsString())) post = p.getAsJsonObject();
            }
            for (JsonElement r : store.list("circle-comments")) {
                if (comment.has("replyId") && r.getAsJsonObject().get("_id").getAsString().equals(comment.get("replyId").getAsString())) {
                    replied = r.getAsJsonObject();
                }
            }
            boolean mine = post != null && post.get("uid").getAsString().equals(me);
            boolean toMe = replied != null && replied.get("uid").getAsString().equals(me);
            if (post == null || comment.get("uid").getAsString().equals(me) || !(mine || toMe)) continue;
            JsonObject notice = Store.copy(comment);
            notice.add("commentId", comment.get("_id"));
            notice.addProperty("postType", type.equals("chat") ? 1 : 2);
            if (replied != null) {
                JsonArray replies = new JsonArray();
                replies.add(replied);
                notice.add("replies", replies);
            }
            if (type.equals("chat")) {
                notice.add("chat", CircleApi.post(store, req, post));
            } else {
                JsonObject solution = new JsonObject(), game = game(post, DIGIT) != null ? game(post, DIGIT) : game(post, SPORT);
                solution.add("_id", post.get("_id"));
                for (String kind : concat()) if (post.has(kind)) solution.addProperty("type", kind);
                solution.add("displayIssue", game != null && game.has("issue") ? game.get("issue") : null);
                solution.addProperty("displaySubmitTime", date("yyyy-MM-dd HH:mm", time(post)));
                notice.add("solution", solution);
            }
            found.add(notice);
        }
        found.sort(Comparator.comparingLong(PeopleApi::time).reversed());
        JsonArray notices = new JsonArray();
        for (JsonElement notice : found) notices.add(notice);
        return notices;
    }

    private static List<String> concat() {
        List<String> all = new ArrayList<>(SPORT);
        all.addAll(DIGIT);
        return all;
    }

    private static String date(String pattern, long time) {
        SimpleDateFormat format = new SimpleDateFormat(pattern, Locale.CHINA);
        return format.format(new Date(time));
    }

    /** Plans with a jczq game of the match issue (Matches counts them for its betinfos). */
    static JsonArray plansPicking(Store store, String issue) {
        return new PeopleApi(store).matchPlans(issue);
    }

    private JsonArray matchPlans(String issue) {
        JsonArray found = new JsonArray();
        for (JsonElement plan : plans(Arrays.asList("jczq"))) {
            for (JsonElement game : plan.getAsJsonObject().getAsJsonObject("jczq").getAsJsonArray("games")) {
                if (game.getAsJsonObject().get("issue").getAsString().equals(issue) && !found.contains(plan)) found.add(plan);
            }
        }
        return found;
    }

    /** Adds people-plans.json to list solutions, its "day" and game "time" (HH:mm) counted from today; a game's
     *  issue is numbered as Matches numbers the football schedule: date, weekday (1 = Monday, 7 = Sunday) and "no". */
    private void seed() {
        Calendar today = Calendar.getInstance();
        today.set(Calendar.HOUR_OF_DAY, 0);
        today.set(Calendar.MINUTE, 0);
        today.set(Calendar.SECOND, 0);
        today.set(Calendar.MILLISECOND, 0);
        for (JsonElement seed : store.list("people-plans")) {
            JsonObject plan = Store.copy(seed.getAsJsonObject());
            Calendar day = (Calendar) today.clone();
            day.add(Calendar.DAY_OF_YEAR, plan.remove("day").getAsInt());
            long submit = day.getTimeInMillis() + 12 * 3600 * 1000L;
            for (JsonElement g : plan.has("jczq") ? plan.getAsJsonObject("jczq").getAsJsonArray("games") : new JsonArray()) {
                JsonObject game = g.getAsJsonObject();
                String[] time = game.remove("time").getAsString().split(":");
                long kickoff = day.getTimeInMillis() + (Integer.parseInt(time[0]) * 60 + Integer.parseInt(time[1])) * 60000L;
                String no = game.remove("no").getAsString();
                game.addProperty("issue", date("yyyyMMdd", kickoff) + ((day.get(Calendar.DAY_OF_WEEK) + 5) % 7 + 1) + no);
                game.addProperty("displayIssue", date("EEE", kickoff) + no);
                game.addProperty("matchTime", kickoff);
                game.addProperty("displayMatchTime", date("MM-dd HH:mm", kickoff));
                submit = kickoff - 6 * 3600 * 1000L;
            }
            plan.addProperty("submitTime", submit);
            plan.addProperty("type", 2);
            store.list("solutions").add(plan);
        }
    }
}
