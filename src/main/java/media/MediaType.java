package media;

/** The kind of a downloadable file (by its extension), which also picks its save folder. */
public enum MediaType {
    IMAGE, VIDEO, MUSIC, DOC, CONTACT, APP, TEXT, PDF, EXCEL, ZIP, JS, JSON, CSS, UNKNOWN
}
