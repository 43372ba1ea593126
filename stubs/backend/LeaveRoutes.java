/*
 * Part of the backend stand-in (see BackendServer).
 */
package backend;

final class LeaveRoutes {
    private LeaveRoutes() {
    }

    static void register(BackendServer s) {
    }
}
