/*
 * Stands in for the app's servers: the rankings and chart details.
 */
package stubs.server;

final class ChartsApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
