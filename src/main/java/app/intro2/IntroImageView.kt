/*
 * Loads the image of the first LargeImage entry on tablets, or of the first MediumImage entry on
 * other devices.
 */
package app.intro2

import android.content.Context
import app.util.ImageLoader
import app.util.isTablet
import com.google.android.material.imageview.ShapeableImageView
import com.elmerio.models.appArchitecture.IntroModel

class IntroImageView(context: Context) : ShapeableImageView(context) {

    /**
     * If no entry has the wanted type, find yields null and a null path is passed to ImageLoader.
     */
    internal fun setData(item: ArrayList<IntroModel>) {
        (if (context.isTablet()) item.find { it.type == IntroModel.ImageType.LargeImage } else item.find { it.type == IntroModel.ImageType.MediumImage })?.image.let { path ->
            ImageLoader.loadImage(this, path)
        }
    }
}
