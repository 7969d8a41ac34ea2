/*
 * Keeps one StandinServer for the whole JVM. get starts it on the first call and adds a shutdown
 * hook that stops it. whileDown stops it around an action and starts it again in finally, so the
 * server comes back even if the action throws.
 */
package testsupport;

import standin.StandinServer;

/** The stand-in backend, started once for all tests of a run, on the settings' base URL. */
public final class Backend {
    private static StandinServer server;

    private Backend() {
    }

    public static synchronized StandinServer get() {
        if (server == null) {
            try {
                server = new StandinServer();
                server.start();
            } catch (java.io.IOException e) {
                throw new IllegalStateException(e);
            }
            // The hook is added only on the first start, so repeated get calls never stack hooks.
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }

    /** Runs action while the stand-in is stopped, as when the network is down. */
    public static void whileDown(Runnable action) throws java.io.IOException {
        get().stop();
        try {
            action.run();
        } finally {
            server.start();
        }
    }
}
