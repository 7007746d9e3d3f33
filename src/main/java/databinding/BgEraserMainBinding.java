/*
 * Connects the bg_eraser_main layout to code. inflate builds the view tree from that resource and
 * passes its root to bind. bind finds a toolbar, a camera button, a gallery button and a frame
 * container beneath the root, and keeps them with the root in final fields. After construction the
 * object holds only these references, all pointing into the one tree it was bound from. bind
 * throws rather than returning a partial object when any of the four views is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBindings;

import photo.video.instasaveapp.R;

public final class BgEraserMainBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final MaterialToolbar toolbar;

    @NonNull
    public final MaterialButton btnCamera;

    @NonNull
    public final MaterialButton btnGallery;

    @NonNull
    public final FrameLayout flNativeContainer;

    /**
     * Private, so instances come only from bind, which has already null-checked each view before
     * calling here.
     */
    private BgEraserMainBinding(@NonNull LinearLayout rootView,
            @NonNull MaterialToolbar toolbar,
            @NonNull MaterialButton btnCamera,
            @NonNull MaterialButton btnGallery,
            @NonNull FrameLayout flNativeContainer) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.btnCamera = btnCamera;
        this.btnGallery = btnGallery;
        this.flNativeContainer = flNativeContainer;
    }

    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static BgEraserMainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static BgEraserMainBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent, when given, only supplies layout params for the root, because the inflater
        // is told not to attach. Attachment is done by hand below, so attachToParent true with a
        // null parent fails at addView.
        View root = inflater.inflate(R.layout.bg_eraser_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static BgEraserMainBinding bind(@NonNull View rootView) {
        int id;
        // id is set before each search so that, once a break leaves this block, it still holds the
        // id that was not found; views found so far go out of scope with the block.
        missingId: {
            id = R.id.toolbar;
            MaterialToolbar toolbar = ViewBindings.findChildViewById(rootView, id);
            if (toolbar == null) {
                break missingId;
            }

            id = R.id.btnCamera;
            MaterialButton btnCamera = ViewBindings.findChildViewById(rootView, id);
            if (btnCamera == null) {
                break missingId;
            }

            id = R.id.btnGallery;
            MaterialButton btnGallery = ViewBindings.findChildViewById(rootView, id);
            if (btnGallery == null) {
                break missingId;
            }

            id = R.id.flNativeContainer;
            FrameLayout flNativeContainer = ViewBindings.findChildViewById(rootView, id);
            if (flNativeContainer == null) {
                break missingId;
            }

            // The layout's root must be a LinearLayout, or this cast throws ClassCastException.
            return new BgEraserMainBinding((LinearLayout) rootView, toolbar, btnCamera, btnGallery, flNativeContainer);
        }
        throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
    }
}
