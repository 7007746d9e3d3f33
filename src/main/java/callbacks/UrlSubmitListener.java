package callbacks;

/** Takes the address or module name entered on a tab's start page. */
public interface UrlSubmitListener {
    void onUrlSubmitted(String url);
}
