package app.data

import android.os.Parcelable

/**
 * An event a view model sends to its screen (loader, error message, title, ...). It is Parcelable
 * so an action can travel in a fragment result bundle.
 */
abstract class UiAction : Parcelable
