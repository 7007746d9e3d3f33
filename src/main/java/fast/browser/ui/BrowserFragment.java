/*
 * Hosts one browser tab: it builds and configures a WebView, reacts to its page, window,
 * permission and download callbacks, and shows a start page with site shortcuts, tool cards, a
 * native ad and a bulk-download user list. Media found in visited URLs or sent by page scripts is
 * pushed into mediaLiveData, whose observer updates the download button and can start a download
 * through AdGate. Page-initiated downloads go through an optional remote filename lookup, a name
 * dialog and a storage-permission check before BrowserUtils.saveFile. The hosting MainActivity,
 * captured in onAttach, owns the tab list, toolbar, fullscreen video and floating button.
 * restoreTabState only stores values; setupWebView, run from onViewCreated, acts on them, so it
 * must be called before the view is created.
 */
package fast.browser.ui;

import media.AdGate;
import media.MediaItem;
import media.MediaLiveData;
import media.SiteDetector;
import media.SiteType;

import ads.InterstitialAdHelper;
import ads.NativeAdViewFactory;
import ads.OverlayPermissionRequester;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.net.Uri;
import android.net.http.SslError;
import android.os.Bundle;
import android.os.Message;
import android.telephony.TelephonyManager;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.ContextMenu;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.webkit.CookieManager;
import android.webkit.GeolocationPermissions;
import android.webkit.PermissionRequest;
import android.webkit.SslErrorHandler;
import android.webkit.URLUtil;
import android.webkit.WebBackForwardList;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.webkit.WebViewDatabase;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.PopupMenu;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageView;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.ViewModelProvider;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import browsing.BookmarkEntity;
import model.DownloadLink;
import browsing.HistoryEntity;
import android.util.Pair;

import com.google.android.gms.ads.nativead.NativeAdView;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.progressindicator.LinearProgressIndicator;
import com.google.android.material.textfield.TextInputLayout;
import com.google.common.base.Strings;
import com.google.android.material.bottomsheet.BottomSheetDialog;
import com.google.firebase.crashlytics.FirebaseCrashlytics;
import com.google.firebase.remoteconfig.FirebaseRemoteConfig;
import com.github.florent37.viewanimator.ViewAnimator;
import com.billy.android.swipe.SmartSwipe;
import com.billy.android.swipe.SmartSwipeWrapper;
import com.billy.android.swipe.SwipeConsumer;
import com.billy.android.swipe.consumer.StayConsumer;
import com.billy.android.swipe.listener.SimpleSwipeListener;
import com.bumptech.glide.Glide;
import androidx.activity.result.ActivityResultLauncher;
import androidx.activity.result.contract.ActivityResultContracts;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatDelegate;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.DialogFragment;
import androidx.fragment.app.FragmentActivity;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.disposables.Disposable;
import io.reactivex.schedulers.Schedulers;

import fast.browser.activity.DownloadTaskActivity;
import fast.browser.activity.MainActivity;
import fast.browser.database.BrowserDatabase;
import org.greenrobot.eventbus.ThreadMode;
import fast.browser.views.ChoiceDialogListener;
import fast.browser.views.MovableFloatingActionButton;
import fast.browser.views.NightModeEditText;
import fast.browser.views.NightModeImageView;
import fast.browser.views.NightModeTextView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.atomic.AtomicReference;

import org.json.JSONObject;

import photo.video.instasaveapp.DemoPagerActivity;
import photo.video.instasaveapp.MyApplication;
import photo.video.instasaveapp.R;
import photo.video.instasaveapp.bulkDownload.BulkHomeActivity;
import photo.video.instasaveapp.purchase.PurchaseActivity;
import photo.video.instasaveapp.purchase.PremiumChecker;
import photo.video.instasaveapp.tools.caption.CaptionMainActivity;
import photo.video.instasaveapp.tools.dpMaker.DpMakerMainActivity;
import photo.video.instasaveapp.tools.extra.MediaUtils;
import photo.video.instasaveapp.tools.gridMaker.GridMakerMainActivity;
import photo.video.instasaveapp.tools.lineBreak.LineBreakMainActivity;
import photo.video.instasaveapp.tools.resizePhoto.ResizePhotoMainActivity;
import photo.video.instasaveapp.tools.whatsapp.WAMainActivity;
import photo.video.instasaveapp.tools.whatsapp.other.MediaAdapter;

import app.util.AppPrefs;
import app.util.BrowserUtils;
import app.util.DialogHelper;
import app.util.KeyboardUtils;
import app.util.TabStateHelper;
import app.util.UrlUtils;

import app.styles.LifecycleUtils;

import app.binding.DetailScreenBinding;
import app.binding.ImageTextBinding;

import app.instagram.api.BulkDownloadViewModel;

import app.user.UserProfile;

import bridge.JsBridge;
import bridge.WebEventListener;
import bridge.WebViewHelper;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

import callbacks.ClipboardAction;
import callbacks.UrlSubmitListener;
import auth.AuthUtils;
import logging.AppLogger;
import base.BaseActivity;
import imageblock.ImageBlocker;
import callbacks.PermissionCallback;
import events.ResponseCode;
import events.FetchEvent;
import media.MediaType;
import events.NightModeEvent;
import events.TextSizeChangedEvent;

public class BrowserFragment extends Fragment implements ChoiceDialogListener.Listener, WebEventListener, View.OnClickListener {
    /**
     * When true, a back press on the start page closes this tab instead of returning false.
     */
    public boolean isPopup;
    /**
     * Set when onCreateView inflates the layout.
     */
    public boolean viewCreated;
    /**
     * When true, back and forward through WebView history are disabled, and onPause/onResume leave
     * the WebView running.
     */
    public boolean isExternalLaunch;
    /**
     * One-shot guard so restoreWebState applies savedState at most once.
     */
    public boolean stateRestored;
    // Not read anywhere in this class.
    public boolean isReloadPending;
    /**
     * URL that the next setupWebView loads instead of the home page; cleared once loaded.
     */
    public String pendingUrl;
    /**
     * Last URL known for this tab, written by shouldOverrideUrlLoading, loadPage, onPageStarted
     * and onPageFinished, and emptied by resetBrowser.
     */
    public String currentUrl;
    /**
     * Host derived from currentUrl; fed to SiteDetector.detect and WebViewHelper.attach.
     */
    public String currentHost;
    public String pageTitle;
    /**
     * Non-null only while a page shows fullscreen custom content; handleBackPress and onStop leave
     * fullscreen first while it is set.
     */
    private WebChromeClient.CustomViewCallback customViewCallback;
    /**
     * Replaced on every setupWebView so onHideCustomView can be called outside the WebView's own
     * callbacks.
     */
    private BrowserChromeClient chromeClient;
    /**
     * Window-creation messages held back by popup blocking; they are opened as tabs by the
     * "moreOpen" button or dropped by "moreClose" and resetBrowser.
     */
    private List<Message> blockedPopups;
    /**
     * Transport message from another tab's onCreateWindow; setupWebView hands the new WebView to
     * it and then skips its own initial load.
     */
    private Message pendingMessage;
    /**
     * Set in onAttach only when the host context is a MainActivity; used for tabs, toolbar
     * refreshes, dialogs, video and the floating button.
     */
    public MainActivity mainActivity;
    /**
     * The tab's WebView; setupWebView releases and replaces it, so references to an older instance
     * go stale after a reset or incognito switch.
     */
    public ChoiceDialogListener webView;
    /**
     * Last favicon received; while it is null, applyTheme shows the day or night globe icon
     * instead.
     */
    public Bitmap favicon;
    /**
     * Copied into every DownloadLink this tab creates.
     */
    public int windowId;
    /**
     * Serialized WebView state; while non-null, loadPage restores it instead of loading the
     * requested URL.
     */
    public byte[] savedState;
    /**
     * Snapshot of the history taken by resetBrowser so a forward gesture can bring it back;
     * loadPage drops it for any non-empty URL other than the home page.
     */
    private Bundle savedWebViewState;
    private NightModeImageView reloadButton;
    /**
     * Its click listener is replaced on every mediaLiveData change so it always acts on the latest
     * media item.
     */
    private MovableFloatingActionButton downloadFab;
    /**
     * Multiple-permission request registered in onViewCreated; its result goes to
     * showPermissionOptions.
     */
    private ActivityResultLauncher permissionLauncher;
    /**
     * Subscription for the remote filename lookup in onDownloadRequested; disposed in onDestroy.
     */
    private Disposable downloadDisposable;
    DetailScreenBinding binding;
    Animation spinAnimation;
    BulkDownloadViewModel bulkViewModel;
    ImageView downloadButton;
    /**
     * Ad view built by loadNativeAd and re-themed by applyNativeAdTheme.
     */
    View nativeAdView;
    /**
     * Download waiting for the result of permission request 354; saved and cleared in
     * onRequestPermissionsResult once every permission is granted.
     */
    private DownloadLink pendingDownload;
    private NightModeTextView urlText;
    private NightModeTextView popupCountText;
    private NightModeTextView findCountText;
    private AppCompatImageView faviconView;
    private NightModeImageView incognitoIcon;
    private LinearLayout topBar;
    private LinearLayout popupBar;
    private LinearLayout findBar;
    private LinearProgressIndicator progressBar;
    private View loadingView;
    private View startPageView;
    private AppBarLayout appBar;
    private FrameLayout webContainer;
    private NightModeEditText findInput;
    /**
     * Set by showProgress and cleared by resetLoadingState; onProgressChanged only moves the bar
     * while it is set.
     */
    public boolean isProgressShown;
    /**
     * True from the first onPageStarted of a load until onPageFinished or onPageError, so the
     * start and finish work runs once per load.
     */
    public boolean isPageLoading;
    public boolean isIncognito;
    public boolean isDesktopMode;
    public boolean isNightMode;
    /**
     * Decides whether the refresh button stops the current load or reloads the page.
     */
    public boolean isLoading;
    /**
     * Single channel for the media detected on the current page, fed by doUpdateVisitedHistory,
     * onJsUrl, onJsMediaJson and resetBrowser; null means nothing is downloadable.
     */
    private final MediaLiveData mediaLiveData = new MediaLiveData();
    /**
     * Recomputed on every onPageStarted; controls the download button's bounce and is passed to
     * AdGate.startDownload.
     */
    private SiteType siteType = SiteType.UNKNOWN;

    /**
     * Returns true in both branches, so the long click is consumed even when no clipboard action
     * is registered.
     */
    private static boolean onHomeLongClick(View view) {
        ClipboardAction clipboardAction = MainActivity.clipboardAction;
        if (clipboardAction == null) {
            return true;
        }
        clipboardAction.perform();
        return true;
    }

