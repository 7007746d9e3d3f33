/*
 * Runs as a foreground service that owns two overlay windows. The first is a close target anchored
 * at the bottom centre, which starts hidden and passes touches through. The second is a bubble
 * that starts near the top left and sends its touches to DragTouchListener, built with the
 * bubble's params, this service and the view. Tapping the bubble makes it focusable just long
 * enough to read the clipboard, then starts FloatActivity when a valid link is found. Stopping the
 * service removes both windows in onDestroy.
 */
package photo.video.instasaveapp.bulkDownload.floatingDownload;

import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.app.Service;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.PixelFormat;
import android.graphics.Rect;
import android.os.Build;
import android.os.IBinder;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.webkit.URLUtil;
import android.widget.Toast;

import androidx.core.app.NotificationCompat;

import photo.video.instasaveapp.R;

/**
 * The floating download bubble, drawn over other apps: tapped, it opens the quick-download popup
 * (FloatActivity) on the copied link; dragged onto the close target (panelView), it goes away.
 */
public class FloatingService extends Service {
    /**
     * The notification channel used for the ongoing notification that startForeground shows.
     */
    private static final String CHANNEL_ID = "floating_download";

    public WindowManager windowManager;
    public View bubbleView;
    public View panelView;
    private boolean panelVisible;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        NotificationManager notificationManager = getSystemService(NotificationManager.class);
        // Channels only exist from Android O onward. On older versions NotificationCompat ignores
        // the channel id.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O)
            notificationManager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, getString(R.string.app_name), NotificationManager.IMPORTANCE_LOW));
        Notification notification = new NotificationCompat.Builder(this, CHANNEL_ID)
            .setSmallIcon(android.R.drawable.stat_sys_download)
            .setContentTitle(getString(R.string.app_name))
            .build();
        // Keeps the service in the foreground while the overlays exist, showing the notification
        // under id 1.
        startForeground(1, notification);

        windowManager = (WindowManager) getSystemService(WINDOW_SERVICE);
        // Android O and later require TYPE_APPLICATION_OVERLAY, and older versions use TYPE_PHONE.
        // Both need the draw-over-other-apps permission, and addView throws without it.
        int type = Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY : WindowManager.LayoutParams.TYPE_PHONE;

        panelView = LayoutInflater.from(this).inflate(R.layout.floating_close, null);
        // The target starts hidden. checkOverlap reports a hit on it only while it is VISIBLE.
        panelView.setVisibility(View.GONE);
        // FLAG_NOT_TOUCHABLE lets touches pass through the target to whatever lies beneath it, so
        // the target never takes over a drag.
        WindowManager.LayoutParams panelParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE
            | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE, PixelFormat.TRANSLUCENT);
        panelParams.gravity = Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL;
        windowManager.addView(panelView, panelParams);

        bubbleView = LayoutInflater.from(this).inflate(R.layout.floating_bubble, null);
        WindowManager.LayoutParams bubbleParams = new WindowManager.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT,
            WindowManager.LayoutParams.WRAP_CONTENT, type, WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        bubbleParams.gravity = Gravity.TOP | Gravity.START;
        // The bubble starts 200 px below the top edge, at the left.
        bubbleParams.y = 200;
        bubbleView.setOnTouchListener(new DragTouchListener(bubbleParams, this, bubbleView));
        // A click only reaches this listener when the touch listener does not consume the tap.
        bubbleView.setOnClickListener(v -> openCopiedLinkWhenFocused(bubbleParams));
        windowManager.addView(bubbleView, bubbleParams);
    }

    /** The clipboard is readable only while the bubble window holds focus, so it takes focus briefly. */
    private void openCopiedLinkWhenFocused(WindowManager.LayoutParams params) {
        // Clearing the flag and pushing the new params lets the bubble window take focus. The
        // listener below waits for focus before reading the clipboard.
        params.flags &= ~WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
        windowManager.updateViewLayout(bubbleView, params);
        bubbleView.getViewTreeObserver().addOnWindowFocusChangeListener(new ViewTreeObserver.OnWindowFocusChangeListener() {
            @Override
            public void onWindowFocusChanged(boolean hasFocus) {
                if (!hasFocus) return;
                // The listener removes itself first, so it handles one focus gain per tap rather
                // than every later focus change.
                bubbleView.getViewTreeObserver().removeOnWindowFocusChangeListener(this);
                openCopiedLink();
                // Restoring the flag hands focus and keyboard input back to the app beneath.
                params.flags |= WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE;
                windowManager.updateViewLayout(bubbleView, params);
            }
        });
    }

    private void openCopiedLink() {
        ClipboardManager clipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
        ClipData clip = clipboard.getPrimaryClip();
        // With no clip or an empty clip, the link is blank, and the URL check below rejects it
        // with a toast.
        String link = clip != null && clip.getItemCount() > 0 ? String.valueOf(clip.getItemAt(0).getText()) : "";
        if (!URLUtil.isValidUrl(link)) {
            Toast.makeText(this, R.string.unable_to_find_post, Toast.LENGTH_SHORT).show();
            return;
        }
        // By name: FloatActivity is reached through the manifest, as from the other apps the bubble floats over
        Intent intent = new Intent().setClassName(this, "photo.video.instasaveapp.FloatActivity");
        intent.putExtra("link", link);
        // A service has no task of its own, so NEW_TASK is needed to start an activity from it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        startActivity(intent);
    }

    /** Whether the dragged view lies over the target. */
    public boolean checkOverlap(View view, View target) {
        // A missing or hidden target never counts as a hit.
        if (target == null || target.getVisibility() != View.VISIBLE) return false;
        int[] a = new int[2];
        int[] b = new int[2];
        // Screen coordinates are used because the two views sit in separate windows.
        view.getLocationOnScreen(a);
        target.getLocationOnScreen(b);
        // Rect.intersects is strict, so rectangles that only share an edge don't count. A bubble
        // at 0–100 and a target starting at x = 100 do not overlap.
        return Rect.intersects(new Rect(a[0], a[1], a[0] + view.getWidth(), a[1] + view.getHeight()),
            new Rect(b[0], b[1], b[0] + target.getWidth(), b[1] + target.getHeight()));
    }

    public boolean isPanelVisible() {
        return panelVisible;
    }

    public void setPanelVisible(boolean panelVisible) {
        this.panelVisible = panelVisible;
    }

    /** The bubble was dropped on the close target. */
    public void forwardDismissOverlays() {
        // stopSelf leads to onDestroy, which removes both overlay windows.
        stopSelf();
    }

    @Override
    public void onDestroy() {
        if (bubbleView != null) windowManager.removeView(bubbleView);
        if (panelView != null) windowManager.removeView(panelView);
        super.onDestroy();
    }
}
