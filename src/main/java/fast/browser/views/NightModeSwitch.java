/*
 * Adds nothing to SwitchCompat: both constructors pass their context and layout attributes
 * straight up.
 */
package fast.browser.views;

import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.SwitchCompat;

/** The switch of the browser's settings screens. */
public class NightModeSwitch extends SwitchCompat {
    public NightModeSwitch(Context context) {
        super(context);
    }

    public NightModeSwitch(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
