package observers

import android.widget.Toast
import androidx.lifecycle.Observer
import com.elmerio.bases.NewBaseDialogFragment

// Shows each toast message the dialog's view model posts.
class DialogToastObserver(private val fragment: NewBaseDialogFragment<*, *>) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(fragment.requireContext(), value, Toast.LENGTH_SHORT).show()
    }
}
