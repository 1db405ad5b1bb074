/*
 * Stands in for the app's servers: the draw results: results lobby, result lists and details, high-frequency and sport results.
 */
package stubs.server;

final class ResultsApi {

    static void register(LocalServer server) {
        Store store = server.store;
    }
}
