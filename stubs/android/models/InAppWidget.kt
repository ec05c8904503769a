// Stand-in for MoEngage InApp's InAppWidget (one widget of a native in-app, by id); MoEngage is not on Maven Central.
package models

class InAppWidget(val id: Int) {
    override fun toString() = "InAppWidget(id=$id)"
}
