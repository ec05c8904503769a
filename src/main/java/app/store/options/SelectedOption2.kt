package app.store.options

