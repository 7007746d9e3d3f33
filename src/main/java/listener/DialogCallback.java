package listener;

/** Receives what the user chose in a download-list dialog (the download row). */
public interface DialogCallback {
    void onResult(Object result);
}
