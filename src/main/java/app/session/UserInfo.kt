package app.session

/** What the comment rows are handed about the customer: the store the comment holders take at that place. */
typealias UserInfo = app.datastore.FavoritesRepository
