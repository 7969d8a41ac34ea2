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
            Runtime.getRuntime().addShutdownHook(new Thread(server::stop));
        }
        return server;
    }
}
