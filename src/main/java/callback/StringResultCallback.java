package callback;

/** Receives the result of a dialog or a background job (a text, a file name, a size...). */
public interface StringResultCallback {
    void onSuccess(Object result);
}
