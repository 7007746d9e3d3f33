package media;

/** Kind of a downloaded or shown file, from its name or mime type. */
public enum MediaType {
    IMAGE, VIDEO, MUSIC, DOC, CONTACT, APP, TEXT, PDF, EXCEL, ZIP, JS, JSON, CSS, UNKNOWN
}
