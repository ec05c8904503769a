/*
 * Toolbar host for the branch screens. It listens on its child fragment manager for "action"
 * results, unpacks a parcelable UiAction and routes it to onActionReceived. There, logo and title
 * events switch between the logo image and the title text, and action-bar events choose which of
 * two icons shows for the current screen. onDataReady paints backgrounds and text colours from
 * appData.appBar. appData is lateinit and must be set before onDataReady runs or a logo event
 * arrives.
 */
package com.elmerio.features.menuTheme.hostBranches

import app.data.ScreenName
import app.data.SetTitleEvent
import app.data.SetUpActionBarEvent
import actions.ShowLogoEvent
import app.data.UiAction
import app.databinding2.ToolbarBinding
import app.util.loadImage
import app.util.setOnClick
import com.elmerio.bases.EmptyViewModel
import com.elmerio.models.appArchitecture.AppData
import android.graphics.Color
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isGone
import androidx.core.view.isVisible
import androidx.fragment.app.viewModels
import androidx.core.os.BundleCompat
import app.menu.host.HostBranchesClickHandler

class HostBranchesFragment : Hilt_HostBranchesFragment<ToolbarBinding, EmptyViewModel>() {
    val viewModel: EmptyViewModel by viewModels()
    override fun createViewModel() = viewModel
    lateinit var appData: AppData

    override fun createBinding(
        inflater: LayoutInflater,
        parent: ViewGroup?,
    ): ToolbarBinding = ToolbarBinding.inflate(inflater, parent, false)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Tied to this fragment's lifecycle, so results arrive only while it is started. A bundle
        // without an "action" UiAction is ignored.
        childFragmentManager.setFragmentResultListener("action", this) { key, bundle ->
            BundleCompat.getParcelable(bundle, "action", UiAction::class.java)?.let { onActionReceived(it) }
        }
    }

    override fun onDataReady() {
        binding?.apply {
            // With no appBar, nothing is painted and the layout's own colours stay.
            appData.appBar?.let { appBar ->
                // Opaque white when the app bar has no colour set
                toolbar.setBackgroundColor((appBar.bg ?: 0xFFFFFFFFL).toInt())
                contentLayout.setBackgroundColor((appBar.bg ?: 0xFFFFFFFFL).toInt())
                // White when no icon colour is set.
                titleView.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
                for (mark in listOf(iconView, secondIconView)) mark.setTextColor(appBar.iconsColor?.toInt() ?: Color.WHITE)
            }
        }
    }

    override fun onActionReceived(action: UiAction) {
        super.onActionReceived(action)
        when (action) {
            is ShowLogoEvent -> {
                binding?.apply {
                    // Each of the two events hides the other view, so only one of logo and title
                    // shows at a time.
                    titleView.isVisible = false
                    imageView.isGone = false
                    imageView.loadImage(appData.appBar?.logo.toString())
                }
            }

            is SetTitleEvent -> {
                binding?.apply {
                    imageView.isVisible = false
                    titleView.isGone = false
                    titleView.text = action.title
                }
            }

            is SetUpActionBarEvent -> {
                binding?.apply {
                    iconView.apply {
                        // The first icon shows only on BRANCHES and the second only on
                        // ADD_NEW_ADDRESS, so on any other screen both are gone.
                        isVisible = action.screenName == ScreenName.BRANCHES
                        setOnClick {
                            // Each SetUpActionBarEvent sets the listeners again, replacing the
                            // earlier ones. The index tells the handler which icon was tapped.
                            HostBranchesClickHandler(this@HostBranchesFragment, 0).invoke(it)
                        }
                    }
                    secondIconView.apply {
                        isGone = action.screenName != ScreenName.ADD_NEW_ADDRESS
                        setOnClick {
                            HostBranchesClickHandler(this@HostBranchesFragment, 1).invoke(it)
                        }
                    }
                }
            }
        }
    }
}
