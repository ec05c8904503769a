package ui

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

/** Base of the sign-in input views (AuthEmailInput): a constraint layout that the view fills from its own layout. */
abstract class BaseInputView(context: Context, attrs: AttributeSet?) : ConstraintLayout(context, attrs)
