package server;

import static org.robolectric.Shadows.shadowOf;

import android.os.Looper;

import java.io.File;
import java.util.function.BooleanSupplier;

import org.junit.rules.ExternalResource;

/** The stand-in server over the test data (src/test/resources/insta-server) on a free loopback port, with the app's `fastsave.server` setting pointed at it. */
public class StandInServerRule extends ExternalResource {
    public File data;
    private StandInServer server;

    @Override
    protected void before() throws Exception {
        // The test data root is found as the grandparent of one known resource, which is the
        // insta-server folder.
        data = new File(getClass().getResource("/insta-server/alice/posts.txt").toURI()).getParentFile().getParentFile();
        server = new StandInServer(data, 0);
        System.setProperty("fastsave.server", server.address());
    }

    @Override
    protected void after() {
        // The setting is cleared before the server stops, so code run later does not point at a
        // closed server.
        System.clearProperty("fastsave.server");
        server.stop();
    }

    public String address() {
        return server.address();
    }

    /** Runs the main looper while the condition holds, for up to 20 s: the screens answer from the server's replies. */
    public void waitWhile(BooleanSupplier condition) throws InterruptedException {
        // 400 × 50 ms = 20 s. When time runs out this returns without failing, so callers must
        // assert the result.
        for (int i = 0; i < 400 && condition.getAsBoolean(); i++) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
        }
    }
}
