/*
 * Stands in for the app's servers: the community's people: sheets and home pages, fans and follows, circle messages, leaderboard, recommendations.
 */
package stubs.server;

final class PeopleApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
