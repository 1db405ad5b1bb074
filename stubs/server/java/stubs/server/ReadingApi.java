/*
 * Stands in for the app's servers: article comments, search terms, article lists, discovery and the app wall.
 */
package stubs.server;

final class ReadingApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
