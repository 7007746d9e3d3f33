package gallery;

// A saved picture or video in My Downloads, by its file path.
public class ImageItem {
    public String path;

    public ImageItem(String path) {
        this.path = path;
    }
}
