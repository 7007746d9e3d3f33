/*
 * An immutable value: all five fields are final and set once by the constructor. Lists of it
 * travel in FetchEvent.MediaResult.
 */
package fast.browser.eventBus;

/** One media file found behind a post link. */
public class ServiceModel {
    public final String url;
    public final String thumbnailUrl;
    public final String fileName;
    public final boolean isVideo;
    public final String postUrl;

    public ServiceModel(String url, String thumbnailUrl, String fileName, boolean isVideo, String postUrl) {
        this.url = url;
        this.thumbnailUrl = thumbnailUrl;
        this.fileName = fileName;
        this.isVideo = isVideo;
        this.postUrl = postUrl;
    }
}
