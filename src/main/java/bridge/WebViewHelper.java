package bridge;

import android.text.TextUtils;
import android.webkit.WebView;

import app.browser.data.ScriptEntity;
import fast.browser.database.BrowserDatabase;
import fast.browser.ui.BrowserFragment;

/** Runs the page scripts of a tab: the media finder that reports to {@link JsBridge}, and the user's scripts. */
public class WebViewHelper {
    private static final String MEDIA_SCRIPT = "(function(){if(!window.AndroidJs)return;"
            + "var v=document.querySelector('video');var src=v&&(v.currentSrc||v.src);"
            + "var m=document.querySelector('meta[property=\"og:video\"]');if(!src&&m)src=m.content;"
            + "var img=document.querySelector('meta[property=\"og:image\"]');var isVideo=!!src;"
            + "if(!src&&img&&/\\/(p|reel|tv)\\//.test(location.pathname))src=img.content;"
            + "if(!src||src.indexOf('blob:')==0)return;"
            + "if(window.__lastMedia===src)return;window.__lastMedia=src;"
            + "AndroidJs.onMediaJson(JSON.stringify({url:location.href,dUrl:src,isVideo:isVideo,"
            + "thumbnail:(img?img.content:''),namePrefix:location.hostname.replace('www.','')}),false);})();";

    /** Looks for the media of the shown page; the page script reports it to the tab. */
    public static void prepare(WebView webView) {
        if (webView != null) {
            webView.evaluateJavascript(MEDIA_SCRIPT, null);
        }
    }

    /** Runs the user scripts saved for host (Settings, Scripts) on the loaded page. */
    public static void attach(BrowserFragment fragment, WebView webView, String host) {
        if (webView == null || TextUtils.isEmpty(host)) return;
        for (ScriptEntity script : BrowserDatabase.getDefaultDao().getScripts()) {
            if (!TextUtils.isEmpty(script.domain) && (host.equals(script.domain) || host.endsWith("." + script.domain))) {
                webView.evaluateJavascript(script.script, null);
            }
        }
    }
}
