package branchevents

import app.data.UiAction
import com.elmerio.models.Branch
import kotlinx.parcelize.Parcelize

/** The branches (or the user's addresses) to show in the branches list. */
@Parcelize
data class BranchListUpdatedEvent(val branches: ArrayList<Branch>) : UiAction()
