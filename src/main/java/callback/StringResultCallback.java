package callback;

/** Receives the result of a dialog choice or a background job (a text, or a list of files). */
public interface StringResultCallback {
    void onSuccess(Object result);
}
