package app.events

/** Told of the product screen's events by its header rows and offers (the rows only hand it on). */
interface ProductEventListener
