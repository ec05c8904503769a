// Stand-in for MoEngage InApp's InAppType; MoEngage is not on Maven Central.
package app.model

enum class InAppType { NATIVE, HTML }
