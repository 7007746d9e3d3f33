package app.instagram.api;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.lifecycle.LiveData;

import java.util.List;

import org.junit.Rule;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import app.user.UserProfile;
import kotlin.Unit;
import server.StandInServerRule;

@RunWith(RobolectricTestRunner.class)
public class InstaSavedProfileTest {
    @Rule
    public final StandInServerRule server = new StandInServerRule();

    /** A fetched post's owner is saved once and listed by the saved-profiles view model. */
    @Test
    public void postOwnerIsSavedOnceAndListed() throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        for (String link : new String[]{"https://www.dalnera.com/p/CpostA1/", "https://www.dalnera.com/p/CpostB2/"}) {
            Thread fetch = new Thread(() -> {
                try {
                    ProfileFetcher.saveUserProfile(app, link, () -> Unit.INSTANCE);
                } catch (Exception e) {
                    throw new RuntimeException(e);
                }
            });
            fetch.start();
            fetch.join();
        }

        LiveData<List<UserProfile>> profiles = new BulkDownloadViewModel(app).getDownloads();
        profiles.observeForever(list -> { });
        for (int i = 0; i < 100 && profiles.getValue() == null; i++) {
            Thread.sleep(20);
            shadowOf(Looper.getMainLooper()).idle();
        }
        List<UserProfile> list = profiles.getValue();
        assertEquals(1, list.size());
        assertEquals("1001", list.get(0).getUserId());
        assertEquals("alice", list.get(0).getUserName());
        assertEquals("936619743392459", list.get(0).getAppId());
        assertEquals(server.address() + "/media/alice.jpg", list.get(0).getProfilePic());
    }
}
