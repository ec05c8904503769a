package events

import androidx.lifecycle.MutableLiveData

/** The menu screen's shared flag (kind 1): raised when the menu must load again, lowered by its host. */
class MenuTags(val kind: Int) : MutableLiveData<Boolean>()
