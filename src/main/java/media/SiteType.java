package media;

/** The site a tab shows, as far as media downloads go. */
public enum SiteType {
    UNKNOWN, INSTAGRAM, FACEBOOK, X, PINTEREST, DAILYMOTION, TIKTOK, VIMEO
}
