package commonactions

/**
 * Callbacks that capture nothing, by [kind]. Kind 2, the product tap of a cart row, needs nothing
 * from the screen: the row's own buttons act on the item.
 */
class CommonActionLambda(private val kind: Int) : (Any?) -> Unit {
    override fun invoke(argument: Any?) = Unit
}
