/*
 * Merges separate date and time inputs into one value for a shared container. Type 0 stores the
 * value as the date, and any other type stores it as the time. Both cases then report the date and
 * the time joined by a single space.
 */
package app.product.options

import com.elmerio.features.store.productOptions.sections.DateTimeInputContainer

class DateTimeChangeListener(private val container: DateTimeInputContainer,private val type: Int) : (String) -> Unit {
    override fun invoke(value: String) {
        when(type){
            0->{
                container.dateText = value
                container.onSetTimeListener?.invoke(container.dateText + " " + container.timeText)
            }
            else->{
                container.timeText = value
                container.onSetTimeListener?.invoke(container.dateText + " " + container.timeText)

            }
        }

    }

}
