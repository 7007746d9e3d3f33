// Stand-in for Mp4Composer-android's FillMode.
package transform;

public enum ScaleMode { PRESERVE_ASPECT_FIT, PRESERVE_ASPECT_CROP }
