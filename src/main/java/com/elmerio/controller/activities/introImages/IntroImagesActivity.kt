/*
 * Runs the intro carousel: intro images from the injected AppData fill the adapter held by
 * IntroImagesViewModel and are shown in a horizontal RecyclerView that snaps one page at a time,
 * with a page indicator. A scroll listener swaps the Skip button for Finish once the last page is
 * fully visible. Both buttons delegate to click listeners built with this activity.
 * markIntroSeenAndNavigate stores a preference flag and opens the main screen that matches the
 * theme.
 */
package com.elmerio.controller.activities.introImages

import android.content.Intent
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.PagerSnapHelper
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmerio.appTool.layoutsManager.PreCachingLayoutManager
import com.elmerio.batonia.R
import com.elmerio.controller.activities.mainActivity.MainActivity
import com.elmerio.controller.activities.mainRestaurantActivity.MainRestaurantActivity
import com.elmerio.model.appArchitecture.AppData
import databinding.ActivityIntroImagesBinding
import intro.IntroNextClickListener
import intro.NewBaseActivity
import intro.SaveMenuClickListener
import javax.inject.Inject
import prefs.PrefsHolder

class IntroImagesActivity : NewBaseActivity() {

    @Inject
    lateinit var appData: AppData

    override fun getViewModelClass() = IntroImagesViewModel::class.java

    override fun createBinding(): ViewBinding {
        val viewDataBinding = DataBindingUtil.inflate<ActivityIntroImagesBinding>(layoutInflater, R.layout.activity_intro_images, null, false)
        viewDataBinding.lifecycleOwner = this
        viewDataBinding.viewModel = viewModel as IntroImagesViewModel
        viewDataBinding.languageWords = languageWords
        return viewDataBinding
    }

    override fun setupViews() {

        val layoutManager = PreCachingLayoutManager()
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL

        (binding as ActivityIntroImagesBinding).rvIntroImages.layoutManager = layoutManager

        val snapHelper = PagerSnapHelper()
        snapHelper.attachToRecyclerView((binding as ActivityIntroImagesBinding).rvIntroImages)

        (viewModel as IntroImagesViewModel).adapter.also {
            // A null list becomes empty, so the carousel shows nothing and the indicator counts
            // zero pages.
            val introImages = appData.introImages ?: listOf()

            // Clearing before adding keeps the pages from being duplicated if setupViews runs
            // again with the same adapter.
            it.items.clear()
            it.items.addAll(introImages)
            it.notifyDataSetChanged()
        }
        (binding as ActivityIntroImagesBinding).pagerIndicator.updateIndicator((binding as ActivityIntroImagesBinding).rvIntroImages , (viewModel as IntroImagesViewModel).adapter.items.size, false )

        (binding as ActivityIntroImagesBinding).rvIntroImages.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            // Called after every scroll. With 4 pages, fully seeing index 3 gives 3 + 1 == 4, so
            // Skip hides and Finish shows. While no page is fully visible the position is
            // RecyclerView.NO_POSITION (-1), which matches only an empty list (-1 + 1 == 0).
            // INVISIBLE rather than GONE keeps both buttons' space in the layout.
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                val layoutManager = recyclerView.layoutManager as LinearLayoutManager // Get the LayoutManager

                val lastVisibleItemPosition = layoutManager.findLastCompletelyVisibleItemPosition() // Get the adapter position of the last fully visible child


                //Change the Visibility of the buttons on the last page
                val isAtEnd = (lastVisibleItemPosition + 1) == (viewModel as IntroImagesViewModel).adapter.items.size
                (binding as ActivityIntroImagesBinding).btnSkip.visibility = if (isAtEnd) View.INVISIBLE else View.VISIBLE
                (binding as ActivityIntroImagesBinding).btnFinish.visibility = if (isAtEnd) View.VISIBLE else View.INVISIBLE


            }
        })

        //Clicks
        (binding as ActivityIntroImagesBinding).btnFinish.setOnClickListener(IntroNextClickListener(this, 0))
        (binding as ActivityIntroImagesBinding).btnSkip.setOnClickListener(SaveMenuClickListener(0, this))

    }

    /**
     * Saves that the intro images were shown, then opens [MainRestaurantActivity]
     * for the [AppData.ThemeType.menu] theme, else [MainActivity].
     */
    fun markIntroSeenAndNavigate(){
        // The flag is written before navigating, so it is stored even though this activity
        // finishes right after.
        PrefsHolder.getInstance().saveBoolean(this, "is_open_intro_images", true)
        val className = if (appData.themeType== AppData.ThemeType.menu) MainRestaurantActivity::class.java else MainActivity::class.java
        startActivity(Intent(this, className))
        // Finishing removes the intro from the back stack, so Back from the main screen doesn't
        // return to it.
        finish()
    }

}
