/*
 * Stands in for the app's servers: posting to the community: image upload tokens, chat posts and plans.
 */
package stubs.server;

final class SendApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
