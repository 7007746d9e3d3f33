// Stand-in for AndroidPhotoFilters' SampleFilters/FilterPack.getFilterPack: the named filters offered to the user.
package filters;

import android.content.Context;
import android.graphics.ColorMatrix;
import java.util.ArrayList;
import java.util.List;

public final class FilterPackProvider {
    private FilterPackProvider() {}

    /**
     * These colour-matrix filters are not the library's FilterPack, whose named filters are built
     * from tone-curve, contrast, brightness and other subfilters.
     */
    public static List<Filter> getFilterPack(Context context) {
        List<Filter> filters = new ArrayList<>();
        ColorMatrix mono = new ColorMatrix();
        mono.setSaturation(0f);
        filters.add(new Filter("Mono", mono));
        ColorMatrix vivid = new ColorMatrix();
        vivid.setSaturation(1.6f);
        filters.add(new Filter("Vivid", vivid));
        filters.add(new Filter("Sepia", new ColorMatrix(new float[]{
                0.393f, 0.769f, 0.189f, 0, 0, 0.349f, 0.686f, 0.168f, 0, 0, 0.272f, 0.534f, 0.131f, 0, 0, 0, 0, 0, 1, 0})));
        ColorMatrix warm = new ColorMatrix();
        warm.setScale(1.1f, 1f, 0.85f, 1f);
        filters.add(new Filter("Warm", warm));
        ColorMatrix cool = new ColorMatrix();
        cool.setScale(0.85f, 1f, 1.15f, 1f);
        filters.add(new Filter("Cool", cool));
        filters.add(new Filter("Bright", new ColorMatrix(new float[]{
                1, 0, 0, 0, 30, 0, 1, 0, 0, 30, 0, 0, 1, 0, 30, 0, 0, 0, 1, 0})));
        filters.add(new Filter("Invert", new ColorMatrix(new float[]{
                -1, 0, 0, 0, 255, 0, -1, 0, 0, 255, 0, 0, -1, 0, 255, 0, 0, 0, 1, 0})));
        return filters;
    }
}
