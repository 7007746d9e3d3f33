package fast.browser.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.AppCompatEditText;

/** The browser's text input (colours set by the screens for day or night). */
public class NightModeEditText extends AppCompatEditText {
    public NightModeEditText(Context context) {
        super(context);
    }

    public NightModeEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
