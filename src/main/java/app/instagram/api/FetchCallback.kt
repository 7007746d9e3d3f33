package app.instagram.api

/** Result of an InstagramFetcher request: success, the items, the id asked for. */
typealias FetchCallback = (Boolean, List<*>, String) -> Unit

/** Result of a page of a user's feed: success, the items, the next page's id, the request type that answered. */
typealias FetchCallbackWithType = (Boolean, ArrayList<*>, String, String) -> Unit
