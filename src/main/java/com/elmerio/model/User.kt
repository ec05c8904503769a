/*
 * Describes a user profile for Gson mapping, renaming snake_case keys, nesting a phone record and
 * typing gender as an enum that defaults to male.
 */
package com.elmerio.model

import com.google.gson.annotations.SerializedName

data class User(
    @SerializedName("first_name")
    val firstName: String? = "",

    @SerializedName("last_name")
    val lastName: String? = "",

    @SerializedName("loyalty_program_points")
    val loyaltyProgramPoints: Long? = null,

    val avatar: String? = null,
    val email: String? = null,
    val notifications: Long? = null,
    val phone: Mobile? = null,
    var gender: GenderType? = GenderType.male,

    val birthday: String? = null

) {
    /**
     * Gson matches constants by their names unless they are annotated, so renaming these lowercase
     * constants changes which JSON values are accepted.
     */
    enum class GenderType {
        male,
        female
    }

    data class Mobile(
        val code: String? = null,
        val number: Long? = null,
        val country: String? = null
    )

}
