package app.blogarticle.state

import app.data.UiAction

/**
 * An action the blog article view model sends to its screen; each state is Parcelable and is read
 * back by ParcelCreatorDispatcher.
 */
abstract class BlogArticleState : UiAction()
