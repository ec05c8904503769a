package app.blogs

/** A loaded page of articles; the same action as GetArticlesSuccess. */
typealias ArticlesSuccess = GetArticlesSuccess
