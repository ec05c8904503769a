package app.data

import kotlinx.parcelize.Parcelize

// The screens name the common actions with an Event suffix.
typealias ShowLoaderEvent = ShowLoader
typealias ShowErrorMessageEvent = ShowErrorMessage
typealias SetTitleEvent = SetTitle
typealias SetUpActionBarEvent = SetUpActionBar
typealias ShowDownloadIconEvent = ShowDownloadIcon

/**
 * A plain server message (which may be null) for the screen to show.
 */
@Parcelize
data class ErrorMessageEvent(val message: String?) : UiAction()
