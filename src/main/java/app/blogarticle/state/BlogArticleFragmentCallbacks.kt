/*
 * Forwards two fragment callbacks of the blog article screen. A fragment result holding a UiAction
 * goes to onActionReceived, and swipe-to-refresh reloads the article by id.
 */
package app.blogarticle.state

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.FragmentResultListener
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout
import app.data.UiAction
import com.elmerio.features.store.blogArticle.BlogArticleFragment

class BlogArticleFragmentCallbacks(
    private val fragment: BlogArticleFragment
) : FragmentResultListener, SwipeRefreshLayout.OnRefreshListener {

    override fun onFragmentResult(mainReqKey: String, child: Bundle) {
        // The class-typed getParcelable overload needs API 33. Older releases use the untyped one.
        // A missing entry is ignored, but a parcelable of another type makes the cast throw.
        val action = (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU)
            child.getParcelable("child_cation", Parcelable::class.java) else child.getParcelable<Parcelable>("child_cation")) as UiAction?
        if (action != null) {
            fragment.onActionReceived(action)
        }
    }

    override fun onRefresh() {
        fragment.createViewModel().loadArticle(fragment.articleId)
    }
}
