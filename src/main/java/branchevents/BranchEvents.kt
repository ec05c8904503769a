package branchevents

import app.data.UiAction
import com.elmerio.models.Branch
import com.elmerio.models.HomePageModel
import kotlinx.parcelize.Parcelize

/** The store's home page components; the branches screen shows the first photos slider of them. */
@Parcelize
data class BranchItemsLoadedEvent(val homePageModels: List<HomePageModel>) : UiAction()

/** The customer's saved addresses, for the branches screen's second list (its second option). */
@Parcelize
data class AddressesLoadedEvent(val categories: ArrayList<Branch>) : UiAction()

/** Which list the branches screen loads again. */
enum class BranchPageType { Branches, MyAddress, ChangeCurrentBranch }

/** Asks the branches screen to load the list of [pageType] again. */
@Parcelize
data class BranchLoadRequestEvent(val pageType: BranchPageType) : UiAction()

/** A branch was picked; [branches] is the list to show again (null keeps the list shown). */
@Parcelize
data class BranchSelectedEvent(val branches: ArrayList<Branch>?) : UiAction()
