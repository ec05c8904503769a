/*
 * Adapts a non-suspending action into a suspend value handler, passing each value through.
 */
package app.data

class ValueForwarder(private val action: (Any?) -> Unit) : suspend (Any?) -> Unit {
    override suspend fun invoke(value: Any?) {
        action(value)
    }
}
