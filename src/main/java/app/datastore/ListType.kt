package app.datastore

/** How product lists are laid out; stored by name under [DataStoreManager.listType]. */
enum class ListType { Vertical, Horizontal }
