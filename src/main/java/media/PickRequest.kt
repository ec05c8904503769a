package media

import android.content.Intent

/**
 * An image pick's request in the form its launcher takes: the content type for the content pickers,
 * a get-content intent for a launcher that starts an activity (RatingDetailsClickHandler's kind 0).
 */
inline fun <reified T> createPickRequest(): T =
    (if (T::class == Intent::class) Intent(Intent.ACTION_GET_CONTENT).setType("image/*") else "image/*") as T
