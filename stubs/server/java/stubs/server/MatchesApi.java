/*
 * Stands in for the app's servers: live scores, match recommendations, match details and bet lists.
 */
package stubs.server;

final class MatchesApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
