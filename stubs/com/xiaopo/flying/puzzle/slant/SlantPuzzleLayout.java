// Stand-in for wuapnjie/PuzzleView's SlantPuzzleLayout: areas split by leaning lines.
package com.xiaopo.flying.puzzle.slant;

import com.xiaopo.flying.puzzle.PuzzleLayout;

public class SlantPuzzleLayout extends PuzzleLayout {
    protected SlantPuzzleLayout(int[] rows, boolean transpose) { super(rows, transpose, 0.08f); }
}
