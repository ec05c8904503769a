package app.blogarticle.state

import actions.BaseAction
import android.os.Parcelable

/**
 * An action the blog article view model sends to its screen; each state is Parcelable and is read
 * back by ParcelCreatorDispatcher.
 */
abstract class BlogArticleState : BaseAction(), Parcelable
