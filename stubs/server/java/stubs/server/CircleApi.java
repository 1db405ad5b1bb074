/*
 * Stands in for the app's servers: the community's post feeds, post details, comments and likes.
 */
package stubs.server;

final class CircleApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
