package inputs

import android.app.DatePickerDialog
import android.content.Context
import android.view.View
import java.util.Calendar

/** Opens a date picker on today's date; the picked date goes to [listener]. */
class DatePickerClickListener(
    private val context: Context,
    private val listener: DatePickerDialog.OnDateSetListener
) : View.OnClickListener {
    override fun onClick(v: View?) {
        val today = Calendar.getInstance()
        DatePickerDialog(context, listener, today[Calendar.YEAR], today[Calendar.MONTH], today[Calendar.DAY_OF_MONTH]).show()
    }
}
