package app.actions

import android.os.Parcel
import android.os.Parcelable
import app.loading.SingletonParcelable

/**
 * The shared creator of the parameterless actions, picked by [classId] (28: SingletonParcelable,
 * which wrote one placeholder int).
 */
class ActionParcelCreator(private val classId: Int) : Parcelable.Creator<Any> {
    override fun createFromParcel(source: Parcel): Any = when (classId) {
        28 -> {
            source.readInt()
            SingletonParcelable
        }
        else -> throw IllegalArgumentException("unknown action $classId")
    }

    override fun newArray(size: Int): Array<Any?> = when (classId) {
        28 -> arrayOfNulls<SingletonParcelable>(size)
        else -> arrayOfNulls(size)
    } as Array<Any?>
}
