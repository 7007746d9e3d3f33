// Stand-in for wuapnjie/PuzzleView's StraightPuzzleLayout: areas split by straight lines.
package com.xiaopo.flying.puzzle.straight;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class StraightPuzzleLayout extends PuzzleLayout {
    protected StraightPuzzleLayout(int[] rows, boolean transpose) { super(rows, transpose, 0f); }
}
