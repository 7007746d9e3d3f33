package app.styles

import photo.video.instasaveapp.R

// Attributes of TagCloudLinkView (values/attrs_tools.xml)
object StyleableAttrs {
    /**
     * Java callers read StyleableAttrs.attrs directly, with no INSTANCE or getter.
     */
    @JvmField
    val attrs: IntArray = R.styleable.TagCloudLinkView
}
