package media;

import androidx.lifecycle.MutableLiveData;

/** The media of the page a tab shows (null when there is none). */
public class MediaLiveData extends MutableLiveData<MediaItem> {
}
