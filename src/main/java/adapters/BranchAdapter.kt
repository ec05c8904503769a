package adapters

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentManager
import androidx.recyclerview.widget.RecyclerView
import com.elmerio.features.menuTheme.branchDetailsSheet.BranchDetailsSheetFragment
import app.util.dpToPx
import app.util.getPrimaryColor
import com.elmerio.models.Branch
import com.elmerio.models.LanguageWords

/**
 * The menu theme's branches (or the customer's addresses) a row each, with the branch's name;
 * a tap on a row hands its branch to [onSelect], a tap on its info mark opens the branch's details.
 */
open class BranchAdapter : RecyclerView.Adapter<BranchAdapter.BranchHolder>() {
    var languageWords: LanguageWords? = null
    val branches: ArrayList<Branch> = arrayListOf()
    val items: ArrayList<Branch> get() = branches

    /** Whether the customer is signed in (the addresses' last row depends on it). */
    var hasPermission = false
    var onSelect: (Branch) -> Unit = {}
    var onEdit: (Branch) -> Unit = {}
    var onRemove: (Branch) -> Unit = {}

    class BranchHolder(val row: LinearLayout, val name: TextView, val info: TextView) : RecyclerView.ViewHolder(row)

    override fun getItemCount() = branches.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): BranchHolder {
        val padding = 16f.dpToPx()
        val name = TextView(parent.context).apply { gravity = Gravity.START }
        val info = TextView(parent.context).apply { text = "\u24D8"; setPadding(padding, 0, 0, 0) }
        val row = LinearLayout(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            setPadding(padding, padding, padding, padding)
            addView(name, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            addView(info)
        }
        return BranchHolder(row, name, info)
    }

    override fun onBindViewHolder(holder: BranchHolder, position: Int) {
        val branch = branches[position]
        holder.name.text = branch.name
        holder.name.setTextColor(if (branch.isSelected) getPrimaryColor() else 0xFF212121.toInt())
        holder.row.setOnClickListener { onSelect(branch) }
        holder.info.setOnClickListener {
            BranchDetailsSheetFragment().apply { arguments = bundleOf("branch" to branch) }
                .show(FragmentManager.findFragment<Fragment>(holder.row).childFragmentManager, "BranchDetailsSheetFragment")
        }
    }
}
