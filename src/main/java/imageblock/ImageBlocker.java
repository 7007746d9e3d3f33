package imageblock;

import app.util.AppPrefs;

/** Whether the browser loads images; AppPrefs.setImageBlock writes it with the preference. */
public final class ImageBlocker {
    public static boolean enabled = AppPrefs.isImageBlock();

    private ImageBlocker() {
    }
}
