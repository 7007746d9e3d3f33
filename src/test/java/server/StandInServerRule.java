package server;

import java.io.File;

import org.junit.rules.ExternalResource;

/** The stand-in server over the test data (src/test/resources/insta-server) on a free loopback port, with the app's `fastsave.server` setting pointed at it. */
public class StandInServerRule extends ExternalResource {
    public File data;
    private StandInServer server;

    @Override
    protected void before() throws Exception {
        data = new File(getClass().getResource("/insta-server/alice/posts.txt").toURI()).getParentFile().getParentFile();
        server = new StandInServer(data, 0);
        System.setProperty("fastsave.server", server.address());
    }

    @Override
    protected void after() {
        System.clearProperty("fastsave.server");
        server.stop();
    }

    public String address() {
        return server.address();
    }
}
