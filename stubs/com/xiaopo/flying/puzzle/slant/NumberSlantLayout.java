// Stand-in for the PuzzleView sample's NumberSlantLayout: slant layout number `theme` for a piece count.
package com.xiaopo.flying.puzzle.slant;

public class NumberSlantLayout extends SlantPuzzleLayout {
    private final int theme;

    public NumberSlantLayout(int[] rows, boolean transpose, int theme) {
        super(rows, transpose);
        this.theme = theme;
    }

    public int getTheme() { return theme; }
}
