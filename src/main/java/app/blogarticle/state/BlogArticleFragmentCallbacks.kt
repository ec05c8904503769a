package app.blogarticle.state

import android.os.Build
import android.os.Bundle
import android.os.Parcelable
import androidx.fragment.app.w0_2
import app.data.UiAction
import app.refresh.RefreshListener
import com.elmerio.features.store.blogArticle.BlogArticleFragment

class BlogArticleFragmentCallbacks(
    private val fragment: BlogArticleFragment
) : w0_2, RefreshListener {

    /**
     * On API 33 and above the typed getter is used; below it, the deprecated lookup by the
     * "child_cation" key. A missing or null action is ignored.
     */
    override fun h(child: Bundle, mainReqKey: String) {
        val action = (if (Build.VERSION.SDK_INT >= 33)
            com.adjust.sdk.a_2.p(child) as Parcelable? else child.getParcelable<Parcelable>("child_cation")) as UiAction?
        if (action != null) {
            fragment.onActionReceived(action)
        }
    }

    override fun onRefresh() {
        // A refresh reloads the article with the id currently held by the fragment.
        fragment.createViewModel().loadArticle(fragment.getArticleId())
    }
}
