/*
 * A WebView that wraps whatever clients are set on it. setWebViewClient and setWebChromeClient
 * each install a delegating client that calls the given one first; for page start, finish and
 * main-frame errors it then also reports to the Listener. File chooser requests are handled here
 * and never reach the given chrome client. init must run first: it stores the activity and
 * listener, sends downloads to the listener and installs default clients. The static helpers queue
 * DownloadManager requests and restart downloads from saved DownloadEntity rows.
 */
package fast.browser.views;

import android.app.DownloadManager;
import android.content.ActivityNotFoundException;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Message;
import android.provider.Settings;
import android.text.TextUtils;
import android.view.View;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.ValueCallback;
import android.webkit.WebChromeClient;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.fragment.app.Fragment;

import java.io.File;

import downloads.DownloadEntity;
import android.app.Activity;
import fast.browser.database.BrowserDatabase;
import model.DownloadLink;
import photo.video.instasaveapp.MyApplication;

/**
 * The browser's WebView. It reports page start, finish and errors, downloads and file choosers to its
 * {@link Listener} (the tab), whatever WebViewClient/WebChromeClient the tab sets.
 */
public class ChoiceDialogListener extends WebView {
    /**
     * The request code handleActivityResult matches to pick out the chooser's result.
     */
    private static final int FILE_CHOOSER_REQUEST = 264;
    /**
     * Swapped in by setDesktopMode.
     */
    private static final String DESKTOP_USER_AGENT = "Mozilla/5.0 (X11; Linux x86_64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/103.0.5060.129 Safari/537.36";

    public interface Listener {
        void onPageStarted(String url, Bitmap favicon);

        void onPageFinished(String url);

        void onPageError(int code, String description, String url);

        void onDownloadRequested(String url, String fileName, String userAgent, long contentLength, String mimeType, String requestUserAgent);

        void showRetryDialog(java.util.List<?> pending);
    }

    private Activity activity;
    private Listener listener;
    private ValueCallback<Uri[]> filePathCallback;
    private String mobileUserAgent;

    public ChoiceDialogListener(Context context) {
        super(context);
    }

    public void init(Activity activity, Listener listener) {
        this.activity = activity;
        this.listener = listener;
        // The file name is guessed from the URL, Content-Disposition and MIME type. The WebView's
        // user agent is passed for both user-agent parameters.
        setDownloadListener((url, userAgent, contentDisposition, mimeType, contentLength) ->
                listener.onDownloadRequested(url, URLUtil.guessFileName(url, contentDisposition, mimeType), userAgent, contentLength, mimeType, userAgent));
        // These go through the overrides below, so listener callbacks and the file chooser work
        // even before a tab sets its own clients.
        setWebViewClient(new WebViewClient());
        setWebChromeClient(new WebChromeClient());
    }

    public void release() {
        // Stops loading and detaches the download listener and children before destroy.
        stopLoading();
        setDownloadListener(null);
        removeAllViews();
        destroy();
    }

    public void setDesktopMode(boolean desktop) {
        // Remembered on first call, so turning desktop mode off restores the WebView's own user
        // agent.
        if (mobileUserAgent == null) mobileUserAgent = getSettings().getUserAgentString();
        getSettings().setUserAgentString(desktop ? DESKTOP_USER_AGENT : mobileUserAgent);
        getSettings().setUseWideViewPort(desktop);
        getSettings().setLoadWithOverviewMode(desktop);
        // Reloads only when a page is loaded, so the new user agent and viewport take effect on
        // it.
        if (!TextUtils.isEmpty(getUrl())) reload();
    }

    /** Hands the files picked for a page's file input back to the page. */
    public void handleActivityResult(int requestCode, int resultCode, Intent data) {
        // Ignores other request codes and results when no chooser is waiting.
        if (requestCode != FILE_CHOOSER_REQUEST || filePathCallback == null) return;
        filePathCallback.onReceiveValue(WebChromeClient.FileChooserParams.parseResult(resultCode, data));
        // Cleared so each callback is answered once.
        filePathCallback = null;
    }

