package actions

import app.data.UiAction
import com.elmerio.models.Branch
import kotlinx.parcelize.Parcelize

/** A new address was saved; [branch] is the stored address. */
@Parcelize
data class AddressAdded(val branch: Branch?) : UiAction()

/** A saved address was changed; [branch] is the stored address. */
@Parcelize
data class AddressUpdated(val branch: Branch?) : UiAction()

/** The user asked to search for a place on the map. */
@Parcelize
class OpenPlacesSearch : UiAction()
