// Stand-in for com.rtugeek.android.colorseekbar.ColorSeekBar (com.github.rtugeek:colorseekbar, JitPack only, not
// served here). Its one user, app.binding.EditorPanelBinding, only finds it in its layout and calls none of its
// members, so it is a plain view that the layout inflater can build.
package com.rtugeek.android.colorseekbar;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

public class ColorSeekBar extends View {
    public ColorSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
