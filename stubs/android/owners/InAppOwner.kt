// Stand-in for MoEngage InApp's widget builder (the owner of built in-app widgets); MoEngage is not on Maven Central.
package owners

/** [spec] is the builder's WidgetSpec. */
class InAppOwner(val spec: Any)
