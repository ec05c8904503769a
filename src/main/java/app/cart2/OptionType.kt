package app.cart2

/** The kinds of order option rows, each with the option type string the store uses for it. */
enum class OptionType(val type: String) {
    SINGLE("radio"),
    MULTIPLE("checkbox"),
    TEXT("text"),
    TEXTAREA("textarea"),
    NUMBER("number"),
    DATE("date"),
}
