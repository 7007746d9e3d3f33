// Stand-in for AndroidPhotoFilters' ThumbnailItem (com.zomato.photofilters.utils.ThumbnailItem): a filter's name,
// its preview bitmap and the filter.
package model;

import android.graphics.Bitmap;
import filters.Filter;

public class ThumbnailItem {
    public String name;
    public Bitmap bitmap;
    public Filter filter = new Filter("Normal", null);
}
