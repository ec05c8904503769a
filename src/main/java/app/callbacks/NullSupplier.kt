/*
 * A singleton zero-argument function whose every call returns null.
 */
package app.callbacks

object NullSupplier: Function0<Any?>{
    public override fun invoke(): Any? {
        return null
    }
}
