package app.blogs

/** A loaded page of a category's articles; the same action as GetArticlesByCategorySuccess. */
typealias ArticlesByCategorySuccess = GetArticlesByCategorySuccess
