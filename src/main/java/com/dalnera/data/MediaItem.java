package com.dalnera.data;

import android.os.Parcel;
import android.os.Parcelable;

// One file of a post that DownloadIntentService saves: where to fetch it, the name to save it under, and
// whether it goes to the Movies or the Pictures folder.
public class MediaItem implements Parcelable {
    public String url;
    public String fileName;
    public boolean isVideo;

    public MediaItem(String url, String fileName, boolean isVideo) {
        this.url = url;
        this.fileName = fileName;
        this.isVideo = isVideo;
    }

    protected MediaItem(Parcel in) {
        url = in.readString();
        fileName = in.readString();
        isVideo = in.readByte() != 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(url);
        dest.writeString(fileName);
        dest.writeByte((byte) (isVideo ? 1 : 0));
    }

    @Override
    public int describeContents() {
        return 0;
    }

    public static final Creator<MediaItem> CREATOR = new Creator<MediaItem>() {
        @Override
        public MediaItem createFromParcel(Parcel in) {
            return new MediaItem(in);
        }

        @Override
        public MediaItem[] newArray(int size) {
            return new MediaItem[size];
        }
    };
}
