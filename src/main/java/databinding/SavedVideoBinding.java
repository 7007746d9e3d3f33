/*
 * Binds the saved_video layout: a LinearLayout root holding a toolbar, a VideoView, a play/pause
 * image, a share button and a FrameLayout container. inflate builds the tree and passes it to
 * bind, which resolves the five children in a fixed order. The holder is constructed only when
 * every child is found. Callers then reach the views through the public final fields, and
 * getRoot() returns the LinearLayout itself.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.VideoView;
import androidx.appcompat.widget.AppCompatImageView;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class SavedVideoBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final VideoView videoView;

    @NonNull
    public final AppCompatImageView ivPlayPause;

    @NonNull
    public final MaterialButton btnShare;

    /**
     * flNative is only located and typed here; this class puts nothing into the container.
     */
    @NonNull
    public final FrameLayout flNative;

    private SavedVideoBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull VideoView videoView,
            @NonNull AppCompatImageView ivPlayPause,
            @NonNull MaterialButton btnShare,
            @NonNull FrameLayout flNative) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.videoView = videoView;
        this.ivPlayPause = ivPlayPause;
        this.btnShare = btnShare;
        this.flNative = flNative;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static SavedVideoBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static SavedVideoBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false keeps the returned view as the layout root. With
        // attachToRoot true the inflater would return parent instead, and bind would search the
        // wrong tree.
        View root = inflater.inflate(R.layout.saved_video, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static SavedVideoBinding bind(@NonNull View rootView) {
        int id;
        // Lookup order is toolbar, videoView, ivPlayPause, btnShare, flNative. If videoView and
        // btnShare were both missing, id holds videoView's ID at the break and the message names
        // it.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.videoView;
            VideoView videoView = ViewBindings.findChildViewById(rootView, id);
            if (videoView == null) {
                break missingId;
            }

            id = R.id.ivPlayPause;
            AppCompatImageView ivPlayPause = ViewBindings.findChildViewById(rootView, id);
            if (ivPlayPause == null) {
                break missingId;
            }

            id = R.id.btnShare;
            MaterialButton btnShare = ViewBindings.findChildViewById(rootView, id);
            if (btnShare == null) {
                break missingId;
            }

            id = R.id.flNative;
            FrameLayout flNative = ViewBindings.findChildViewById(rootView, id);
            if (flNative == null) {
                break missingId;
            }

            return new SavedVideoBinding((LinearLayout) rootView, toolbar, videoView, ivPlayPause, btnShare, flNative);
        }
        // getResourceName turns the integer ID into its package:type/name form for the message.
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
