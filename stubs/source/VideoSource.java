// Stand-in for Mp4Composer-android's DataSource: a video the app reads.
package source;

public interface VideoSource {
    /** What MediaMetadataRetriever/MediaExtractor open: the file path. */
    String getInput();
}
