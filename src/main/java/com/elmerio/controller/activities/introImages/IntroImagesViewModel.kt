/*
 * Holds the IntroImagesAdapter that IntroImagesActivity fills with intro images.
 */
package com.elmerio.controller.activities.introImages

import com.elmerio.utils.BaseViewModel
import intro.IntroImagesAdapter

class IntroImagesViewModel : BaseViewModel() {

    val adapter = IntroImagesAdapter()

}
