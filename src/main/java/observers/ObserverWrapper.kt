package observers

import androidx.lifecycle.Observer

/** A LiveData observer that hands each new value to [onValue]. */
class ObserverWrapper<T>(private val onValue: (T) -> Unit) : Observer<T> {
    override fun onChanged(value: T) = onValue(value)
}
