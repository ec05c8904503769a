package collectionutils

/** Small list helpers. */
object ListUtils {
    /** The list's last item; throws on an empty list. */
    fun <T> lastItem(list: List<T>): T = list.last()
}
