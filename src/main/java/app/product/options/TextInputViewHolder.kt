/*
 * A list row wrapping one text field whose input mode is fixed at construction: numeric input, a
 * multi-line box between 90 and 180 dp tall, or a single line. The numeric and multi-line flags
 * are independent, so a numeric field is also single-line unless it is multi-line. textAdapter is
 * a public slot for a callback that takes the entered text.
 */
package app.product.options

import android.text.InputType
import android.view.MotionEvent
import android.view.View
import android.widget.EditText
import androidx.recyclerview.widget.RecyclerView
import app.databinding2.SearchFieldBinding
import app.util.LayoutSize
import app.util.dpToPx
import app.util.toSizeSpecWithDefaults

 class TextInputViewHolder(
    val binding: SearchFieldBinding,
    isMultiLine: Boolean = false, isNumeric: Boolean = false
) : RecyclerView.ViewHolder(binding.root) {

    var textAdapter: ((String) -> Unit)? = null


    init {
        binding.root.layoutParams =
            toSizeSpecWithDefaults(LayoutSize.FILL, LayoutSize.WRAP)

        binding.searchEditText.apply {
            if (isNumeric){
                // Plain TYPE_CLASS_NUMBER has no decimal or signed flag, so only digits are
                // entered.
                inputType= InputType.TYPE_CLASS_NUMBER
            }

            if (isMultiLine){
                // The multi-line box grows with its text from 90 dp up to 180 dp, then scrolls
                // inside.
                setOnTouchListener(ScrollTouchListener())
                minHeight = dpToPx(90f)
                maxHeight = dpToPx(180f)
            }
            else{
                // Both maxLines and isSingleLine are set, so the field shows one line and does not
                // wrap.
                maxLines=1
                isSingleLine = true
            }
        }

    }

    // Lets a multi-line field scroll its own text inside a scrolling parent
    private class ScrollTouchListener : View.OnTouchListener {
        /**
         * On a move, the text's full height is compared with the field's measured height; for
         * example, 10 lines of 40 px give 400 px. When the text is taller, the parent is told not
         * to intercept, so the field scrolls its own text. On lift, the parent gets touches back.
         * The event is then passed to the view itself, and its result is returned.
         */
        override fun onTouch(v: View?, event: MotionEvent?): Boolean {
            event?.let {
                when (event.action) {
                    MotionEvent.ACTION_MOVE -> {
                        val view = v as EditText
                        val lineCount = view.lineCount
                        val lineHeight = view.lineHeight
                        val height = lineCount * lineHeight

                        if (height > view.measuredHeight) {
                            v.parent?.requestDisallowInterceptTouchEvent(true)
                        } else {
                            v.parent?.requestDisallowInterceptTouchEvent(false)
                        }
                    }
                    MotionEvent.ACTION_UP -> v?.parent?.requestDisallowInterceptTouchEvent(false)
                }
            }
            return v?.onTouchEvent(event) == true
        }
    }
}
