package bridge;

/** What the page script of a tab reports through {@link JsBridge} (called on the main thread). */
public interface WebEventListener {
    void onJsUrl(String url);

    void onJsMediaJson(String json, boolean autoDownload);

    void onJsEvent(String event);
}
