/*
 * String helpers for URLs, built on android.net.Uri, Patterns.WEB_URL and URLUtil; each one
 * catches exceptions and returns a fallback (null or an empty string) instead of throwing.
 */
package app.util;

import android.net.Uri;
import android.util.Patterns;
import android.webkit.URLUtil;

import java.util.regex.Matcher;

public abstract class UrlUtils {

    public static String toWwwUrl(String url) {
        String host = null;
        try {
            host = extractHost(url);
            if (host.startsWith("m.")) {
                return url.replaceFirst("m.", "www.");
            }
        } catch (Exception ignored) {
        }
        return null;
    }

    public static String extractHost(String url) {
        try {
            // A URL without a host, such as a bare path, gives "" rather than null.
            return com.google.common.base.Strings.nullToEmpty(Uri.parse(url).getHost());
        } catch (Exception e) {

        }
        return "";
    }

    public static String findFirstValidUrl(String text) {
        try {
            // Returns the first regex match that URLUtil also accepts; a bare domain such as
            // example.com has no scheme prefix and fails isValidUrl, so the scan goes on. Null
            // text throws inside the try and yields null.
            Matcher m = Patterns.WEB_URL.matcher(text);
            while (m.find()) {
                String matched = m.group();
                if (URLUtil.isValidUrl(matched)) {
                    return matched;
                }
            }
        } catch (Exception ignored) {
        }
        return null;
    }
}
