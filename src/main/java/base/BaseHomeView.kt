package base

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import dagger.hilt.android.internal.managers.ViewComponentManager
import dagger.hilt.internal.GeneratedComponentManager
import app.datastore.AdRepository
import app.util.ActivityEntryPoint
import com.elmerio.features.ralbeZaFragment.views.AppAdsView
import com.elmerio.features.ralbeZaFragment.views.CategoriesAndSearchView
import com.elmerio.features.ralbeZaFragment.views.CategoriesHomePageView

/**
 * Base of the Hilt-annotated home views (ads bar, categories strip): a ConstraintLayout that hands
 * out its view component, created on first use, and fills the views' injected fields from it.
 */
abstract class BaseHomeView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs), GeneratedComponentManager<Any> {

    private var componentManager: ViewComponentManager? = null

    // Runs before the view's own initialisers, which already read the injected fields.
    init {
        val component = (generatedComponent() as ActivityEntryPoint).component
        when (this) {
            is AppAdsView -> {
                appAdsDataStore = component.switchingProvider9.get() as AdRepository
                analyticsEvents = component.analyticsEvents()
            }
            is CategoriesAndSearchView -> {
                appData = component.provideAppData()
                analyticsEvents = component.analyticsEvents()
            }
            is CategoriesHomePageView -> appData = component.provideAppData()
        }
    }

    override fun generatedComponent(): Any {
        val manager = componentManager ?: ViewComponentManager(this, false).also { componentManager = it }
        return manager.generatedComponent()
    }
}
