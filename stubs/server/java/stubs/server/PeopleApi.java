/*
 * Stands in for the app's servers: the community's people: sheets and home pages, fans and follows, circle messages, leaderboard, recommendations.
 * Store list "follows": {"_id", "uid": follower's user _id, "target": followed user's _id}, one item per
 * follow, newest last; users.json seeds none (list "follows" starts empty unless follows.json exists).
 */
package stubs.server;

final class PeopleApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
