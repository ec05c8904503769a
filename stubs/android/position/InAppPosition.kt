// Stand-in for MoEngage InApp's InAppPosition (where a nudge sits on screen); MoEngage is not on Maven Central.
package position

enum class InAppPosition { TOP, BOTTOM, BOTTOM_LEFT, BOTTOM_RIGHT, ANY }
