package callbacks;

/** What a long press on the home button does with the clipboard (set by the main screen). */
public interface ClipboardAction {
    void perform();
}
