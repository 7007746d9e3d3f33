package bridge;

import android.os.Handler;
import android.os.Looper;
import android.webkit.JavascriptInterface;

/** The "AndroidJs" object of a tab's pages: hands what the page script reports to the tab on the main thread. */
public class JsBridge {
    private final WebEventListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());

    public JsBridge(WebEventListener listener) {
        this.listener = listener;
    }

    @JavascriptInterface
    public void onUrl(String url) {
        handler.post(() -> listener.onJsUrl(url));
    }

    @JavascriptInterface
    public void onMediaJson(String json, boolean autoDownload) {
        handler.post(() -> listener.onJsMediaJson(json, autoDownload));
    }

    @JavascriptInterface
    public void onEvent(String event) {
        handler.post(() -> listener.onJsEvent(event));
    }
}
