// Stand-in for Mp4Composer-android's logger options (logger.AndroidLogger): where a source reports problems.
package reader;

import android.util.Log;

public class ReaderOptions {
    public void error(String tag, String message, Throwable error) { Log.e(tag, message, error); }
}
