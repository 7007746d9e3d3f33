/*
 * Bottom sheet that explains a WebView SSL error and lets the user either continue to the page or
 * go back. setup stores the tab, handler and error and reads the night-mode setting, so it must be
 * called before the sheet is shown. onViewCreated dismisses when the handler or error is missing;
 * otherwise it styles and wires the two buttons and appends the error reason to the title view.
 * onClick settles the handler one way or the other, also navigates the tab back in the go-back
 * case, and then dismisses.
 */
package fast.browser.ui;

import android.content.res.ColorStateList;
import android.net.http.SslError;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.SslErrorHandler;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.bottomsheet.BottomSheetDialogFragment;
import com.google.android.material.button.MaterialButton;

import fast.browser.R;
import fast.browser.views.NightModeTextView;

import app.util.AppPrefs;
import app.util.BrowserUtils;

public class SslErrorSheet extends BottomSheetDialogFragment implements View.OnClickListener {
    private boolean nightMode;
    private SslError sslError;
    private SslErrorHandler errorHandler;
    private BrowserFragment tab;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.ssl_error_sheet, container, false);
        // nightMode is only set in setup, so a sheet created without setup gets the day look.
        if (nightMode) view.setBackgroundColor(BrowserUtils.COLOR_SLATE);
        return view;
    }

    void setup(BrowserFragment tab, SslErrorHandler handler, SslError error) {
        this.errorHandler = handler;
        this.sslError = error;
        this.tab = tab;
        nightMode = AppPrefs.isNightMode();
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // A sheet rebuilt by the system without setup has neither value, so it closes instead of
        // showing buttons that have no handler to answer.
        if (errorHandler == null || sslError == null) {
            dismiss();
            return;
        }

        MaterialButton gotItButton = view.findViewById(R.id.goItButton);
        MaterialButton goBackButton = view.findViewById(R.id.goBackButton);
        NightModeTextView p = view.findViewById(R.id.title);

        gotItButton.setOnClickListener(this);
        goBackButton.setOnClickListener(this);
        // Not cancelable, so one of the two buttons always answers the handler.
        setCancelable(false);

        if (nightMode) {
            // The 1dp outline is converted to pixels through the tab's activity, so tab must have
            // been set by setup.
            int strokeWidth = (int) BrowserUtils.dpToPx(1f, tab.mainActivity);
            view.setBackgroundColor(BrowserUtils.COLOR_SLATE);
            gotItButton.setTextColor(BrowserUtils.COLOR_PURE_WHITE);
            gotItButton.setStrokeWidth(strokeWidth);
            gotItButton.setStrokeColor(ColorStateList.valueOf(BrowserUtils.COLOR_PURE_WHITE));
            goBackButton.setTextColor(BrowserUtils.COLOR_PURE_WHITE);
            goBackButton.setStrokeWidth(strokeWidth);
            goBackButton.setStrokeColor(ColorStateList.valueOf(BrowserUtils.COLOR_PURE_WHITE));
        }

        String m = "\n" + getString(R.string.site_security_concern) + " : ";
        // Only the primary error adds a reason; any other code adds nothing, leaving the label
        // followed by an empty reason before the warning.
        switch (sslError.getPrimaryError()) {
            case SslError.SSL_UNTRUSTED:
                m += getString(R.string.certificate_not_trusted);
                break;
            case SslError.SSL_EXPIRED:
                m += getString(R.string.certificate_expired);
                break;
            case SslError.SSL_IDMISMATCH:
                m += getString(R.string.certificate_mismatch);
                break;
            case SslError.SSL_NOTYETVALID:
                m += getString(R.string.certificate_not_yet_valid);
                break;
        }
        m += "\n\n" + getString(R.string.site_security_concern_warning);
        // append keeps whatever text the layout already gives the title view.
        p.append(m);
    }

    @Override
    public void onClick(View v) {
        // Any click other than goItButton counts as going back. proceed continues loading despite
        // the error, while cancel stops the load before the tab handles a back press.
        if (v.getId() == R.id.goItButton) errorHandler.proceed();
        else {
            errorHandler.cancel();
            tab.handleBackPress();
        }

        dismiss();
    }
}
