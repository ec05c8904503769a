package productdetails

/** Told when the product options sheet has finished its work. */
typealias OnCompleteCallback = () -> Unit
