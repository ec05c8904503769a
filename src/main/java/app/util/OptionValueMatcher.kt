package app.util

import com.elmerio.models.ProductOption.OptionValue

import kotlin.jvm.functions.Function1

/**
 * Predicate matching an OptionValue whose id equals the stored one's; every kind compares ids the
 * same way.
 */
class OptionValueMatcher(private val optionValue: OptionValue, private val kind: Int) : Function1<OptionValue, Boolean> {
    override fun invoke(value: OptionValue): Boolean {
        return when (kind) {
            0 -> value.id == optionValue.id
            1 -> value.id == optionValue.id
            else -> value.id == optionValue.id
        }
    }
}
