/*
 * Stands in for the app's servers: the home tabs, navigation (games and websites, their news, ratings and comments) and custom subscription.
 */
package stubs.server;

final class HomeApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
