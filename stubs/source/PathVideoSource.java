// Stand-in for Mp4Composer-android's FilePathDataSource: a video given by its file path.
package source;

import java.io.File;
import reader.ReaderOptions;

public class PathVideoSource implements VideoSource {
    public interface OnError { void onError(Exception e); }

    private final String path;

    public PathVideoSource(String path, ReaderOptions options, OnError onError) {
        this.path = path;
        if (!new File(path).canRead()) {
            Exception e = new java.io.FileNotFoundException(path);
            options.error("PathVideoSource", "Cannot read " + path, e);
            onError.onError(e);
        }
    }

    @Override
    public String getInput() { return path; }
}
