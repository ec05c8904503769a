package app.home.widgets

import android.content.Context
import android.view.View
import app.views.InjectableConstraintLayout
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.HomePageModel
import com.elmerio.models.appArchitecture.AppData

/**
 * Slider view whose image, indicator and design fields stay null until something assigns them.
 */
class PhotosSliderView(context: Context, mode:Int) : InjectableConstraintLayout(context,mode) {

    /**
     * Must be set before it is read, or access throws UninitializedPropertyAccessException.
     */
    lateinit var appData: AppData

    var image: ShapeableImageView? = null
    var indicator: View? = null
    var photosSliderDesign:HomePageModel.PhotosSliderDesign?= null

}
