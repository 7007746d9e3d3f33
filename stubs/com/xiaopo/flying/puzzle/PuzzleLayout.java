// Stand-in for wuapnjie/PuzzleView's PuzzleLayout: the areas of a collage, each a quadrilateral in 0..1
// coordinates (top-left, top-right, bottom-right, bottom-left), built from rows of pieces.
package com.xiaopo.flying.puzzle;

import java.util.ArrayList;
import java.util.List;

public abstract class PuzzleLayout {
    private final List<float[]> areas = new ArrayList<>();

    /**
     * @param rows      how many pieces each row holds
     * @param transpose true to turn rows into columns
     * @param slant     how far each divider leans (0 = straight)
     */
    protected PuzzleLayout(int[] rows, boolean transpose, float slant) {
        for (int r = 0; r < rows.length; r++) {
            float top = r / (float) rows.length, bottom = (r + 1) / (float) rows.length;
            float lean = (r % 2 == 0) ? slant : -slant;
            for (int k = 0; k < rows[r]; k++) {
                float left = k / (float) rows[r], right = (k + 1) / (float) rows[r];
                float lt = k == 0 ? left : left + lean, lb = k == 0 ? left : left - lean;
                float rt = k == rows[r] - 1 ? right : right + lean, rb = k == rows[r] - 1 ? right : right - lean;
                float[] area = {lt, top, rt, top, rb, bottom, lb, bottom};
                if (transpose) {
                    for (int i = 0; i < 8; i += 2) {
                        float t = area[i]; area[i] = area[i + 1]; area[i + 1] = t;
                    }
                }
                areas.add(area);
            }
        }
    }

    public int getAreaCount() { return areas.size(); }

    public float[] getArea(int index) { return areas.get(index); }
}
