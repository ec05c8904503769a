package feedback

/** The kind of a message shown to the user: its colour and icon. */
enum class MessageType { SUCCESS, INFO, ERROR }