    /**
     * z selects night colors; -1 and -16777216 are opaque white and black, and the call-to-action
     * text always takes the opposite color to the headline. Re-adding the view also makes cardFour
     * visible again, even if hideNativeAd had hidden it.
     */
    public void applyNativeAdTheme(boolean z) {
        View adView = this.nativeAdView;
        // Nothing to theme until loadNativeAd has built an ad view.
        if (adView == null) {
            return;
        }
        int color = Color.parseColor(z ? "#1F61616C" : "#EEF0FC");
        ((NativeAdView) adView.findViewById(R.id.ad_view)).setBackgroundColor(color);
        ((TextView) adView.findViewById(R.id.primary)).setTextColor(z ? -1 : -16777216);
        ((MaterialButton) adView.findViewById(R.id.ad_call_to_action)).setTextColor(!z ? -1 : -16777216);
        // Removing first avoids adding a view that already sits in cardFour, which would throw
        // because a view can have only one parent.
        this.binding.cardFour.removeAllViews();
        this.binding.cardFour.addView(adView);
        this.binding.cardFour.setVisibility(View.VISIBLE);
    }

    /**
     * Per-WebView chrome client handling new windows, geolocation and media permission prompts,
     * progress, favicon, title and fullscreen video.
     */
    private class BrowserChromeClient extends WebChromeClient {
        private BrowserChromeClient() {
        }

        @Override
        public void onCloseWindow(WebView webView) {
            super.onCloseWindow(webView);
            // Closes this tab by looking up its own position in the activity's tab list.
            BrowserFragment.this.mainActivity.closeTab(BrowserFragment.this.mainActivity.tabs.indexOf(BrowserFragment.this));
        }

        @Override
        public boolean onCreateWindow(WebView webView, boolean isDialog, boolean isUserGesture, Message message) {
            try {
                // Popups opened without a user gesture are held back while popup blocking is on.
                if (!isUserGesture && AppPrefs.isPopupBlock()) {
                    BrowserFragment.this.blockedPopups.add(message);
                    BrowserFragment.this.updatePopupBlockedCount();
                } else {
                    // The new tab inherits this tab's incognito flag and receives the transport
                    // message to fill in.
                    BrowserFragment.this.mainActivity.addTab(null, BrowserFragment.this.isIncognito, message, true, isDialog, null);
                }
                return true;
            } catch (Exception e) {
                return true;
            }
        }

        @Override
        public void onGeolocationPermissionsHidePrompt() {
            // The "location" tag matches the one used when the prompt dialog is shown below.
            DialogFragment findFragmentByTag = (DialogFragment) BrowserFragment.this.getChildFragmentManager().findFragmentByTag("location");
            if (findFragmentByTag != null) {
                findFragmentByTag.dismiss();
            }
            super.onGeolocationPermissionsHidePrompt();
        }

        @Override
        public void onGeolocationPermissionsShowPrompt(String origin, GeolocationPermissions.Callback callback) {
            // The retain argument is false, so the WebView does not remember the answer for this
            // origin.
            new LocationPermissionDialog().setup(origin, new PermissionCallback() {
                @Override
                public void onDenied() {
                    callback.invoke(origin, false, false);
                }

                @Override
                public void onGranted() {
                    callback.invoke(origin, true, false);
                }
            }).show(BrowserFragment.this.getChildFragmentManager(), "location");
        }

        @Override
        public void onHideCustomView() {
            // The web content is shown again before the activity removes the fullscreen view.
            BrowserFragment.this.webContainer.setVisibility(View.VISIBLE);
            BrowserFragment.this.mainActivity.hideVideo();
            // The callback is only notified when its implementation class name lacks ".chromium.".
            if (BrowserFragment.this.customViewCallback != null && !BrowserFragment.this.customViewCallback.getClass().getName().contains(".chromium.")) {
                BrowserFragment.this.customViewCallback.onCustomViewHidden();
            }
            // Clearing the callback ends fullscreen state for handleBackPress and onStop.
            BrowserFragment.this.customViewCallback = null;
        }

        @Override
        public void onPermissionRequest(final PermissionRequest permissionRequest) {
            // Approval grants exactly the resources the page asked for; refusal denies them all.
            new MediaPermissionDialog().setup(permissionRequest.getResources(), permissionRequest.getOrigin().getHost(), new PermissionCallback() {
                @Override
                public void onDenied() {
                    permissionRequest.deny();
                }

                @Override
                public void onGranted() {
                    permissionRequest.grant(permissionRequest.getResources());
                }
            }).show(BrowserFragment.this.getChildFragmentManager(), "permission");
        }

        @Override
        public void onPermissionRequestCanceled(PermissionRequest permissionRequest) {
            // The "permission" tag matches the one used in onPermissionRequest.
            DialogFragment findFragmentByTag = (DialogFragment) BrowserFragment.this.getChildFragmentManager().findFragmentByTag("permission");
            if (findFragmentByTag != null) {
                findFragmentByTag.dismiss();
            }
            super.onPermissionRequestCanceled(permissionRequest);
        }

        @Override
        public void onProgressChanged(WebView webView, int i) {
            WebViewHelper.prepare(BrowserFragment.this.webView);
            if (BrowserFragment.this.isProgressShown) {
                BrowserFragment.this.progressBar.setProgressCompat(Math.max(i, 15), true);
                if (i == 100) {
                    BrowserFragment.this.resetLoadingState();
                }
            }
            super.onProgressChanged(webView, i);
        }

        @Override
        public void onReceivedIcon(WebView webView, Bitmap bitmap) {
            super.onReceivedIcon(webView, bitmap);
            if (bitmap != null) {
                // Null icons are ignored so a previous favicon stays on screen.
                BrowserFragment.this.faviconView.setImageBitmap(BrowserFragment.this.favicon = bitmap);
            }
        }

        @Override
        public void onReceivedTitle(WebView webView, String title) {
            // Every title report for a non-blank page in a normal tab saves a new HistoryEntity,
            // before the title text is checked for emptiness.
            boolean isBlankPage = "about:blank".equals(webView.getUrl());
            if (!BrowserFragment.this.isIncognito && !isBlankPage) {
                new HistoryEntity(title, webView.getUrl()).save();
            }
            super.onReceivedTitle(webView, title);
            if (!TextUtils.isEmpty(title)) {
                TextView textView = BrowserFragment.this.urlText;
                BrowserFragment browserFragment = BrowserFragment.this;
                MainActivity mainActivity = browserFragment.mainActivity;
                // An about:blank page is labelled with the home string rather than its own title.
                if (isBlankPage) {
                    title = browserFragment.getString(R.string.home);
                }
                browserFragment.pageTitle = title;
                textView.setText(BrowserUtils.getDisplayTitle(mainActivity, title, browserFragment.currentUrl));
            }
        }

        @Override
        public void onShowCustomView(View view, int i, WebChromeClient.CustomViewCallback customViewCallback) {
            // The orientation argument is ignored; this overload delegates to the two-argument
            // version.
            onShowCustomView(view, customViewCallback);
        }

        @Override
        public void onShowCustomView(View view, WebChromeClient.CustomViewCallback customViewCallback) {
            // The activity shows the fullscreen view while the web container is hidden, and the
            // callback is kept for onHideCustomView.
            BrowserFragment.this.mainActivity.showVideo(view);
            BrowserFragment.this.webContainer.setVisibility(View.GONE);
            BrowserFragment.this.customViewCallback = customViewCallback;
        }
    }

    /**
     * WebViewClient that detects media on history updates, confirms form resubmission, handles
     * certificate errors and adds a DNT header when that preference is on.
     */
    public class BrowserWebClient extends WebViewClient {
        public BrowserWebClient() {
        }

        /**
         * Sends the first message from onFormResubmission and clears the progress state.
         */
        private void cancelResend(Message message, DialogInterface dialogInterface, int i) {
            BrowserFragment.this.resetLoadingState();
            message.sendToTarget();
        }

        /**
         * Sends the resend message and shows progress for the new load.
         */
        private void resendForm(Message message, DialogInterface dialogInterface, int i) {
            BrowserFragment.this.showProgress();
            message.sendToTarget();
        }

        @Override
        public void doUpdateVisitedHistory(WebView webView, String url, boolean isReload) {
            MediaItem mediaItemParseUrl = SiteDetector.parseUrl(url);
            BrowserFragment.this.mediaLiveData.setValue(mediaItemParseUrl);
            super.doUpdateVisitedHistory(webView, url, isReload);
            BrowserFragment.this.mainActivity.updateToolbar();
        }

