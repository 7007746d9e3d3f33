package bubble;

/** Action of the clipboard bubble of the browser's main screen. */
public interface OnBubbleListener {
    void onBubble();
}
