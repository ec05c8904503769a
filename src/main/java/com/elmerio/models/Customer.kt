package com.elmerio.models

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/**
 * The customer shown with a testimonial; every field may be null, so views must allow for a
 * missing name, avatar or city.
 */
@Parcelize
data class Customer(
    val name: String? = null,
    val avatar: String? = null,
    val city: String? = null
) : Parcelable
