package model

// One entry of the hashtag service: a caption and its hashtags
data class CaptionHashtag(val caption: String, val hashtag: String)
