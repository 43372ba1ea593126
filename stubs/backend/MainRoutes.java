/*
 * Part of the backend stand-in (see BackendServer).
 */
package backend;

final class MainRoutes {
    private MainRoutes() {
    }

    static void register(BackendServer s) {
    }
}
