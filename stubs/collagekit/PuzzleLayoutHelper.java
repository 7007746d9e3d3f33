// Stand-in for the PuzzleView sample's PuzzleUtils: the layouts offered for a number of pictures.
package collagekit;

import com.xiaopo.flying.puzzle.PuzzleLayout;
import com.xiaopo.flying.puzzle.slant.NumberSlantLayout;
import com.xiaopo.flying.puzzle.straight.NumberStraightLayout;
import java.util.ArrayList;
import java.util.List;

public final class PuzzleLayoutHelper {
    private PuzzleLayoutHelper() {}

    /** Row shapes for n pieces: one row, then a big first/last row, then a balanced grid. */
    private static List<int[]> shapes(int n) {
        List<int[]> shapes = new ArrayList<>();
        shapes.add(new int[]{n});
        if (n >= 3) {
            shapes.add(new int[]{1, n - 1});
            shapes.add(new int[]{n - 1, 1});
        }
        if (n >= 4) {
            int cols = (int) Math.ceil(Math.sqrt(n));
            int rows = (int) Math.ceil(n / (double) cols);
            int[] grid = new int[rows];
            for (int i = 0; i < rows; i++) grid[i] = n / rows + (i < n % rows ? 1 : 0);
            shapes.add(grid);
        }
        return shapes;
    }

    /** @param type 0 = slant, 1 = straight */
    public static PuzzleLayout getPuzzleLayout(int type, int pieceCount, int theme) {
        int n = Math.max(1, pieceCount);
        List<int[]> shapes = shapes(n);
        int count = n == 1 ? 1 : shapes.size() * 2;
        int t = Math.max(0, Math.min(theme, count - 1));
        int[] rows = shapes.get(t / 2);
        boolean transpose = t % 2 == 1;
        return type == 0 ? new NumberSlantLayout(rows, transpose, t) : new NumberStraightLayout(rows, transpose, t);
    }

    public static List<PuzzleLayout> getAllPuzzleLayouts(int pieceCount) {
        int n = Math.max(1, pieceCount);
        int count = n == 1 ? 1 : shapes(n).size() * 2;
        List<PuzzleLayout> layouts = new ArrayList<>();
        for (int t = 0; t < count; t++) layouts.add(getPuzzleLayout(1, n, t));
        if (n > 1) for (int t = 0; t < count; t++) layouts.add(getPuzzleLayout(0, n, t));
        return layouts;
    }
}
