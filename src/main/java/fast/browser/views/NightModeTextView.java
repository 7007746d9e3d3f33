package fast.browser.views;

import android.content.Context;
import android.util.AttributeSet;

import android.widget.TextView;

/** The browser's text view (colours set by the screens for day or night). */
public class NightModeTextView extends TextView {
    public NightModeTextView(Context context) {
        super(context);
    }

    public NightModeTextView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
