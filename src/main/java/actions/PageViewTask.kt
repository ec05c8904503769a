package actions

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.withStarted
import app.productdetails.ShowAdsAction
import app.ralbeza.ShowAds
import com.elmerio.bases.BaseFragment
import com.elmerio.models.AdModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

// A page was viewed: once it has started (the task is launched inside its onStart, while it is still
// CREATED) and while it stays started, every stored ad meant for it (its pages name "all" or the page)
// and not yet closed there is shown, marked with the page it appeared on.
class PageViewTask(
    private val fragment: BaseFragment<*, *>,
    private val pageName: String,
    private val unused: Any?
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        fragment.lifecycle.withStarted {}
        // Suspends for as long as the ads keep emitting.
        fragment.appAdsDataStore.adsFlow().collect(FlowCollector { ads ->
            for (model: AdModel in ads) {
                if (model.pages?.contains("all") != true && model.pages?.contains(pageName) != true) continue
                if (!model.closeIn.contains(pageName) && fragment.lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED)) {
                    model.currentPage = pageName
                    fragment.dispatchActionToParent(ShowAds(model), false)
                    fragment.dispatchActionToActivity(ShowAdsAction(model))
                }
            }
        })
    }
}
