/*
 * Hosts the branch-selection fragments under a navigation host and wires the toolbar to its
 * NavController. setupViews reads the is_first_time extra, styles the toolbar, and starts a
 * branches request on the IO dispatcher, whose LiveData result BranchesObserver receives.
 * onDoFunction then serves fragment requests: switching between title and logo, opening
 * authentication, showing the loader, toasts, and finishing. isFirstTime is shared by setupViews,
 * Finish and onDestroy, and decides whether the whole process is killed when the activity is
 * destroyed.
 */
package com.elmerio.controller.activities

import app.util.loadImage
import android.content.Intent
import android.os.Process
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.ui.AppBarConfiguration
import androidx.navigation.ui.setupWithNavController
import androidx.viewbinding.ViewBinding
import bf.BaseSetupActivity
import bf.BranchesObserver
import cd.StringUtils
import com.elmerio.batonia.R
import com.elmerio.model.appArchitecture.AppData
import com.elmerio.model.enums.FragmentFunctionType
import com.elmerio.model.singleton.AppSettingsHolder
import com.elmerio.utils.BaseViewModel
import androidx.lifecycle.liveData
import kotlinx.coroutines.Dispatchers
import ji.ActivityBranchesBinding
import oi.BranchesRepository
import oi.BranchesRequest

class BranchesActivity : BaseSetupActivity() {

    lateinit var appData: AppData
    /**
     * Set from the intent in setupViews and possibly overwritten by a Finish request. onDestroy
     * reads it to decide whether to kill the process.
     */
    var isFirstTime = false

    override fun getViewModelClass(): Class<BaseViewModel> = BaseViewModel::class.java

    override fun onDoFunction(type: FragmentFunctionType, value: Any?) {
        when (type) {
            // Title and logo are mutually exclusive; each case hides the other view before showing
            // its own.
            FragmentFunctionType.SetTitle -> {
                (binding as ActivityBranchesBinding).ivLogo.isVisible = false
                (binding as ActivityBranchesBinding).tvTitle.isVisible = true
                (binding as ActivityBranchesBinding).tvTitle.text = value.toString()
            }

            FragmentFunctionType.SetLogo -> {
                (binding as ActivityBranchesBinding).tvTitle.isVisible = false
                (binding as ActivityBranchesBinding).ivLogo.isVisible = true
                (binding as ActivityBranchesBinding).ivLogo.loadImage(
                    appData.appBar?.logo
                )
            }

            FragmentFunctionType.OpenAuthActivity -> startActivity(
                Intent(this, AuthenticationActivity::class.java)
            )

            FragmentFunctionType.Finish -> {
                // A null value counts as true. For example, Finish with null sets isFirstTime to
                // true, finishAffinity closes the task's activities, and onDestroy then kills the
                // process. Finish with false only closes the activities.
                isFirstTime = value as Boolean? ?: true
                finishAffinity()
            }

            FragmentFunctionType.ShowElmerioSuccessToast -> (value as? String)?.let { msg->  StringUtils.showToast(this, msg, 1) }

            FragmentFunctionType.ShowElmerioFailedToast -> StringUtils.showToast(
                this, (value as? String)
                    ?: getLanguage().common.errors["error_occurred"],
                2
            )

            FragmentFunctionType.ShowLoader -> (binding as ActivityBranchesBinding).loader.show()
            FragmentFunctionType.HideLoader -> (binding as ActivityBranchesBinding).loader.hide()
            else -> {}
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // Killing the process after the activities are destroyed ends the app completely instead
        // of leaving it cached.
        if (isFirstTime){
            Process.killProcess(Process.myPid())
        }
    }

    override fun createBinding(): ViewBinding =
        ActivityBranchesBinding.inflate(layoutInflater).apply {
            setLifecycleOwner(this@BranchesActivity)
        }

    override fun setupViews() {

        // Defaults to false when the extra is absent, so the process survives unless the launcher
        // asks otherwise.
        isFirstTime = intent.getBooleanExtra("is_first_time", false)

        setSupportActionBar((binding as ActivityBranchesBinding).toolbar)
        (binding as ActivityBranchesBinding).toolbarContainer.setBackgroundColor(AppSettingsHolder.instance.actionBarColor)
        (binding as ActivityBranchesBinding).tvTitle.setTextColor(AppSettingsHolder.instance.iconColor)

        // AppBarConfiguration built from the graph treats its start destination as top level, so
        // the toolbar shows an up arrow only on deeper destinations.
        val navController = findNavController(R.id.main_branches_host_fragment)
        (binding as ActivityBranchesBinding).toolbar.setupWithNavController(
            navController,
            AppBarConfiguration(navController.graph)
        )

        val repository = BranchesRepository()
        // The liveData builder runs the BranchesRequest block on Dispatchers.IO. Observing with
        // this activity as owner delivers results to BranchesObserver only while the activity is
        // started, and stops on destroy.
        liveData(Dispatchers.IO, block = BranchesRequest(1, repository, null)).observe(this, BranchesObserver(this, 1))

        StringUtils.setupActivity(this)
    }


}
