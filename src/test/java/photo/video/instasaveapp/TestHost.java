package photo.video.instasaveapp;

import androidx.core.content.FileProvider;

import java.lang.reflect.Field;
import java.util.Map;

/** Robolectric runs every test in one JVM: the file provider's static cache keeps the storage folders of the first test that used it. */
public final class TestHost {
    /**
     * Reaches FileProvider's private static sCache by reflection; getDeclaredField throws if that
     * field is absent.
     */
    public static void forgetFileProviderRoots() throws Exception {
        Field cache = FileProvider.class.getDeclaredField("sCache");
        cache.setAccessible(true);
        ((Map<?, ?>) cache.get(null)).clear();
    }
}
