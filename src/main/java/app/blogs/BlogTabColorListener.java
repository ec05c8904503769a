/*
 * Keeps each blog tab's custom label colored by its selection state and loads the matching blog
 * list when a tab is chosen. All three callbacks take colors from the fragment's assistant bar
 * category bar. They fall back to -1, opaque white as an ARGB int, when any link in that chain is
 * null. The first tab loads blogs without a category. Any other tab loads by the BlogCategory
 * stored in its tag, so a later tab without that tag loads nothing.
 */
package app.blogs;

import app.util.AppUtilsKtKt;

import android.view.View;
import android.widget.TextView;

import com.elmerio.features.store.blogs.BlogsFragment;
import com.elmerio.features.store.blogs.BlogsViewModel;
import com.elmerio.models.CustomBlogsModel;
import com.elmerio.models.appArchitecture.AssistantBar;
import com.elmerio.views.widgets.ElmerioTextView;

import com.google.android.material.tabs.TabLayout;


import kotlin.text.StringsKt;

public final class BlogTabColorListener
implements TabLayout.OnTabSelectedListener {
    /**
     * Supplies the app data for colors and, through createViewModel, the view model that loads
     * blogs.
     */
    public final BlogsFragment fragment;

    public BlogTabColorListener(BlogsFragment blogsFragment) {
        this.fragment = blogsFragment;
    }

    @Override
    public final void onTabReselected(TabLayout.Tab tab) {
        View view = tab != null ? tab.getCustomView() : null;
        TextView textView = view instanceof ElmerioTextView ? (ElmerioTextView)view : null;
        if (textView != null) {
            AssistantBar assistantBar = this.fragment.getAppData().getAssistantBar();
            AssistantBar.CategoryBar categoryBar;
            Number selectedItemColor;
            if (assistantBar == null || (categoryBar = assistantBar.getCategoryBar()) == null
                    || (selectedItemColor = categoryBar.getSelectedItemColor()) == null) {
                selectedItemColor = -1;
            }
            textView.setTextColor(selectedItemColor.intValue());
        }
    }

    @Override
    public final void onTabSelected(TabLayout.Tab tabItem2) {
        View view = tabItem2.getCustomView();
        TextView textView = view instanceof ElmerioTextView ? (ElmerioTextView)view : null;
        if (textView != null) {
            AssistantBar assistantBar = this.fragment.getAppData().getAssistantBar();
            AssistantBar.CategoryBar categoryBar;
            Number selectedItemColor;
            if (assistantBar == null || (categoryBar = assistantBar.getCategoryBar()) == null
                    || (selectedItemColor = categoryBar.getSelectedItemColor()) == null) {
                selectedItemColor = -1;
            }
            textView.setTextColor(selectedItemColor.intValue());
        }
        // Position 0 is the unfiltered list, and every other position is filtered by category.
        if (tabItem2.getPosition() == 0) {
            this.fragment.createViewModel().loadBlogs();
        } else {
            Object tag = tabItem2.getTag();
            CustomBlogsModel.BlogCategory category = tag instanceof CustomBlogsModel.BlogCategory ? (CustomBlogsModel.BlogCategory)tag : null;
            if (category != null) {
                BlogsViewModel blogsViewModel = this.fragment.createViewModel();
                String id = category.getId();
                // A missing id becomes empty text, which toLongOrNull rejects, so it goes on to
                // parseArticleId.
                if (id == null) {
                    id = "";
                }
                Long parsed = StringsKt.toLongOrNull(id);
                // Numeric ids parse directly, so "42" gives 42. Anything else is left to
                // parseArticleId.
                long categoryId = parsed != null ? parsed.longValue() : AppUtilsKtKt.parseArticleId(id);
                blogsViewModel.loadBlogsByCategory(categoryId);
            }
        }
    }

    @Override
    public final void onTabUnselected(TabLayout.Tab tab) {
        // Same as onTabReselected, but uses the unselected color.
        View view = tab != null ? tab.getCustomView() : null;
        TextView textView = view instanceof ElmerioTextView ? (ElmerioTextView)view : null;
        if (textView != null) {
            AssistantBar assistantBar = this.fragment.getAppData().getAssistantBar();
            AssistantBar.CategoryBar categoryBar;
            Number unselectedItemColor;
            if (assistantBar == null || (categoryBar = assistantBar.getCategoryBar()) == null
                    || (unselectedItemColor = categoryBar.getUnselectedItemColor()) == null) {
                unselectedItemColor = -1;
            }
            textView.setTextColor(unselectedItemColor.intValue());
        }
    }
}
