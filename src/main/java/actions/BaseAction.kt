package actions

/**
 * An action a view model sends to its screen through BaseViewModel.sendAction; screens define
 * their own actions by extending it.
 */
abstract class BaseAction {

    /** Shows [message] to the user; [type] picks how it is shown. */
    class ShowMessage(val message: String?, val type: Int) : BaseAction()
}
