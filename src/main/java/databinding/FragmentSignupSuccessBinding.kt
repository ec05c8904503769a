/*
 * The title and continue button are found when the binding is built. Their texts are filled only
 * when languageWords is assigned, so until then they keep whatever the layout gives them.
 */
package databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.viewbinding.ViewBinding
import com.elmerio.R
import com.elmerio.models.LanguageWords
import com.elmerio.views.widgets.ElmerioTextView

/** Views of the sheet shown once a customer has signed up (fragment_signup_success). */
class FragmentSignupSuccessBinding(private val rootView: View) : ViewBinding {
    val titleText: ElmerioTextView = rootView.findViewById<ElmerioTextView>(R.id.titleText)!!
    val btnContinue: Button = rootView.findViewById<Button>(R.id.btnContinue)!!

    /** The words the sheet's texts are read from. */
    var languageWords: LanguageWords? = null
        set(value) {
            field = value
            // Every step uses a safe call, so a null languageWords or a missing key sets the text
            // to null, which a TextView shows as empty.
            titleText.text = value?.mobileApp?.strings?.get("signup_success")
            btnContinue.text = value?.common?.elements?.get("continue")
        }

    override fun getRoot(): View = rootView

    companion object {
        /**
         * The layout is inflated detached and added to parent only when attachToParent is true and
         * parent is non-null.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean): FragmentSignupSuccessBinding =
            FragmentSignupSuccessBinding(inflater.inflate(R.layout.fragment_signup_success, parent, false).also { if (attachToParent) parent?.addView(it) })
    }
}
