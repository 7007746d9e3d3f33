package callbacks;

/** Hands a typed or chosen address to the main screen. */
public interface UrlSubmitListener {
    void onUrlSubmitted(String url);
}
