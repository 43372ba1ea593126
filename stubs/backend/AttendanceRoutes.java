/*
 * Part of the backend stand-in (see BackendServer).
 */
package backend;

final class AttendanceRoutes {
    private AttendanceRoutes() {
    }

    static void register(BackendServer s) {
    }
}
