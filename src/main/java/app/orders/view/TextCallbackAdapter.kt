/*
 * Forwards a string to the owner's download callback for kind 0, otherwise to its
 * copy-to-clipboard callback.
 */
package app.orders.view

class TextCallbackAdapter(val owner: OrderProductView, val kind: Int) : Function1<String, Unit> {
    override fun invoke(path: String) {
        when (kind) {
            0 -> owner.onDownloadFileClicked?.invoke(path)
            else -> owner.onCopyToClipboardClicked?.invoke(path)
        }
    }
}
