/*
 * Stands in for the app's servers: the number pickers' current issues and the number check-up.
 */
package stubs.server;

final class NumbersApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