        @Override
        public void onFormResubmission(WebView webView, Message message, final Message message2) {
            // The dialog cannot be cancelled, so exactly one of the two messages is sent.
            DialogHelper.createAlertBuilder(BrowserFragment.this.mainActivity).setTitle(R.string.title_warning).setCancelable(false).setMessage(R.string.message_form_resend).setPositiveButton(R.string.ok, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BrowserWebClient.this.resendForm(message2, dialogInterface, i);
                }
            }).setNegativeButton(R.string.cancel, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BrowserWebClient.this.cancelResend(message, dialogInterface, i);
                }
            }).show();
        }

        @Override
        public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
            try {
                if (!AppPrefs.isSslMode()) {
                    SslErrorSheet sslErrorSheet = new SslErrorSheet();
                    sslErrorSheet.setup(BrowserFragment.this, sslErrorHandler, sslError);
                    sslErrorSheet.show(BrowserFragment.this.getChildFragmentManager(), "ssl");
                } else {
                    sslErrorHandler.proceed();
                }
            } catch (Exception unused) {
            }
        }

        @Override
        public boolean shouldOverrideUrlLoading(WebView webView, String url) {
            BrowserFragment.this.showProgress();
            BrowserFragment.this.currentUrl = url;
            BrowserFragment.this.currentHost = UrlUtils.extractHost(url);
            if (!AppPrefs.isDoNotTrack()) {
                // Returning false lets the WebView load the URL itself.
                return false;
            }
            // The URL is loaded again with a "DNT: 1" header and true is returned so the WebView
            // does not also load it without the header.
            HashMap<String, String> map = new HashMap<>();
            map.put("DNT", "1");
            webView.loadUrl(url, map);
            return true;
        }
    }

    /**
     * False for externally launched tabs and before a WebView exists.
     */
    public boolean canGoBackWeb() {
        return !this.isExternalLaunch && this.webView != null && this.webView.canGoBack();
    }

    /**
     * A reset snapshot counts as forward history even for external tabs, because
     * goForwardOrRestore can rebuild the history from it.
     */
    public boolean canGoForwardWeb() {
        if (this.savedWebViewState != null) {
            return true;
        }
        return !this.isExternalLaunch && this.webView != null && this.webView.canGoForward();
    }

    /**
     * Dismiss listener for the download dialog; stops the file-size lookup.
     */
    private static void disposeOnDismiss(Disposable disposable, DialogInterface dialog) {
        BrowserUtils.disposeAll(disposable);
    }

    /**
     * Fragment-destroy hook for the same file-size subscription, so it stops whichever happens
     * first.
     */
    private static void disposeQuietly(Disposable disposable) {
        BrowserUtils.disposeAll(disposable);
    }

    private static void dismissSheet(BottomSheetDialog aVar, View view) {
        aVar.dismiss();
    }

    /**
     * Replaces the positive button's listener after the dialog is shown, so an invalid name keeps
     * the dialog open; getButton(-1) is the positive button, whose default handling would dismiss.
     */
    private void bindDialogButton(AlertDialog dialog, NightModeEditText editText, TextInputLayout textInputLayout, DownloadLink downloadLink, DialogInterface dialogInterface) {
        dialog.getButton(-1).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserFragment.this.onDownloadConfirm(editText, textInputLayout, downloadLink, dialog, view);
            }
        });
    }

    /**
     * Binds one bulk-download user card; i is the text color chosen by applyTheme, and a tap opens
     * BulkHomeActivity for that user.
     */
    private void bindBulkItem(int i, RecyclerView.ViewHolder holder, final UserProfile userProfile) {
        ImageTextBinding binding = ImageTextBinding.bind(holder.itemView);
        Glide.with(binding.imageView).load(userProfile.getProfilePic()).placeholder(R.color.placeholder).into(binding.imageView);
        binding.textView.setText(userProfile.getUserName());
        binding.textView.setTextSize(14.0f);
        binding.textView.setTextColor(i);
        binding.getRoot().setOnClickListener(new View.OnClickListener() {
            @Override
            public final void onClick(View view) {
                BrowserFragment.this.openBulkHome(userProfile, view);
            }
        });
    }

    /**
     * Uses binding, so it must run after binding is created in onViewCreated; it ends by wiring
     * the start-page cards through setupButtons.
     */
    private void bindViews(View view) {
        this.downloadButton = view.findViewById(R.id.buttonDownload);
        this.reloadButton = view.findViewById(R.id.buttonRefresh);
        this.faviconView = view.findViewById(R.id.wayback_favicon);
        this.incognitoIcon = view.findViewById(R.id.textIncognito);
        this.urlText = view.findViewById(R.id.wayback_home);
        this.progressBar = view.findViewById(R.id.wayback_type_change);
        this.topBar = view.findViewById(R.id.wayback_geo_location);
        this.webContainer = view.findViewById(R.id.wayback_webview_layout);
        this.loadingView = view.findViewById(R.id.wayback_share);
        this.popupCountText = view.findViewById(R.id.wayback_popup_block_description);
        this.popupBar = view.findViewById(R.id.wayback_popup_block_layout);
        this.findBar = view.findViewById(R.id.wayback_find_layout);
        this.findCountText = view.findViewById(R.id.wayback_find_description);
        this.findInput = view.findViewById(R.id.wayback_find_input);
        this.startPageView = view.findViewById(R.id.wayback_start_page);
        this.startPageView.setOnClickListener(this);
        this.appBar = view.findViewById(R.id.appBar);
        this.downloadFab = view.findViewById(R.id.fabFilterBookList);
        this.binding.titleText.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.openMainActivity(view2);
            }
        });
        this.binding.titleText.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view2) {
                return BrowserFragment.onHomeLongClick(view2);
            }
        });
        // Each keystroke starts a new asynchronous search; match counts come back through the find
        // listener set in setupWebView.
        this.findInput.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
                WebView webView = BrowserFragment.this.webView;
                if (webView != null) {
                    webView.findAllAsync(charSequence.toString());
                }
            }
        });
        this.downloadButton.setOnClickListener(this);
        this.reloadButton.setOnClickListener(this);
        this.urlText.setOnClickListener(this);
        view.findViewById(R.id.moreOpen).setOnClickListener(this);
        view.findViewById(R.id.moreClose).setOnClickListener(this);
        view.findViewById(R.id.buttonNext).setOnClickListener(this);
        view.findViewById(R.id.buttonPrevious).setOnClickListener(this);
        view.findViewById(R.id.wayback_about).setOnClickListener(this);
        setupButtons(view);
    }

    /**
     * Clears the highlighted matches and closes the find bar; a failure while clearing matches is
     * ignored so the input and bar are still reset.
     */
    private void clearFindResults() {
        try {
            this.webView.findAllAsync(null);
        } catch (Exception unused) {
        }
        this.findInput.setText("");
        this.findInput.clearFocus();
        this.findBar.setVisibility(View.GONE);
    }

    /**
     * Focuses the find field and opens the keyboard on it; called when the find bar's fade-in
     * finishes.
     */
    private void focusFindInput() {
        this.findInput.requestFocus();
        KeyboardUtils.showKeyboard(this.mainActivity, this.findInput);
    }

    /**
     * Hides the ad card; any exception, such as binding not yet set, is ignored.
     */
    public void hideNativeAd() {
        try {
            this.binding.cardFour.setVisibility(View.GONE);
        } catch (Exception unused) {
        }
    }

    /**
     * getPackageInfo throws NameNotFoundException when the package is absent, which maps to false.
     */
    private boolean isPackageInstalled(String str) {
        PackageManager packageManager = requireActivity().getPackageManager();
        if (!str.equals("com.facebook.katana")) {
            try {
                packageManager.getPackageInfo(str, 0);
                return true;
            } catch (PackageManager.NameNotFoundException unused) {
                return false;
            }
        }
        // The Facebook app only counts from this version code on.
        try {
            if (packageManager.getPackageInfo(str, 0).versionCode >= 3002850) {
                return true;
            }
            return false;
        } catch (PackageManager.NameNotFoundException unused2) {
            return false;
        }
    }

    /**
     * i is the position chosen in the dialog built by onCreateContextMenu: 0 opens a new tab, 1
     * copies the URL, and 2 opens the download dialog for images but shares the URL for links.
     */
    private void onContextMenuAction(String str, boolean z, DialogInterface dialogInterface, int i) {
        if (i != 0) {
            if (i != 1) {
                if (i == 2) {
                    if (z) {
                        // When no file name can be guessed from the URL, a unique ".png" name is
                        // generated.
                        String strGuessFileName = URLUtil.guessFileName(str, null, "image/png");
                        if (TextUtils.isEmpty(strGuessFileName)) {
                            strGuessFileName = BrowserUtils.generateUniqueName(".png");
                        }
                        showDownloadDialog(new DownloadLink(str, MediaType.IMAGE, this.windowId, strGuessFileName, null, null, null));
                    } else {
                        BrowserUtils.shareText(this.mainActivity, str);
                    }
                }
            } else {
                BrowserUtils.copyToClipboard(this.mainActivity, str);
            }
        } else {
            this.mainActivity.addTab(str, this.isIncognito, null, true, false, null);
        }
    }

    /**
     * The entered name must be non-empty and valid, otherwise an error is shown and the dialog
     * stays open. With all permissions the file is saved at once; without them request 354 is made
     * and the link parked in pendingDownload. The dialog closes in both valid cases.
     */
    private void onDownloadConfirm(NightModeEditText editText, TextInputLayout textInputLayout, DownloadLink downloadLink, AlertDialog b_22, View view) {
        String textString = BrowserUtils.getTextString(editText);
        boolean zIsValidFileName = BrowserUtils.isValidFileName(textString);
        if (!TextUtils.isEmpty(textString) && zIsValidFileName) {
            downloadLink.fileName = textString;
            if (BrowserUtils.hasAllPermissions(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES)) {
                BrowserUtils.saveFile(downloadLink);
            } else {
                BrowserUtils.requestPermissionsWithRationale(this, BrowserUtils.ALLOWED_SCHEMES, 354);
                this.pendingDownload = downloadLink;
            }
            b_22.dismiss();
            return;
        }
        textInputLayout.setError(getString(R.string.error_invalid_name));
    }

    /**
     * A failed filename lookup still opens the dialog, keeping the name the page supplied.
     */
    private void onDownloadNameError(DownloadLink downloadLink, Throwable th) {
        showDownloadDialog(downloadLink);
    }

    /**
     * The looked-up name replaces the link's file name before the dialog opens.
     */
    private void onDownloadNameSet(DownloadLink downloadLink, String str) {
        downloadLink.fileName = str;
        showDownloadDialog(downloadLink);
    }

    /**
     * Each social-site handler follows one pattern: with the site's app installed, a popup menu
     * offers loading the site here or opening the app; without it, the site loads directly.
     */
    private void onFacebookClick(View view) {
        if (isPackageInstalled("com.facebook.katana")) {
            showSocialMenu(view, "Facebook", "https://www.facebook.com/", R.menu.social_share_menu_fb, "com.facebook.katana");
        } else {
            loadPage("Facebook", "https://www.facebook.com/");
        }
    }

    private void onInstagramClick(View view) {
        if (isPackageInstalled("com.dalnera.android")) {
            showSocialPopup(view, "Instagram", "https://www.dalnera.com/accounts/login/");
            return;
        }
        loadPage("Instagram", "https://www.dalnera.com/accounts/login/");
    }

    private void onPinterestClick(View view) {
        if (isPackageInstalled("com.pinterest")) {
            showSocialMenu(view, "Pinterest", "https://www.pinterest.com/ideas", R.menu.social_share_menu, "com.pinterest");
        } else {
            loadPage("Pinterest", "https://www.pinterest.com/ideas");
        }
    }

    /**
     * str is the title, str2 the URL and str3 the app package; an unknown item returns false so
     * the menu treats it as unhandled.
     */
    private boolean onPopupMenuItem(String str, String str2, String str3, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuLoad) {
            loadPage(str, str2);
            return true;
        }
        if (menuItem.getItemId() != R.id.menuOpen) {
            return false;
        }
        BrowserUtils.openAppByPackage(requireActivity(), str3);
        return true;
    }

    /**
     * Empties the list passed to showRetryDialog, then reloads the current page.
     */
    private void onRetryConfirm(java.util.List<?> bookmarkEntity, DialogInterface dialogInterface, int i) {
        bookmarkEntity.clear();
        this.webView.reload();
    }

    /**
     * Re-requests storage permissions through the activity with request code 357.
     */
    private void onStoragePermissionRetry(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        BrowserUtils.requestPermissionsActivity(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES, 357);
    }

    private void onTikTokClick(View view) {
        if (isPackageInstalled("com.ss.android.ugc.trill")) {
            showSocialMenu(view, "TikTok", "https://www.tiktok.com", R.menu.social_share_menu_tiktok, "com.ss.android.ugc.trill");
        } else {
            loadPage("TikTok", "https://www.tiktok.com");
        }
    }

    private void onTwitterClick(View view) {
        if (isPackageInstalled("com.twitter.android")) {
            showSocialMenu(view, "Twitter", "https://x.com/", R.menu.social_share_menu_x, "com.twitter.android");
        } else {
            loadPage("Twitter", "https://x.com/");
        }
    }

    private void onVimeoClick(View view) {
        if (isPackageInstalled("com.vimeo.android.videoapp")) {
            showSocialMenu(view, "Vimeo", "https://vimeo.com/watch", R.menu.social_share_menu_vimeo, "com.vimeo.android.videoapp");
        } else {
            loadPage("Vimeo", "https://vimeo.com/watch");
        }
    }

    /**
     * Only the first permission is checked for a rationale. If the platform would show one, the
     * request is launched again; otherwise, which the platform reports both before a first request
     * and after a permanent refusal, the app settings screen opens. An empty permission list does
     * nothing.
     */
    private void onPermissionDialogOk(DialogInterface dialogInterface, int i) {
        dialogInterface.dismiss();
        String[] strArr = BrowserUtils.ALLOWED_SCHEMES;
        if (strArr.length > 0) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this.mainActivity, strArr[0])) {
                this.permissionLauncher.launch(strArr);
            } else {
                Context context = this.mainActivity;
                ChoiceDialogListener.openAppSettings(context, context.getPackageName());
            }
        }
    }

    /**
     * Already-pro users get a hint instead of the purchase screen.
     */
    private void onProClick(View view) {
        if (AppPrefs.isUserPro()) {
            showHint(getString(R.string.msg_already_pro));
        } else {
            startActivity(new Intent(requireContext(), PurchaseActivity.class));
        }
    }

    private void onHelpClick(View view) {
        showHint(getString(R.string.msg_help));
    }

    private void onFeedbackClick(View view) {
        showHint(getString(R.string.msg_feedback));
    }

    private void onTutorialClick(View view) {
        showHint(getString(R.string.msg_tutorial));
    }

    /**
     * Each tool card goes through launchToolWithAd with its own tag string.
     */
    private void onDpMakerClick(View view, View view2) {
        launchToolWithAd(new Intent(view.getContext(), DpMakerMainActivity.class), "DpMakerMainActivityStart");
    }

    private void onCaptionClick(View view, View view2) {
        launchToolWithAd(new Intent(view.getContext(), CaptionMainActivity.class), "CaptionMainActivityStart");
    }

    private void onGridMakerClick(View view, View view2) {
        launchToolWithAd(new Intent(view.getContext(), GridMakerMainActivity.class), "GridMakerMainActivityStart");
    }

    private void onResizePhotoClick(View view, View view2) {
        launchToolWithAd(new Intent(view.getContext(), ResizePhotoMainActivity.class), "ResizePhotoMainActivityStart");
    }

    private void onLineBreakClick(View view, View view2) {
        launchToolWithAd(new Intent(view.getContext(), LineBreakMainActivity.class), "LineBreakMainActivityStart");
    }

    /**
     * Opens the history screen with false and no URL, unlike the toolbar URL tap, which passes
     * true and the current URL.
     */
    private void openMainActivity(View view) {
        this.mainActivity.showHistory(false, null);
    }

    private void openBulkHome(UserProfile userProfile, View view) {
        Intent intent = new Intent(requireContext(), BulkHomeActivity.class);
        intent.putExtra("userId", userProfile.getUserId());
        intent.putExtra("userName", userProfile.getUserName());
        intent.putExtra("profilePic", userProfile.getProfilePic());
        intent.putExtra("appId", userProfile.getAppId());
        startActivity(intent);
    }

    /**
     * Undoes showProgress: the bar is hidden, the loading flags cleared and loadingView shown
     * again.
     */
    private void resetLoadingState() {
        this.isLoading = false;
        this.isProgressShown = false;
        this.progressBar.hide();
        this.progressBar.setVisibility(View.GONE);
        this.progressBar.setProgressCompat(15, false);
        this.loadingView.setVisibility(View.VISIBLE);
    }

    private void openDownloadTasks(boolean z) {
        startActivity(new Intent(requireContext(), DownloadTaskActivity.class));
    }

    private void openWhatsAppTools(View view, View view2) {
        startActivity(new Intent(view.getContext(), WAMainActivity.class));
    }

    private void openDemo() {
        startActivity(new Intent(getContext(), DemoPagerActivity.class));
    }

    /**
     * One-shot: the bytes go into a Bundle under "WEBVIEW_CHROMIUM_STATE" for restoreState, and
     * savedState is cleared afterwards so later loadPage calls load URLs normally. A restore
     * failure is ignored.
     */
    private void restoreWebState() {
        if (this.stateRestored || this.savedState == null) {
            return;
        }
        this.stateRestored = true;
        Bundle bundle = new Bundle();
        bundle.putByteArray("WEBVIEW_CHROMIUM_STATE", this.savedState);
        try {
            this.webView.restoreState(bundle);
        } catch (Exception unused) {
        }
        this.savedState = null;
    }

    private void onDailymotionClick(View view) {
        if (isPackageInstalled("com.dailymotion.dailymotion")) {
            showSocialMenu(view, "Dailymotion", "https://www.dailymotion.com", R.menu.social_share_menu_dm, "com.dailymotion.dailymotion");
        } else {
            loadPage("Dailymotion", "https://www.dailymotion.com");
        }
    }

    private void onDemoClick(View view) {
        openDemo();
    }

    private void onProButtonClick(View view) {
        startActivity(new Intent(requireContext(), PurchaseActivity.class));
    }

    /**
     * Skipped once the fragment is detached, because getString needs an attached context; the
     * async size lookup can finish after that.
     */
    private void setPrefixedText(NightModeTextView nightModeTextView, String str) {
        if (LifecycleUtils.isDetached(this)) {
            return;
        }
        nightModeTextView.setText(getString(R.string.download_size).concat(str));
    }

    /**
     * The messaging-tools card and its label are shown only when "com.whatsapp" is installed, and
     * visibility uses the raw values 0 and 8, meaning VISIBLE and GONE.
     */
    private void setupButtons(View view) {
        boolean zIsPackageInstalled = MediaUtils.isPackageInstalled("com.whatsapp", view.getContext());
        this.binding.cardNine.setVisibility(zIsPackageInstalled ? 0 : 8);
        this.binding.textTen.setVisibility(zIsPackageInstalled ? 0 : 8);
        this.binding.imageTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.triggerDownloadClick(view2);
            }
        });
        this.binding.cardThree.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onInstagramClick(view2);
            }
        });
        this.binding.cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onFacebookClick(view2);
            }
        });
        this.binding.cardSeven.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onTwitterClick(view2);
            }
        });
        this.binding.cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onPinterestClick(view2);
            }
        });
        this.binding.cardNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.openWhatsAppTools(view, view2);
            }
        });
        this.binding.cardOne.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onDailymotionClick(view2);
            }
        });
        this.binding.cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onTikTokClick(view2);
            }
        });
        this.binding.cardEight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onVimeoClick(view2);
            }
        });
        this.binding.footerBinding.cardSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onResizePhotoClick(view, view2);
            }
        });
        this.binding.footerBinding.cardFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onLineBreakClick(view, view2);
            }
        });
        this.binding.footerBinding.cardFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onGridMakerClick(view, view2);
            }
        });
        this.binding.footerBinding.cardNine.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onTutorialClick(view2);
            }
        });
        this.binding.footerBinding.textTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onProClick(view2);
            }
        });
        this.binding.footerBinding.textFour.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onHelpClick(view2);
            }
        });
        this.binding.footerBinding.textSix.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onFeedbackClick(view2);
            }
        });
        this.binding.footerBinding.textFive.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onDpMakerClick(view, view2);
            }
        });
        this.binding.footerBinding.cardTwo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view2) {
                BrowserFragment.this.onCaptionClick(view, view2);
            }
        });
        // The TikTok entry is hidden for the "in" network country.
        try {
            // "phone" is the telephony service; any exception, such as a missing telephony
            // service, leaves the entry visible.
            boolean zEquals = ((TelephonyManager) requireContext().getSystemService("phone")).getNetworkCountryIso().equals("in");
            this.binding.cardSix.setVisibility(zEquals ? 8 : 0);
            this.binding.textSeven.setVisibility(zEquals ? 8 : 0);
        } catch (Exception unused) {
        }
        loadNativeAd();
    }

    /**
     * Wraps the toolbar in a horizontal edge-swipe consumer with a 20dp edge converted to pixels;
     * only installed when the swipe gesture preference is on.
     */
    private void setupTooltip(View view) {
        // Gesture 1 goes back, gesture 2 goes forward.
        SmartSwipe.wrap((FrameLayout) view.findViewById(R.id.wayback_toolbar_layout)).addConsumer(new StayConsumer().enableHorizontal().setEdgeSize((int) BrowserUtils.dpToPx(20.0f, this.mainActivity)).addListener(new SimpleSwipeListener() {
            @Override
            public void onSwipeOpened(SmartSwipeWrapper b_22, SwipeConsumer d_2, int i) {
                if (i == 1) {
                    BrowserFragment.this.handleBackPress();
                } else if (i == 2) {
                    BrowserFragment.this.goForwardOrRestore();
                }
            }
        }));
    }

    /**
     * Builds a fresh WebView for this tab: the old one is stopped and released, the new one is
     * attached, handed to any pending window message, configured, and then given its first page.
     * Called from onViewCreated, resetBrowser and setIncognitoMode.
     */
    private void setupWebView() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
            this.webView.release();
        }
        this.webContainer.removeAllViews();
        ChoiceDialogListener choiceDialogListener = new ChoiceDialogListener(this.mainActivity);
        choiceDialogListener.init(this.mainActivity, this);
        this.webView = choiceDialogListener;
        this.webContainer.addView(choiceDialogListener);
        // The WebView must be placed in the transport before the message is sent, so the parent
        // tab's new window has somewhere to render.
        Message message = this.pendingMessage;
        if (message != null) {
            ((WebView.WebViewTransport) message.obj).setWebView(this.webView);
            this.pendingMessage.sendToTarget();
        }
        this.webView.getSettings().setUserAgentString(BrowserUtils.buildUserAgent());
        this.webView.setWebChromeClient(this.chromeClient = new BrowserChromeClient());
        this.webView.setWebViewClient(new BrowserWebClient());
        this.webView.getSettings().setSupportMultipleWindows(true);
        this.webView.getSettings().setJavaScriptCanOpenWindowsAutomatically(true);
        this.webView.getSettings().setSupportZoom(true);
        this.webView.getSettings().setBuiltInZoomControls(true);
        this.webView.getSettings().setDisplayZoomControls(false);
        this.webView.getSettings().setAllowFileAccess(true);
        this.webView.getSettings().setAllowFileAccessFromFileURLs(true);
        this.webView.getSettings().setAllowUniversalAccessFromFileURLs(true);
        // The saved text-size index selects a Pair whose second value is the WebSettings.TextSize
        // to apply.
        this.webView.getSettings().setTextSize((WebSettings.TextSize) ((Pair) BrowserUtils.getTextSizeOptions().get(AppPrefs.getTextSizeIndex())).second);
        this.webView.getSettings().setJavaScriptEnabled(true);
        this.webView.getSettings().setEnableSmoothTransition(true);
        this.webView.getSettings().setGeolocationEnabled(AppPrefs.isLocationAccess());
        WebView.setWebContentsDebuggingEnabled(false);
        this.webView.getSettings().setMediaPlaybackRequiresUserGesture(true);
        choiceDialogListener.getSettings().setMediaPlaybackRequiresUserGesture(true);
        if (this.isDesktopMode) {
            this.webView.setDesktopMode(true);
        }
        // In incognito, form data, history and cache are cleared, cache mode 2 (LOAD_NO_CACHE) is
        // used and passwords and form data are not saved; offline normal tabs use mode 1
        // (LOAD_CACHE_ELSE_NETWORK).
        if (this.isIncognito) {
            WebViewDatabase.getInstance(this.mainActivity).clearFormData();
            this.webView.getSettings().setCacheMode(2);
            this.webView.clearHistory();
            this.webView.clearCache(true);
            this.webView.getSettings().setSavePassword(false);
            this.webView.getSettings().setSaveFormData(false);
        } else if (!BrowserUtils.isNetworkConnected()) {
            this.webView.getSettings().setCacheMode(1);
        }
        setImageBlocking(ImageBlocker.enabled);
        // Page scripts can reach the JsBridge object under the name "AndroidJs".
        this.webView.addJavascriptInterface(new JsBridge(this), "AndroidJs");
        // A popup tab skips its own load because the opener's message supplies the content;
        // pendingMessage is then cleared so a later rebuild loads a URL normally.
        if (this.pendingMessage == null) {
            String str = this.pendingUrl;
            if (str != null) {
                // The pending URL wins over the home page; an incognito switch uses this to reload
                // the same page in the new WebView.
                loadPage(this.pageTitle, str);
                this.pendingUrl = null;
            } else {
                String homePageUrl = AppPrefs.getHomePageUrl();
                loadPage(getString(R.string.home), homePageUrl);
            }
        } else {
            this.pendingMessage = null;
        }
        registerForContextMenu(this.webView);
        this.webView.setFindListener(new WebView.FindListener() {
            @Override
            public void onFindResultReceived(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
                BrowserFragment.this.updateFindCount(activeMatchOrdinal, numberOfMatches, isDoneCounting);
            }
        });
    }

    /**
     * Builds the download dialog: the current name is prefilled, the save folder is shown, and the
     * file size is fetched asynchronously into the second text view.
     */
    private void showDownloadDialog(DownloadLink downloadLink) {
        View viewInflateView = BrowserUtils.inflateView(this.mainActivity, R.layout.dialog_download);
        final NightModeEditText editText = viewInflateView.findViewById(R.id.downloadFileName);
        TextView nightModeTextView = viewInflateView.findViewById(R.id.textThirteen);
        final NightModeTextView nightModeTextView2 = viewInflateView.findViewById(R.id.textFourteen);
        final TextInputLayout textInputLayout = viewInflateView.findViewById(R.id.textInputLayout);
        editText.append(downloadLink.fileName);
        editText.addTextChangedListener(new TextWatcher() {
            @Override
            public void afterTextChanged(Editable editable) {
                // Any edit clears the invalid-name error set by onDownloadConfirm.
                textInputLayout.setErrorEnabled(false);
            }

            @Override
            public void beforeTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }

            @Override
            public void onTextChanged(CharSequence charSequence, int i, int i1, int i2) {
            }
        });
        nightModeTextView.setText("".concat(getString(R.string.save_to_description) + " : ").concat(BrowserUtils.getSaveDirectory(downloadLink.mediaType)));
        final AlertDialog alertDialogCreate = DialogHelper.createAlertBuilder(this.mainActivity).setTitle(R.string.download).setView(viewInflateView).setPositiveButton(R.string.download, null).setNegativeButton(R.string.cancel, null).create();
        alertDialogCreate.setOnShowListener(new DialogInterface.OnShowListener() {
            @Override
            public void onShow(DialogInterface dialogInterface) {
                BrowserFragment.this.bindDialogButton(alertDialogCreate, editText, textInputLayout, downloadLink, dialogInterface);
            }
        });
        final Disposable sizeDisposable = BrowserUtils.fetchFileSizeAsync(downloadLink.url, size -> setPrefixedText(nightModeTextView2, (String) size));
        // The size subscription is disposed on fragment destroy as well as on dialog dismiss,
        // whichever comes first.
        LifecycleUtils.runOnDestroy(this, () -> disposeQuietly(sizeDisposable));
        alertDialogCreate.setOnDismissListener(new DialogInterface.OnDismissListener() {
            @Override
            public void onDismiss(DialogInterface dialogInterface) {
                BrowserFragment.disposeOnDismiss(sizeDisposable, dialogInterface);
            }
        });
        alertDialogCreate.show();
    }

    /**
     * Routes the text to MainActivity.urlSubmitListener; does nothing when no listener is
     * registered.
     */
    private void showHint(String str) {
        UrlSubmitListener urlSubmitListener = MainActivity.urlSubmitListener;
        if (urlSubmitListener == null) {
            return;
        }
        urlSubmitListener.onUrlSubmitted(str);
    }

    /**
     * The result map is not read; permissions are checked again instead. If all are granted, the
     * download button is clicked again so the interrupted download resumes; otherwise a dialog
     * offers the settings route.
     */
    private void showPermissionOptions(Map map) {
        if (BrowserUtils.hasAllPermissions(requireActivity(), BrowserUtils.ALLOWED_SCHEMES)) {
            this.downloadFab.performClick();
        } else {
            DialogHelper.createAlertBuilder(this.mainActivity).setTitle(R.string.title_permission).setMessage(R.string.dialog_permission).setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BrowserFragment.this.onPermissionDialogOk(dialogInterface, i);
                }
            }).setNegativeButton(R.string.cancel, null).create().show();
        }
    }

    /**
     * The bar is reset to 0 only when it was hidden, so a running load does not jump backwards; it
     * then animates to 15.
     */
    private void showProgress() {
        if (this.progressBar.getVisibility() != View.VISIBLE) {
            this.progressBar.setProgressCompat(0, false);
        }
        this.isLoading = true;
        this.isProgressShown = true;
        this.progressBar.show();
        this.progressBar.setProgressCompat(15, true);
        this.loadingView.setVisibility(View.GONE);
    }

    private void showSavedToast(String str) {
        BrowserUtils.showToastRes(this.mainActivity, R.string.toast_save_page_success);
    }

    /**
     * i is the menu resource and str3 the app package opened by the menu's open item.
     */
    private void showSocialMenu(View view, final String str, final String str2, int i, final String str3) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return BrowserFragment.this.onPopupMenuItem(str, str2, str3, menuItem);
            }
        });
        popupMenu.inflate(i);
        popupMenu.show();
    }

    /**
     * Same as showSocialMenu but with a fixed menu, fixed item ids and the "com.dalnera.android"
     * package.
     */
    private void showSocialPopup(View view, final String str, final String str2) {
        PopupMenu popupMenu = new PopupMenu(requireContext(), view);
        popupMenu.setOnMenuItemClickListener(new PopupMenu.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem menuItem) {
                return BrowserFragment.this.onSocialMenuItem(str, str2, menuItem);
            }
        });
        popupMenu.inflate(R.menu.social_share_menu_ig);
        popupMenu.show();
    }

    private void onFirstRunDemoClick(View view) {
        openDemo();
    }

    private boolean onSocialMenuItem(final String str, final String str2, MenuItem menuItem) {
        if (menuItem.getItemId() == R.id.menuLoadInstagram) {
            loadPage(str, str2);
            return true;
        }
        if (menuItem.getItemId() != R.id.menuOpenInstagram) {
            return false;
        }
        BrowserUtils.openAppByPackage(requireActivity(), "com.dalnera.android");
        return true;
    }

    /**
     * The interstitial's boolean is ignored; the intent always starts.
     */
    private void startIntentNow(Intent intent, boolean z) {
        startActivity(intent);
    }

    private void triggerDownloadClick(View view) {
        this.downloadButton.callOnClick();
    }

    /**
     * The bulk-user strip is hidden when the list is empty.
     */
    private void updateBulkList(MediaAdapter mediaAdapter, List list) {
        mediaAdapter.submitList(list);
        this.binding.linearLayout.setVisibility(list.isEmpty() ? View.GONE : View.VISIBLE);
    }

    /**
     * mediaLiveData observer: null or invalid media shows the disabled icon; valid media shows the
     * active icon, bounces when the button is visible and the site type is known, and starts an
     * automatic download unless AdGate is already busy. The AtomicReference is shared across calls
     * and holds the latest startDownload result.
     */
    private void updateDownloadButton(AtomicReference atomicReference, final MediaItem mediaItem) {
        if (mediaItem == null || !mediaItem.isValid()) {
            this.downloadFab.setImageResource(R.drawable.ic_download_disable);
        } else {
            this.downloadFab.setImageResource(R.drawable.ic_download);
            if (this.downloadFab.getVisibility() == View.VISIBLE && this.siteType != SiteType.UNKNOWN) {
                this.downloadFab.startAnimation(this.spinAnimation);
            }
            if (mediaItem.autoDownload && !AdGate.loading.get()) {
                atomicReference.set(AdGate.startDownload(this.mainActivity, this, mediaItem, this.siteType));
            }
        }
        this.downloadFab.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                BrowserFragment.this.onDownloadFabClick(atomicReference, mediaItem, view);
            }
        });
    }

    /**
     * Without all permissions the request is launched, and showPermissionOptions clicks the button
     * again once they are granted; a download already in progress in AdGate blocks a new one.
     */
    private void onDownloadFabClick(AtomicReference atomicReference, MediaItem mediaItem, View view) {
        if (BrowserUtils.hasAllPermissions(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES)) {
            if (!AdGate.loading.get()) {
                atomicReference.set(AdGate.startDownload(this.mainActivity, this, mediaItem, this.siteType));
            }
        } else {
            this.permissionLauncher.launch(BrowserUtils.ALLOWED_SCHEMES);
        }
    }

    /**
     * Two blocked popups show "2 Popup Blocked."; zero hides the popup bar.
     */
    private void updatePopupBlockedCount() {
        int size = this.blockedPopups.size();
        boolean z = size > 0;
        this.popupBar.setVisibility(z ? View.VISIBLE : View.GONE);
        this.popupCountText.setText(String.valueOf(size).concat(" Popup Blocked."));
    }

    /**
     * The Boolean from the observer is not read; the current pro preference decides whether the
     * pro button and footer are hidden.
     */
    private void updateProVisibility(View view, Boolean bool) {
        if (AppPrefs.isUserPro()) {
            view.setVisibility(View.GONE);
            this.binding.footerBinding.footerLayout.setVisibility(View.GONE);
        } else {
            view.setVisibility(View.VISIBLE);
            this.binding.footerBinding.footerLayout.setVisibility(View.VISIBLE);
        }
    }

    /**
     * An empty URL yields a null host; if parsing throws, as it does for a null URL, the previous
     * host is kept.
     */
    private void parseCurrentHost() {
        try {
            this.currentHost = Uri.parse(this.currentUrl).getHost();
        } catch (Exception unused) {
        }
    }

    /**
     * Needs webView and bulkViewModel, so onViewCreated calls it after setupWebView. setNightMode
     * changes the app-wide default night mode, not just this tab.
     */
    private void applyTheme(boolean z) {
        this.topBar.setBackgroundColor(z ? BrowserUtils.COLOR_DARK_SURFACE : BrowserUtils.COLOR_WHITE);
        this.webView.setBackgroundColor(z ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        this.popupBar.setBackgroundColor(z ? BrowserUtils.COLOR_DARK_SURFACE : BrowserUtils.COLOR_WHITE);
        this.findBar.setBackgroundColor(z ? BrowserUtils.COLOR_DARK_SURFACE : BrowserUtils.COLOR_WHITE);
        this.startPageView.setBackgroundColor(z ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
        if (this.favicon == null) {
            this.faviconView.setImageResource(z ? R.drawable.ic_globe_night : R.drawable.ic_globe);
        }
        setNightMode(z);
        this.binding.footerBinding.getRoot().setCardBackgroundColor(z ? BrowserUtils.COLOR_DARK_GRAY : BrowserUtils.COLOR_LIGHT_SURFACE);
        int textColor = z ? BrowserUtils.COLOR_OFF_WHITE : BrowserUtils.COLOR_CHARCOAL;
        this.binding.textFour.setTextColor(textColor);
        this.binding.textFive.setTextColor(textColor);
        this.binding.textEight.setTextColor(textColor);
        this.binding.textSix.setTextColor(textColor);
        this.binding.textTen.setTextColor(textColor);
        this.binding.textThree.setTextColor(textColor);
        this.binding.textSeven.setTextColor(textColor);
        this.binding.textNine.setTextColor(textColor);
        this.binding.textTwo.setTextColor(textColor);
        this.binding.bulkButton.setTextColor(z ? BrowserUtils.COLOR_CHARCOAL : BrowserUtils.COLOR_OFF_WHITE);
        int labelColor = z ? BrowserUtils.COLOR_LAVENDER : BrowserUtils.COLOR_PLUM;
        this.binding.footerBinding.labelFive.setTextColor(labelColor);
        this.binding.footerBinding.labelOne.setTextColor(labelColor);
        this.binding.footerBinding.labelEight.setTextColor(labelColor);
        this.binding.footerBinding.labelFour.setTextColor(labelColor);
        this.binding.footerBinding.labelNine.setTextColor(labelColor);
        this.binding.footerBinding.labelThree.setTextColor(labelColor);
        this.binding.footerBinding.labelSeven.setTextColor(labelColor);
        this.binding.footerBinding.labelSix.setTextColor(labelColor);
        this.binding.footerBinding.labelTwo.setTextColor(labelColor);
        int titleIcon = z ? R.drawable.ic_title_night : R.drawable.ic_title;
        this.binding.titleText.setCompoundDrawablesWithIntrinsicBounds(titleIcon, 0, 0, 0);
        this.binding.textOne.setTextColor(z ? -1 : -16777216);
        int cardColor = z ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE;
        this.binding.cardTwo.setCardBackgroundColor(cardColor);
        this.binding.cardThree.setCardBackgroundColor(cardColor);
        this.binding.cardSeven.setCardBackgroundColor(cardColor);
        this.binding.cardFive.setCardBackgroundColor(cardColor);
        this.binding.cardNine.setCardBackgroundColor(cardColor);
        this.binding.cardOne.setCardBackgroundColor(cardColor);
        this.binding.cardSix.setCardBackgroundColor(cardColor);
        this.binding.cardEight.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.textSix.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.textTwo.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.cardSix.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.textFive.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.cardNine.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.textFour.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.cardFive.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.cardFour.setCardBackgroundColor(cardColor);
        this.binding.footerBinding.cardTwo.setCardBackgroundColor(cardColor);
        applyNativeAdTheme(z);
        // The bulk-item text color is captured here, so items follow the theme that was active
        // when this adapter was created.
        MediaAdapter mediaAdapter = MediaAdapter.create(R.layout.item_bulk_user, (holder, item) -> bindBulkItem(textColor, holder, (UserProfile) item));
        LinearLayoutManager layoutManager = new LinearLayoutManager(requireContext());
        // Orientation 0 is horizontal.
        layoutManager.setOrientation(0);
        this.binding.recyclerView.setLayoutManager(layoutManager);
        this.binding.recyclerView.setAdapter(mediaAdapter);
        // Each call attaches another observer to the downloads list, bound to the view lifecycle.
        this.bulkViewModel.getDownloads().observe(getViewLifecycleOwner(), list -> updateBulkList(mediaAdapter, (List) list));
    }

    /**
     * Consumes the back press in priority order: leave fullscreen, close find, go back in history,
     * reveal the start page, close a popup tab. Returns false only when a non-popup tab already
     * shows its start page with no history.
     */
    public boolean handleBackPress() {
        if (this.customViewCallback != null) {
            this.chromeClient.onHideCustomView();
            return true;
        }
        View findBarView = this.findBar;
        if (findBarView != null && findBarView.getVisibility() == View.VISIBLE) {
            clearFindResults();
            return true;
        }
        if (canGoBackWeb()) {
            goBackOrHome();
            return true;
        }
        // A page with no back history returns to the start page instead of leaving the tab.
        if (!isHomeVisible()) {
            View startPage = this.startPageView;
            if (startPage != null) {
                startPage.setVisibility(View.VISIBLE);
            }
            AppBarLayout appBarLayout = this.appBar;
            if (appBarLayout != null) {
                appBarLayout.setExpanded(true, true);
            }
            return true;
        }
        if (this.isPopup) {
            this.mainActivity.closeTab(this.mainActivity.tabs.indexOf(this));
            return true;
        }
        return false;
    }

    /**
     * False before the view is bound.
     */
    public boolean isHomeVisible() {
        View view = this.startPageView;
        return view != null && view.getVisibility() == View.VISIBLE;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        this.viewCreated = true;
        return inflater.inflate(R.layout.fragment_web_browser, container, false);
    }

    /**
     * Releases the WebView, stops a pending filename lookup and unregisters from EventBus, which
     * onViewCreated registered.
     */
    @Override
    public void onDestroy() {
        this.webView.release();
        Disposable disposable = this.downloadDisposable;
        if (disposable != null && !disposable.isDisposed()) {
            this.downloadDisposable.dispose();
        }
        BrowserUtils.unregisterEventBus(this);
        super.onDestroy();
    }

    /**
     * Turning desktop mode on loads the "www" form of the current URL when one can be built,
     * otherwise reloads; turning it off reloads.
     */
    public void setDesktopMode(boolean z) {
        this.isDesktopMode = z;
        this.webView.setDesktopMode(z);
        if (z) {
            String strToWwwUrl = UrlUtils.toWwwUrl(this.webView.getUrl());
            if (!Strings.isNullOrEmpty(strToWwwUrl)) {
                this.webView.loadUrl(strToWwwUrl);
            } else {
                this.webView.reload();
            }
        } else {
            this.webView.reload();
        }
        this.mainActivity.updateToolbar();
    }

    /**
     * Saves the page as an MHT archive, named from the title or "webpage_" plus the time in
     * milliseconds. For a title "A/B: test", "A/B: test.mht" loses '/' and ':' to give "AB
     * test.mht". Without storage permission, request 357 is made and onRequestPermissionsResult
     * calls back here.
     */
    public void savePageArchive() {
        if (isHomeVisible()) {
            BrowserUtils.showToastRes(this.mainActivity, R.string.error_no_webpage);
            return;
        }
        if (!BrowserUtils.hasAllPermissions(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES)) {
            requestPermissions(BrowserUtils.ALLOWED_SCHEMES, 357);
            return;
        }
        this.webView.saveWebArchive(BrowserUtils.getSavedPagesDirectory() + "/" + (new StringBuilder().append(TextUtils.isEmpty(this.pageTitle) ? "webpage_" + System.currentTimeMillis() : this.pageTitle).append(".mht").toString().replaceAll("[;/:*?\"<>|&']", "")), false, str -> showSavedToast(str));
    }

    /**
     * Both settings are switched together so images are neither loaded automatically nor fetched
     * from the network while blocking is on.
     */
    public void setImageBlocking(boolean z) {
        this.webView.getSettings().setLoadsImagesAutomatically(!z);
        this.webView.getSettings().setBlockNetworkImage(z);
    }

    /**
     * str is a tag passed to the interstitial helper; the tool starts from its callback.
     */
    void launchToolWithAd(final Intent intent, String str) {
        InterstitialAdHelper.showInterstitial(this.mainActivity, z -> startIntentNow(intent, z), str);
    }

    /**
     * Pro users never see the ad card. The remote "isCustomOff" flag, a missing app config or a
     * config without a "MainActivity" entry hide it; with a preloaded ad the view is built and
     * shown, and without one the card is left as it is. Exceptions are reported to Crashlytics.
     */
    public void loadNativeAd() {
        try {
            if (AppPrefs.isUserPro()) {
                this.binding.cardFour.setVisibility(View.GONE);
                return;
            }
            if (FirebaseRemoteConfig.getInstance().getBoolean("isCustomOff")) {
                hideNativeAd();
                return;
            }
            OverlayPermissionRequester config = MyApplication.getInstance().config;
            if (config == null) {
                hideNativeAd();
                return;
            } else if (!config.getEntries().containsKey("MainActivity")) {
                hideNativeAd();
                return;
            } else if (MainActivity.nativeAd != null) {
                this.nativeAdView = NativeAdViewFactory.createView(requireContext(), MainActivity.nativeAd, AppPrefs.nativeHomeName);
                this.binding.cardFour.removeAllViews();
                this.binding.cardFour.addView(this.nativeAdView);
                this.binding.cardFour.setVisibility(View.VISIBLE);
            }
        } catch (Exception e) {
            FirebaseCrashlytics.getInstance().recordException(e);
        }
    }

    /**
     * str is the title and str2 the URL. Stored tab state takes priority: while savedState exists,
     * it is restored and the URL ignored. Otherwise progress is shown, an empty URL shows
     * about:blank with the start page, and any other URL is loaded and becomes currentUrl.
     */
    void loadPage(String str, String str2) {
        if (!TextUtils.isEmpty(str2) && !str2.equals(AppPrefs.getHomePageUrl())) {
            this.savedWebViewState = null;
        }
        if (!"about:blank".equals(str2)) {
            this.reloadButton.setVisibility(View.VISIBLE);
        }
        if (this.savedState == null) {
            showProgress();
            // The title text changes only when the new URL differs from the current one, and uses
            // the old currentUrl for the display.
            if (!TextUtils.isEmpty(this.currentUrl) && !this.currentUrl.equals(str2)) {
                this.urlText.setText(BrowserUtils.getDisplayTitle(this.mainActivity, this.pageTitle = str, this.currentUrl));
            }
            if (TextUtils.isEmpty(str2)) {
                this.webView.loadUrl("about:blank");
                this.startPageView.setVisibility(View.VISIBLE);
                this.appBar.setExpanded(true, true);
                this.reloadButton.setVisibility(View.GONE);
            } else {
                this.webView.loadUrl(this.currentUrl = str2);
            }
            parseCurrentHost();
        } else {
            restoreWebState();
        }
        WebView.setWebContentsDebuggingEnabled(false);
        try {
            AppLogger.log("==============================title: " + str + ", url: " + str2);
            // Loading a page hides the floating button and stops the overlay service when overlays
            // are allowed; a null URL starts the service, or shows the in-app button when overlays
            // are not allowed.
            if (str2 != null) {
                this.mainActivity.floatingButton.setVisibility(View.GONE);
                if (MediaUtils.canDrawOverlays(requireContext())) {
                    this.mainActivity.stopFloatingService();
                }
            } else {
                if (MediaUtils.canDrawOverlays(requireContext())) {
                    this.mainActivity.startFloatingService();
                    this.mainActivity.floatingButton.setVisibility(View.GONE);
                } else {
                    this.mainActivity.floatingButton.setVisibility(View.VISIBLE);
                }
            }
        } catch (Exception unused) {
        }
    }

    @Override
    public void onRequestPermissionsResult(int i, String[] strArr, int[] iArr) {
        // Request 354 is handled only when a download is parked; request 357 either saves the page
        // or offers the settings dialog.
        super.onRequestPermissionsResult(i, strArr, iArr);
        // 354: a download waiting for storage access; 357: saving the page.
        if (this.pendingDownload != null && i == 354 && BrowserUtils.hasAllPermissions(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES)) {
            BrowserUtils.saveFile(this.pendingDownload);
            this.pendingDownload = null;
        }
        if (i == 357) {
            if (BrowserUtils.hasAllPermissions(this.mainActivity, BrowserUtils.ALLOWED_SCHEMES)) {
                savePageArchive();
            } else {
                DialogHelper.createAlertBuilder(this.mainActivity).setTitle(R.string.title_permission).setMessage(R.string.dialog_permission).setPositiveButton(R.string.settings, new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialogInterface, int i2) {
                        BrowserFragment.this.onStoragePermissionRetry(dialogInterface, i2);
                    }
                }).setNegativeButton(R.string.cancel, null).create().show();
            }
        }
    }

    /**
     * Does nothing on the start page's empty URL; the input is focused only after the 300ms
     * fade-in so the keyboard opens over a visible bar.
     */
    public void showFindBar() {
        if (TextUtils.isEmpty(this.currentUrl)) {
            return;
        }
        this.findBar.setVisibility(View.VISIBLE);
        ViewAnimator.animate(this.findBar).fadeIn().duration(300L).onStop(() -> focusFindInput()).start();
    }

    /**
     * After stepping back, a back/forward index of 0 rebuilds the tab through resetBrowser; with
     * no history, the start page is shown and titled with the home string.
     */
    public void goBackOrHome() {
        if (canGoBackWeb()) {
            showProgress();
            this.webView.goBack();
            if (this.webView.copyBackForwardList().getCurrentIndex() == 0) {
                resetBrowser();
            }
        } else {
            NightModeTextView nightModeTextView = this.urlText;
            String strB0 = getString(R.string.home);
            this.pageTitle = strB0;
            nightModeTextView.setText(strB0);
            this.startPageView.setVisibility(View.VISIBLE);
            this.appBar.setExpanded(true, true);
        }
        this.mainActivity.updateToolbar();
    }

    /**
     * With a reset snapshot, the saved history is restored and the view jumps to its last entry: 4
     * entries at index 1 give (4 - 1) - 1 = 2 steps forward. Without one, it is a plain goForward.
     */
    public void goForwardOrRestore() {
        if (canGoForwardWeb() && this.webView != null) {
            showProgress();
            Bundle bundle = this.savedWebViewState;
            if (bundle != null) {
                try {
                    this.webView.restoreState(bundle);
                } catch (Exception unused) {
                }
                this.savedWebViewState = null;
                WebBackForwardList webBackForwardListCopyBackForwardList = this.webView.copyBackForwardList();
                int size = (webBackForwardListCopyBackForwardList.getSize() - 1) - webBackForwardListCopyBackForwardList.getCurrentIndex();
                if (size > 0) {
                    this.webView.goBackOrForward(size);
                }
            } else {
                showProgress();
                this.webView.goForward();
            }
        }
        MainActivity mainActivity = this.mainActivity;
        if (mainActivity != null) {
            mainActivity.updateToolbar();
        }
    }

    /**
     * Hidden tabs pause their WebView and shown tabs resume it, so only the visible tab keeps
     * running.
     */
    @Override
    public void onHiddenChanged(boolean z) {
        super.onHiddenChanged(z);
        ChoiceDialogListener choiceDialogListener = this.webView;
        if (choiceDialogListener != null) {
            if (z) {
                choiceDialogListener.onPause();
            } else {
                choiceDialogListener.onResume();
            }
        }
    }

    /**
     * Externally launched tabs keep the WebView running.
     */
    @Override
    public void onPause() {
        if (!this.isExternalLaunch) {
            this.webView.onPause();
        }
        super.onPause();
    }

    public void setNightMode(boolean z) {
        if (z) {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES);
        } else {
            AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO);
        }
    }

    /**
     * The match ordinal is zero-based: match index 2 of 5 shows "3 of 5", and no matches show "0
     * of 0".
     */
    private void updateFindCount(int activeMatchOrdinal, int numberOfMatches, boolean isDoneCounting) {
        this.findCountText.setText(new StringBuilder().append(numberOfMatches == 0 ? 0 : activeMatchOrdinal + 1).append(" of ").append(numberOfMatches));
    }

    /**
     * Only stores values; setupWebView and loadPage act on them later, so this must precede view
     * creation to take effect.
     */
    public void restoreTabState(int windowId, String url, boolean incognito, Message message, boolean popup, boolean externalLaunch, byte[] savedState) {
        this.windowId = windowId;
        this.pendingUrl = url;
        this.isIncognito = incognito;
        this.isPopup = popup;
        this.pendingMessage = message;
        this.isExternalLaunch = externalLaunch;
        this.savedState = savedState;
    }

    /**
     * Order matters: the binding exists before bindViews, setupWebView runs before applyTheme
     * touches the WebView, and the media observer and permission launcher are set last.
     */
    @Override
    public void onViewCreated(View view, Bundle bundle) {
        super.onViewCreated(view, bundle);
        this.bulkViewModel = (BulkDownloadViewModel) new ViewModelProvider(this).get(BulkDownloadViewModel.class);
        this.binding = DetailScreenBinding.bind(view.findViewById(R.id.wayback_start_page));
        bindViews(view);
        BrowserUtils.registerEventBus(this);
        this.blockedPopups = new ArrayList<>();
        this.isNightMode = AppPrefs.isNightMode();
        // On first run the bookmark table is seeded with the social sites and the flag is cleared
        // so it happens once.
        if (AppPrefs.isFirstTime()) {
            BrowserDatabase.getDefaultDao().insertBookmarks(BrowserUtils.getSocialSites(this.mainActivity));
            AppPrefs.setFirstTime(false);
        }
        setupWebView();
        this.mainActivity.updateToolbar();
        final View demoButton = view.findViewById(R.id.demoButton);
        demoButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                BrowserFragment.this.onDemoClick(view3);
            }
        });
        final View proButton = view.findViewById(R.id.proButton);
        if (AppPrefs.isUserPro()) {
            proButton.setVisibility(View.GONE);
        } else {
            proButton.setVisibility(View.VISIBLE);
        }
        proButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view3) {
                BrowserFragment.this.onProButtonClick(view3);
            }
        });
        if (AppPrefs.isSwipeGestureMode()) {
            setupTooltip(view);
        }
        if (AppPrefs.isFirstTimeWelcome()) {
            AppPrefs.setFirstTimeWelcome(false);
            demoButton.setVisibility(View.VISIBLE);
            // On the first welcome the demo button is made visible and its listener replaced, with
            // the same effect of opening the demo.
            demoButton.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view3) {
                    BrowserFragment.this.onFirstRunDemoClick(view3);
                }
            });
        }
        applyTheme(this.isNightMode);
        PremiumChecker.getProStatus().observe(getViewLifecycleOwner(), isPro -> updateProVisibility(proButton, (Boolean) isPro));
        this.spinAnimation = AnimationUtils.loadAnimation(this.mainActivity, R.anim.fab_bounce);
        // Shared by every mediaLiveData update for the life of this view.
        AtomicReference atomicReference = new AtomicReference<>();
        this.mediaLiveData.observe(getViewLifecycleOwner(), item -> updateDownloadButton(atomicReference, (MediaItem) item));
        this.permissionLauncher = registerForActivityResult(new ActivityResultContracts.RequestMultiplePermissions(), result -> showPermissionOptions((Map) result));
    }

    /**
     * Clears the tab back to a new-tab state. Any remaining history is saved into
     * savedWebViewState so the forward gesture can bring it back, then a fresh WebView is built,
     * which loads pendingUrl or the home page. Blocked popups, find results and detected media are
     * cleared.
     */
    public void resetBrowser() {
        WebView webView = this.webView;
        if (webView != null) {
            webView.stopLoading();
            this.webView.clearHistory();
        }
        this.blockedPopups.clear();
        updatePopupBlockedCount();
        WebView webView2 = this.webView;
        if (webView2 != null && webView2.copyBackForwardList().getSize() > 0) {
            Bundle bundle = new Bundle();
            this.savedWebViewState = bundle;
            this.webView.saveState(bundle);
        }
        setupWebView();
        this.faviconView.setImageResource(this.isNightMode ? R.drawable.ic_globe_night : R.drawable.ic_globe);
        this.favicon = null;
        this.pageTitle = getString(R.string.new_tab);
        // The display title uses the old URL because currentUrl is only emptied on the next line.
        this.urlText.setText(BrowserUtils.getDisplayTitle(this.mainActivity, this.pageTitle, this.currentUrl));
        this.currentUrl = "";
        parseCurrentHost();
        this.mainActivity.updateToolbar();
        clearFindResults();
        this.startPageView.setVisibility(View.VISIBLE);
        this.appBar.setExpanded(true, true);
        this.mediaLiveData.setValue(null);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Tabs hidden behind another tab stay paused; onHiddenChanged resumes them when shown.
        if (!this.isExternalLaunch && !isHidden()) {
            this.webView.onResume();
        }
    }

    /**
     * Fullscreen video is closed first, then tab state is saved, or removed when the start page is
     * showing.
     */
    @Override
    public void onStop() {
        super.onStop();
        if (this.customViewCallback != null) {
            this.chromeClient.onHideCustomView();
        }
        if (isHomeVisible()) {
            TabStateHelper.removeTabState(this);
        } else {
            TabStateHelper.saveTabState(this);
        }
    }

    /**
     * mainActivity stays null for any other host, before super.onAttach runs.
     */
    @Override
    public void onAttach(Context context) {
        if (context instanceof MainActivity) {
            this.mainActivity = (MainActivity) context;
        }
        super.onAttach(context);
    }

    /**
     * No menu on the start page; only images and links get the three-item dialog, titled with the
     * hit's URL, whose choice goes to onContextMenuAction.
     */
    @Override
    public void onCreateContextMenu(ContextMenu menu, View view, ContextMenu.ContextMenuInfo contextMenuInfo) {
        super.onCreateContextMenu(menu, view, contextMenuInfo);
        if (isHomeVisible()) {
            return;
        }
        WebView.HitTestResult hitTestResult = this.webView.getHitTestResult();
        String extra = hitTestResult.getExtra();
        int type = hitTestResult.getType();
        // Types 5 and 8 are images, type 7 is a plain link.
        boolean z = type == 5 || type == 8;
        if (z || type == 7) {
            DialogHelper.createAlertBuilder(this.mainActivity).setTitle(extra).setItems(new String[]{getString(z ? R.string.open_new_tab : R.string.open_link_new_tab), getString(z ? R.string.copy_link : R.string.copy_link_url), getString(z ? R.string.share_link : R.string.share_link_url)}, new DialogInterface.OnClickListener() {
                @Override
                public void onClick(DialogInterface dialogInterface, int i) {
                    BrowserFragment.this.onContextMenuAction(extra, z, dialogInterface, i);
                }
            }).show();
        }
    }

    /**
     * The loading reset runs once per load through isPageLoading, while the URL, host and
     * WebViewHelper.attach update on every call. The login flag is cleared before the event is
     * posted so the success event fires once per opening.
     */
    @Override
    public void onPageFinished(String str) {
        if (this.isPageLoading) {
            resetLoadingState();
            WebViewHelper.prepare(this.webView);
            this.isPageLoading = false;
            this.reloadButton.setImageResource(R.drawable.ic_refresh);
            this.mainActivity.updateToolbar();
        }
        this.currentUrl = str;
        parseCurrentHost();
        WebViewHelper.attach(this, this.webView, this.currentHost);
        if (AuthUtils.isLoggedIn() && MainActivity.instagramOpened) {
            MainActivity.instagramOpened = false;
            EventBus.getDefault().post(new FetchEvent(ResponseCode.RESULT_LOGIN_SUCCESS));
        }
    }

    /**
     * Ends the loading state the same way as a finished page, so the refresh icon replaces the
     * stop icon.
     */
    @Override
    public void onPageError(int i, String str, String str2) {
        WebViewHelper.prepare(this.webView);
        this.isPageLoading = false;
        this.mainActivity.updateToolbar();
        resetLoadingState();
        this.reloadButton.setImageResource(R.drawable.ic_refresh);
    }

    /**
     * Delivered on the main thread because it changes views; the reload makes the page pick up the
     * new theme.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeNightMode(NightModeEvent event) {
        applyTheme(this.isNightMode = event.nightMode);
        this.webView.reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onChangeTextSize(TextSizeChangedEvent event) {
        // Applied to the current WebView only; a rebuilt WebView reads the saved index in
        // setupWebView.
        this.webView.getSettings().setTextSize(event.textSize);
    }

    /**
     * The current URL is passed through pendingUrl so the rebuilt WebView reopens the same page;
     * it is cleared again afterwards.
     */
    public void setIncognitoMode(boolean z) {
        this.pendingUrl = this.currentUrl;
        this.isIncognito = z;
        setupWebView();
        this.pendingUrl = null;
        this.mainActivity.updateToolbar();
        this.incognitoIcon.setVisibility(z ? View.VISIBLE : View.GONE);
    }

    /**
     * The download button opens the download list after an interstitial when permissions are
     * granted, or requests them. The URL text and about button both open history with the current
     * URL, and refresh stops a running load or reloads via loadPage.
     */
    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.buttonDownload) {
            FragmentActivity activity = requireActivity();
            if (BrowserUtils.hasAllPermissions(activity, BrowserUtils.ALLOWED_SCHEMES)) {
                InterstitialAdHelper.showInterstitial(this.mainActivity, z -> openDownloadTasks(z), "DownloadTaskActivityStart");
            } else {
                BrowserUtils.requestPermissions((BaseActivity) requireActivity(), BrowserUtils.ALLOWED_SCHEMES);
            }
        } else if (!(id == R.id.wayback_about) && id != R.id.wayback_home) {
            if (id == R.id.moreOpen) {
                // Each blocked popup opens as a new tab with the dialog flag set, then the list is
                // cleared and the bar hidden.
                for (Message message : this.blockedPopups) {
                    this.mainActivity.addTab(null, this.isIncognito, message, true, true, null);
                }
                this.blockedPopups.clear();
                updatePopupBlockedCount();
            } else if (id == R.id.moreClose) {
                this.blockedPopups.clear();
                updatePopupBlockedCount();
            } else if (id == R.id.buttonPrevious) {
                this.webView.findNext(false);
            } else if (id == R.id.buttonNext) {
                this.webView.findNext(true);
            } else if (id == R.id.buttonRefresh) {
                if (this.isLoading) {
                    WebView webView = this.webView;
                    if (webView != null) {
                        webView.stopLoading();
                    }
                } else {
                    loadPage(this.pageTitle, this.currentUrl);
                }
            }
        } else {
            this.mainActivity.showHistory(true, this.currentUrl);
        }
    }

    @Override
    public void showRetryDialog(final java.util.List<?> bookmarkEntity) {
        DialogHelper.createAlertBuilder(this.mainActivity).setTitle(R.string.retry).setMessage(R.string.message_current_error).setPositiveButton(R.string.retry, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialogInterface, int i) {
                BrowserFragment.this.onRetryConfirm(bookmarkEntity, dialogInterface, i);
            }
        }).setNegativeButton(R.string.no_thanks, null).show();
    }

    /**
     * Passed on to the WebView so it can finish any activity request it started.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        this.webView.handleActivityResult(requestCode, resultCode, data);
    }

    /**
     * The first valid URL in the script's text becomes the current media item; none clears it, and
     * an exception leaves the previous value.
     */
    @Override
    public void onJsUrl(String str) {
        try {
            String urlExtract = UrlUtils.findFirstValidUrl(str);
            if (urlExtract != null) {
                this.mediaLiveData.setValue(new MediaItem(urlExtract));
            } else {
                this.mediaLiveData.setValue(null);
            }
        } catch (Exception ignored) {
        }
    }

    /**
     * "url" is required, so its absence throws and the message is dropped; the optional fields
     * default to empty strings, and a missing "isVideo" means IMAGE.
     */
    @Override
    public void onJsMediaJson(String str, boolean z) {
        try {
            JSONObject jSONObject = new JSONObject(str);
            String string = jSONObject.getString("url");
            String strOptString = jSONObject.optString("thumbnail");
            String strOptString2 = jSONObject.optString("namePrefix");
            String strOptString3 = jSONObject.optString("dUrl");
            MediaType mediaType = jSONObject.optBoolean("isVideo") ? MediaType.VIDEO : MediaType.IMAGE;
            MediaItem mediaItem = new MediaItem(string, strOptString, strOptString2, mediaType, z);
            mediaItem.downloadUrl = strOptString3;
            this.mediaLiveData.setValue(mediaItem);
        } catch (Exception unused9) {
        }
    }

    @Override
    public void onJsEvent(String str) {
    }

    /**
     * Real URLs hide the start page, and every page start whose URL contains "youtube" opens the
     * bottom sheet. The once-per-load block stores the URL, or "" when it is not a valid URL. The
     * site type and the download button's visibility are recomputed on every call.
     */
    @Override
    public void onPageStarted(String str, Bitmap bitmap) {
        if (str != null && !str.equalsIgnoreCase("about:blank")) {
            this.startPageView.setVisibility(View.GONE);
            if (str.contains("youtube")) {
                final BottomSheetDialog bottomSheetDialog = new BottomSheetDialog(this.mainActivity);
                View viewInflateView = BrowserUtils.inflateView(this.mainActivity, R.layout.bottom_sheet_more);
                viewInflateView.findViewById(R.id.linearBottomSheet).setBackgroundColor(AppPrefs.isNightMode() ? BrowserUtils.COLOR_SLATE : BrowserUtils.COLOR_PINK_WHITE);
                bottomSheetDialog.setContentView(viewInflateView);
                viewInflateView.findViewById(R.id.imageClose).setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        BrowserFragment.dismissSheet(bottomSheetDialog, view);
                    }
                });
                bottomSheetDialog.show();
            }
        }
        WebViewHelper.prepare(this.webView);
        if (!this.isPageLoading) {
            this.isPageLoading = true;
            if (bitmap != null) {
                this.faviconView.setImageBitmap(this.favicon = bitmap);
            }
            if (!URLUtil.isValidUrl(str)) {
                str = "";
            }
            this.currentUrl = str;
            parseCurrentHost();
            showProgress();
            this.reloadButton.setImageResource(R.drawable.ic_clear);
            this.mainActivity.updateToolbar();
        }
        this.siteType = SiteDetector.detect(this.webView, this.currentHost, this.currentUrl);
        boolean zIsHomeVisible = isHomeVisible();
        if (this.siteType == SiteType.INSTAGRAM) {
            // On the INSTAGRAM site type the button also needs canShowButton("im"); 8 is
            // View.GONE, and the start page always hides it.
            this.downloadFab.setVisibility(!zIsHomeVisible && AppPrefs.canShowButton("im") ? View.VISIBLE : 8);
        } else {
            this.downloadFab.setVisibility(!zIsHomeVisible ? View.VISIBLE : 8);
        }
    }

    @Override
    public void onDownloadRequested(final String url, String filename, String userAgent, long j, String str, String str4) {
        // A missing or ".bin" name is looked up from the server first.
        boolean z = filename == null || filename.endsWith(".bin");
        boolean zIsEmpty = TextUtils.isEmpty(url);
        String cookie = null;
        String cookie2 = zIsEmpty ? null : CookieManager.getInstance().getCookie(url);
        if (!TextUtils.isEmpty(this.webView.getUrl())) {
            cookie = CookieManager.getInstance().getCookie(this.webView.getUrl());
        }
        final DownloadLink downloadLink = new DownloadLink(url, MediaType.UNKNOWN, this.windowId, filename, cookie2, cookie, str4);
        if (z) {
            this.downloadDisposable = BrowserUtils.fetchRemoteFileNameSingle(url, cookie2 == null ? cookie : cookie2).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread()).subscribe(name -> onDownloadNameSet(downloadLink, (String) name), error -> onDownloadNameError(downloadLink, (Throwable) error));
        } else {
            showDownloadDialog(downloadLink);
        }
    }
}
