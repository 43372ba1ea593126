/*
 * Part of the backend stand-in (see BackendServer).
 */
package backend;

final class RequestRoutes {
    private RequestRoutes() {
    }

    static void register(BackendServer s) {
    }
}
