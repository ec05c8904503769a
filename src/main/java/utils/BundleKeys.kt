package utils

/**
 * Argument keys of the order details screen's sheets and pages. The product and its option value
 * go under the keys the order options callbacks write ("product", "product_value").
 */
object BundleKeys {
    const val ARG_PRODUCT = "product"
    const val ARG_SUMMARY = "product_value"
    /** The order's options (its products that carry options) listed by the order options sheet. */
    const val ARG_MENU = "arg_menu"
    /** The invoice page's address and where it comes from. */
    const val ARG_STRING_URL = "arg_string_url"
    const val ARG_INVOICE_SOURCE = "arg_invoice_source"
    /** The invoice is a file the store serves at the address. */
    const val VALUE_FILE = "file"
}