    @Override
    public void setWebViewClient(WebViewClient client) {
        // The given client is called on every event, so it must not be null.
        super.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                client.onPageStarted(view, url, favicon);
                if (listener != null) listener.onPageStarted(url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                client.onPageFinished(view, url);
                if (listener != null) listener.onPageFinished(url);
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                client.onReceivedError(view, request, error);
                // Only main-frame failures reach the listener; failed subresources go to the
                // client alone.
                if (listener != null && request.isForMainFrame()) {
                    listener.onPageError(error.getErrorCode(), String.valueOf(error.getDescription()), request.getUrl().toString());
                }
            }

            @Override
            public void doUpdateVisitedHistory(WebView view, String url, boolean isReload) {
                client.doUpdateVisitedHistory(view, url, isReload);
            }

            @Override
            public void onFormResubmission(WebView view, Message dontResend, Message resend) {
                client.onFormResubmission(view, dontResend, resend);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                client.onReceivedSslError(view, handler, error);
            }

            @Override
            @SuppressWarnings("deprecation")
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return client.shouldOverrideUrlLoading(view, url);
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, WebResourceRequest request) {
                // Main-frame requests go to the client's String overload, and all others to its
                // request overload.
                return request.isForMainFrame() ? client.shouldOverrideUrlLoading(view, request.getUrl().toString()) : client.shouldOverrideUrlLoading(view, request);
            }
        });
    }

    @Override
    public void setWebChromeClient(WebChromeClient client) {
        super.setWebChromeClient(new WebChromeClient() {
            @Override
            public boolean onShowFileChooser(WebView webView, ValueCallback<Uri[]> callback, FileChooserParams params) {
                // Answers a still-pending chooser with null, which cancels it before the new one
                // is stored.
                if (filePathCallback != null) filePathCallback.onReceiveValue(null);
                filePathCallback = callback;
                try {
                    // A Fragment listener starts the chooser itself, so the result returns to that
                    // fragment; otherwise it goes to the activity.
                    if (listener instanceof Fragment) {
                        ((Fragment) listener).startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                    } else {
                        activity.startActivityForResult(params.createIntent(), FILE_CHOOSER_REQUEST);
                    }
                    return true;
                } catch (ActivityNotFoundException e) {
                    // Returning false tells the WebView that no chooser was shown.
                    filePathCallback = null;
                    return false;
                }
            }

            @Override
            public void onCloseWindow(WebView window) {
                client.onCloseWindow(window);
            }

            @Override
            public boolean onCreateWindow(WebView view, boolean isDialog, boolean isUserGesture, Message resultMsg) {
                return client.onCreateWindow(view, isDialog, isUserGesture, resultMsg);
            }

            @Override
            public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
                client.onGeolocationPermissionsShowPrompt(origin, callback);
            }

            @Override
            public void onGeolocationPermissionsHidePrompt() {
                client.onGeolocationPermissionsHidePrompt();
            }

            @Override
            public void onPermissionRequest(PermissionRequest request) {
                client.onPermissionRequest(request);
            }

            @Override
            public void onPermissionRequestCanceled(PermissionRequest request) {
                client.onPermissionRequestCanceled(request);
            }

            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                client.onProgressChanged(view, newProgress);
            }

            @Override
            public void onReceivedIcon(WebView view, Bitmap icon) {
                client.onReceivedIcon(view, icon);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                client.onReceivedTitle(view, title);
            }

            @Override
            public void onShowCustomView(View view, CustomViewCallback callback) {
                client.onShowCustomView(view, callback);
            }

            @Override
            public void onHideCustomView() {
                client.onHideCustomView();
            }
        });
    }

    /** Hands a web download to the DownloadManager, saving it at destPath; returns its id (0 when refused). */
    public static long enqueueDownload(DownloadLink link, String destPath) {
        try {
            DownloadManager.Request request = new DownloadManager.Request(Uri.parse(link.url));
            // The Cookie header comes from the pageUrl slot, or from mimeType when pageUrl is
            // null. restartDownload fills these slots with the saved cookie1 and cookie2.
            String cookie = link.pageUrl != null ? link.pageUrl : link.mimeType;
            if (cookie != null) request.addRequestHeader("Cookie", cookie);
            // The fileSize slot carries the user agent here.
            if (link.fileSize != null) request.addRequestHeader("User-Agent", link.fileSize);
            request.setTitle(link.fileName);
            request.setNotificationVisibility(DownloadManager.Request.VISIBILITY_VISIBLE_NOTIFY_COMPLETED);
            request.setDestinationUri(Uri.fromFile(new File(destPath)));
            DownloadManager manager = (DownloadManager) MyApplication.getContext().getSystemService(Context.DOWNLOAD_SERVICE);
            return manager.enqueue(request);
        } catch (Exception e) {
            return 0;
        }
    }

    /** Downloads uri again to path with the cookies and user agent kept for download id. */
    public static void restartDownload(long id, String uri, String path) {
        // With no saved row, the name comes from the path and no Cookie or User-Agent header is
        // sent.
        DownloadEntity entity = BrowserDatabase.getDefaultDao().getDownloadByDownloadId(id);
        String name = entity != null ? entity.filename : new File(path).getName();
        DownloadLink link = new DownloadLink(uri, null, 0, name, entity != null ? entity.cookie1 : null,
                entity != null ? entity.cookie2 : null, entity != null ? entity.userAgent : null);
        long newId = enqueueDownload(link, path);
        // When enqueueing fails, the old row is kept.
        if (newId <= 0) return;
        // The old row is replaced by one under the new id, so a later restart finds the same
        // cookies and user agent. The new row stores link.pageUrl, link.mimeType and link.fileSize
        // as cookie1, cookie2 and userAgent.
        BrowserDatabase.getDefaultDao().deleteDownloadByDownloadId(id);
        new DownloadEntity(newId, name, uri, path, link.pageUrl, link.mimeType, link.fileSize).save();
    }

    /** Opens the system settings page of an app (to grant a denied permission). */
    public static void openAppSettings(Context context, String packageName) {
        // A "package:" URI names the app whose details page opens.
        Intent intent = new Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS, Uri.fromParts("package", packageName, null));
        // NEW_TASK lets a context that is not an activity start the settings screen.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
