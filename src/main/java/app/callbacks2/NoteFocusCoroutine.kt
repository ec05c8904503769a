package app.callbacks2

import app.coroutines.CoroutineDelay
import app.databinding2.FormInputBindingBase
import app.extensions.focus

// Waits briefly, then focuses the note field.
class NoteFocusCoroutine(val binding: FormInputBindingBase) {

    suspend fun run() {
        // The short delay gives the field time to be laid out before it takes focus.
        CoroutineDelay.delay(250L)
        binding.etNote.focus()
    }
}
