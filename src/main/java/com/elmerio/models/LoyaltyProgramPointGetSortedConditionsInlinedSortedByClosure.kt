package com.elmerio.models

// Orders conditions by their points, ascending
class LoyaltyProgramPointGetSortedConditionsInlinedSortedByClosure<T> : Comparator<T> {
    /**
     * Casts to LoyaltyProgram.Condition, so a list of any other type throws ClassCastException.
     */
    override fun compare(a: T, b: T): Int = compareValues(
        (a as LoyaltyProgram.Condition).points,
        (b as LoyaltyProgram.Condition).points
    )

}
