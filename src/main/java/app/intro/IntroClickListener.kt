/*
 * Click handler for the intro fragment that stores isOpenIntroImages as true and then navigates to
 * the menu or home destination, chosen by theme type. Both type branches start the same coroutine
 * in the fragment's lifecycle scope, so the work stops if that scope is cancelled.
 */
package app.intro

import android.view.View
import androidx.lifecycle.lifecycleScope
import com.elmerio.features.intro.IntroFragment
import com.elmerio.models.appArchitecture.AppData
import app.datastore.DataStoreManager
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.Dispatchers

class IntroClickListener(target: IntroFragment, type: Int) : (View) -> Unit {
    val type = type
    val target = target
    override fun invoke(view: View) {
        if (type == 0) {
            target.lifecycleScope.launch {
                // withContext suspends until the IO write finishes, so navigation happens only
                // after the value is saved.
                withContext(Dispatchers.IO) {
                    target.settingsManager.dataStoreManager.saveValue(DataStoreManager.isOpenIntroImages,true)
                }
                target.navigate(if (target.appData.themeType == AppData.ThemeType.Menu) com.elmerio.R.id.action_intro_menu_dest else com.elmerio.R.id.action_intro_home_dest)
            }
        }
        else{
            target.lifecycleScope.launch {
                withContext(Dispatchers.IO) {
                    target.settingsManager.dataStoreManager.saveValue(DataStoreManager.isOpenIntroImages,true)
                }
                target.navigate(if (target.appData.themeType == AppData.ThemeType.Menu) com.elmerio.R.id.action_intro_menu_dest else com.elmerio.R.id.action_intro_home_dest)
            }
        }
    }
}
