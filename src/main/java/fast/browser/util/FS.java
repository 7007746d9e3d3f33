/*
 * Listens to the clipboard from onCreate until onDestroy. Each change whose first item's text
 * passes BrowserUtils' URL check is sent to MainActivity as a text/plain ACTION_SEND intent. The
 * service cannot be bound and asks not to be restarted after being killed.
 */
package fast.browser.util;

import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.os.IBinder;
import android.text.TextUtils;

import app.util.BrowserUtils;
import fast.browser.activity.MainActivity;

/**
 * Started when the browser goes to the background (Android 9 and older, where the clipboard can still be read
 * there): a supported link copied meanwhile is handed to the browser, which starts its download.
 */
public class FS extends Service {
    private ClipboardManager clipboardManager;
    /**
     * Kept in a field so that the very instance added in onCreate can be removed in onDestroy.
     */
    private final ClipboardManager.OnPrimaryClipChangedListener listener = this::onClipChanged;

    @Override
    public void onCreate() {
        super.onCreate();
        clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        clipboardManager.addPrimaryClipChangedListener(listener);
    }

    private void onClipChanged() {
        ClipData clip = clipboardManager.getPrimaryClip();
        // Clips that are empty or hold no text, such as a URI or intent item, are ignored.
        if (clip == null || clip.getItemCount() == 0 || clip.getItemAt(0).getText() == null) return;
        String text = clip.getItemAt(0).getText().toString();
        if (TextUtils.isEmpty(text) || !BrowserUtils.isInstagramUrl(text)) return;
        Intent intent = new Intent(this, MainActivity.class)
                .setAction(Intent.ACTION_SEND)
                .setType("text/plain")
                .putExtra(Intent.EXTRA_TEXT, text)
                .addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Not restarted by the system after being killed.
        return START_NOT_STICKY;
    }

    @Override
    public void onDestroy() {
        clipboardManager.removePrimaryClipChangedListener(listener);
        super.onDestroy();
    }

    @Override
    public IBinder onBind(Intent intent) {
        // Null means the service cannot be bound.
        return null;
    }
}
