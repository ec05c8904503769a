package app.callbacks

/**
 * A filters or sort sheet's result callback, as FilterSortSheets hands it to the sheet; [kind] picks it:
 * 15 the sort sheet's (the chosen option goes to [second], the caller's callback; [first] is its
 * analytics tracker, which has no sort event), 16 the filters sheet's single-filter callback (the
 * filter goes to [first]; [second] is the sheet).
 */
class SheetCallback(private val kind: Int, private val first: Any?, private val second: Any?) : (Any?) -> Unit {
    @Suppress("UNCHECKED_CAST")
    override fun invoke(value: Any?) {
        when (kind) {
            15 -> (second as (Any?) -> Any?).invoke(value)
            else -> (first as (Any?) -> Any?).invoke(value)
        }
    }
}
