package callbacks;

/** Checks the clipboard for a copied link (set by the browser's main screen). */
public interface ClipboardAction {
    void perform();
}
