// Stand-in for wuapnjie/PuzzleView's PuzzlePiece: a picture in one area, with its rotation and flips.
package com.xiaopo.flying.puzzle;

import android.graphics.drawable.Drawable;

public class PuzzlePiece {
    Drawable drawable;
    float rotation;
    boolean flipHorizontal;
    boolean flipVertical;

    PuzzlePiece(Drawable drawable) { this.drawable = drawable; }

    public Drawable getDrawable() { return drawable; }
}
