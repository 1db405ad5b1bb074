/*
 * Stands in for the app's servers: the personal centre and account: register, password, profile, avatar, attention and fans, message centre, feedback.
 */
package stubs.server;

final class PersonalApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
