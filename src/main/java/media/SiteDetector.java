/*
 * Classifies web addresses. typeOfHost maps a host and its subdomains to a site. parseUrl builds a
 * MediaItem when the path is an Instagram post or ends in a media extension, and detect returns
 * the site of a host, taking the host from the url when none is given.
 */
package media;

import android.net.Uri;
import android.webkit.WebView;

import java.util.Locale;
import java.util.regex.Pattern;

/** Tells which site a tab shows and whether its address is itself a post or a media file. */
public class SiteDetector {
    private static final Pattern POST_PATH = Pattern.compile("^/(p|reel|reels|tv)/[^/]+.*");
    private static final Pattern MEDIA_FILE = Pattern.compile(".*\\.(mp4|m4v|webm|3gp|mov|jpg|jpeg|png|gif|webp|mp3|m4a)$");

    /** The media an address stands for: an Instagram post, or a media file; null for any other page. */
    public static MediaItem parseUrl(String url) {
        if (url == null) return null;
        Uri uri = Uri.parse(url);
        String host = uri.getHost();
        // getPath excludes the query, and the path is lowercased, so "/A.MP4?x=1" is tested as
        // "/a.mp4".
        String path = uri.getPath() == null ? "" : uri.getPath().toLowerCase(Locale.ROOT);
        if (host == null) return null;
        // "/p/abc123/" and "/reel/xyz" count as posts; "/explore/" does not.
        if (typeOfHost(host) == SiteType.INSTAGRAM && POST_PATH.matcher(path).matches()) {
            return new MediaItem(url);
        }
        if (MEDIA_FILE.matcher(path).matches()) {
            // The extension picks the type: .mov gives VIDEO, .m4a gives MUSIC, and any other
            // MEDIA_FILE extension, such as .webp, gives IMAGE.
            return new MediaItem(url, null, null, path.matches(".*\\.(mp4|m4v|webm|3gp|mov)$") ? MediaType.VIDEO : path.matches(".*\\.(mp3|m4a)$") ? MediaType.MUSIC : MediaType.IMAGE, false);
        }
        return null;
    }

    public static SiteType detect(WebView webView, String host, String url) {
        if (host == null) host = url == null ? null : Uri.parse(url).getHost();
        return host == null ? SiteType.UNKNOWN : typeOfHost(host);
    }

    private static SiteType typeOfHost(String host) {
        host = host.toLowerCase(Locale.ROOT);
        // Checks run in this order, and the first match wins.
        if (matches(host, "instagram.com") || matches(host, "dalnera.com")) return SiteType.INSTAGRAM;
        if (matches(host, "facebook.com") || matches(host, "fb.watch")) return SiteType.FACEBOOK;
        if (matches(host, "x.com") || matches(host, "twitter.com")) return SiteType.X;
        if (matches(host, "pinterest.com") || matches(host, "pin.it")) return SiteType.PINTEREST;
        if (matches(host, "dailymotion.com")) return SiteType.DAILYMOTION;
        if (matches(host, "tiktok.com")) return SiteType.TIKTOK;
        if (matches(host, "vimeo.com")) return SiteType.VIMEO;
        return SiteType.UNKNOWN;
    }

    private static boolean matches(String host, String domain) {
        return host.equals(domain) || host.endsWith("." + domain);
    }
}
