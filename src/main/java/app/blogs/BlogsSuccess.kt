package app.blogs

/** The loaded blog categories; the same action as GetBlogsSuccess. */
typealias BlogsSuccess = GetBlogsSuccess
