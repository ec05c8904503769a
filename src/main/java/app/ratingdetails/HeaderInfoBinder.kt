/*
 * Sets up a share icon in the rating details header: it reads the store name and the user's full
 * name once, shows the icon with a click that shares them, and re-pins the icon when a second icon
 * exists but is hidden.
 */
package app.ratingdetails

import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet
import app.util.SettingsManager
import app.util.connectConstraint
import app.util.setOnClick
import com.elmerio.features.store.ratingDetails.RatingDetailsFragment
import com.elmerio.views.widgets.ElmerioIcons
import kotlinx.coroutines.flow.first

internal class HeaderInfoBinder(
    private val settingsHolder: SettingsManager,
    private val detailsFragment: RatingDetailsFragment,
    private val icon: ElmerioIcons?,
    private val secondIcon: ElmerioIcons?,
    private val layout: ConstraintLayout?
) {
    suspend operator fun invoke() {
        // Stays empty when settings, its store or the store's name is null.
        var storeName = ""
        settingsHolder.settings?.let { settings ->
            settings.store?.let {
                storeName = it.name ?: ""
            }
        }

        // Only the first value the user flow emits is read, and a null user gives an empty name.
        val fullName = detailsFragment.userDataStore.getUserFlow().first()?.fullName ?: ""
        icon?.visibility = View.VISIBLE
        icon?.setOnClick {
            detailsFragment.shareArticle(
                settingsHolder,
                storeName,
                fullName
            )
        }
        // When the second icon is hidden, pin the first icon to the layout's end
        if (secondIcon != null && (secondIcon.visibility != View.VISIBLE)) {
            // A null icon passes id 0, and a null second icon skips this step entirely.
            layout?.connectConstraint(icon?.id ?: 0, layout.id, ConstraintSet.END, ConstraintSet.END, 0)
        }
    }

}
