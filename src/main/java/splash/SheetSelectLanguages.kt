package splash

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.splash.SplashFragment
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The first launch's language sheet, shown by the splash screen in its child fragment manager: one
 * button per language the store supports; the pick becomes the app's language.
 */
class SheetSelectLanguages : BottomSheetDialogFragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val splash = requireParentFragment() as SplashFragment
        val list = LinearLayout(inflater.context).apply { orientation = LinearLayout.VERTICAL }
        lifecycleScope.launch {
            splash.schemaDataStore.cachedSiteLanguages().first()?.supported?.forEach { language ->
                list.addView(Button(inflater.context).apply {
                    text = language.name ?: language.isoCode
                    setOnClickListener {
                        dismissAllowingStateLoss()
                        languageSelectedListener(splash)(language)
                    }
                })
            }
        }
        return list
    }
}
