package adapters

import com.elmerio.models.Branch

/** The customer's saved addresses on the branches screen, shown like the branches. */
class AddressAdapter : BranchAdapter() {
    val categories: ArrayList<Branch> get() = branches

    // An address has no hours or contacts for the branch details sheet: its row shows no info mark.
    override fun onBindViewHolder(holder: BranchHolder, position: Int) {
        super.onBindViewHolder(holder, position)
        holder.info.visibility = android.view.View.GONE
    }
}
