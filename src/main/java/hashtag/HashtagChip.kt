package hashtag

// One tag shown in a TagCloudLinkView
data class HashtagChip(val id: Int, val label: String)
