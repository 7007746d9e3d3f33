/*
 * Static helpers that get the InputMethodManager from a context and hide or show the soft keyboard
 * for a view's window. Each helper skips the call when the service lookup returns null.
 */
package app.util;

import android.content.Context;
import android.view.View;
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;

public abstract class KeyboardUtils {

    public static void hideSoftInput(Context context, View focusedView) {
        // A null context returns quietly; a null view sends a null window token to
        // hideSoftInputFromWindow.
        if (context == null) return;
        InputMethodManager inputMethodManager = (InputMethodManager)context.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(focusedView == null ? null : focusedView.getWindowToken(), 0);
        }
    }

    public static void hideKeyboard(Context activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            inputMethodManager.hideSoftInputFromWindow(editText == null ? null : editText.getWindowToken(), 0);
        }
    }

    public static void showKeyboard(Context activity, EditText editText) {
        InputMethodManager inputMethodManager = (InputMethodManager)activity.getSystemService(Context.INPUT_METHOD_SERVICE);
        if (inputMethodManager != null) {
            // SHOW_IMPLICIT marks this as an implicit request rather than an explicit one; the
            // view generally has to hold focus for the keyboard to appear.
            inputMethodManager.showSoftInput(editText, InputMethodManager.SHOW_IMPLICIT);
        }
    }
}
