// Stand-in for the PuzzleView sample's NumberStraightLayout: straight layout number `theme` for a piece count.
package com.xiaopo.flying.puzzle.straight;

public class NumberStraightLayout extends StraightPuzzleLayout {
    private final int theme;

    public NumberStraightLayout(int[] rows, boolean transpose, int theme) {
        super(rows, transpose);
        this.theme = theme;
    }

    public int getTheme() { return theme; }
}
