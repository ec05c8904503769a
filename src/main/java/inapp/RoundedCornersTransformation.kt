/*
 * A Glide bitmap transformation that clips an image to a rounded rectangle and then draws an
 * optional border stroke over it. Corner radius and stroke width both come from the border style,
 * each multiplied by radius. The disk cache key includes the same values, so Glide caches outputs
 * for different settings separately.
 */
package inapp

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import java.security.MessageDigest
import models.StrokeStyle
import views.Utils

internal
class RoundedCornersTransformation(
  val border: StrokeStyle?,
  val radius: Float,
) : BitmapTransformation() {
  
  override
  fun updateDiskCacheKey(messageDigest: MessageDigest) {
    // Keys on the radius and border settings so differing outputs are cached separately.
    messageDigest.update(
      "inapp.RoundedCornersTransformation:$radius:${border?.cornerRadius}:${border?.width}:${border?.color?.let { "${it.red},${it.green},${it.blue},${it.alpha}" }}"
        .toByteArray(Charsets.UTF_8),
    )
  }
  
  override
  fun transform(pool: BitmapPool, bitmap: Bitmap, outWidth: Int, outHeight: Int): Bitmap {
    // The output keeps the source size in ARGB_8888, so pixels outside the rounded rectangle stay
    // transparent.
    val output = Bitmap.createBitmap(bitmap.width, bitmap.height, Bitmap.Config.ARGB_8888)
    val canvas = Canvas(output)
    // The corner radius, scaled by radius; with no border it is zero,
    // giving square corners.
    val cornerRadius = (border?.cornerRadius ?: 0.0) * radius
    // Scaled like the corner radius, so a border width of 2.0 with radius 1.5 gives a 3.0 pixel
    // stroke.
    val stroke = (border?.width ?: 0.0) * radius
    val paint = Paint()
    val rect = Rect(0, 0, bitmap.width, bitmap.height)
    val rectF = RectF(rect)
    paint.isAntiAlias = true
    paint.color = Color.WHITE
    paint.style = Paint.Style.FILL
    canvas.drawARGB(0, 0, 0, 0)
    canvas
      .drawRoundRect(
        rectF,
        cornerRadius.toFloat(),
        cornerRadius
          .toFloat(),
        paint,
      )
    // SRC_IN keeps the source bitmap only where the white rounded rectangle was drawn, which cuts
    // off the corners.
    paint.xfermode =
      PorterDuffXfermode(PorterDuff.Mode.SRC_IN)
    canvas.drawBitmap(bitmap, rect, rect, paint)
    // The color falls back to transparent, so with no border the stroke pass leaves no visible
    // mark.
    paint.color = border?.color?.let { Utils.toColorInt(it) } ?: Color.TRANSPARENT
    paint.style = Paint.Style.STROKE
    paint.strokeWidth = stroke.toFloat()
    canvas.drawRoundRect(rectF, cornerRadius.toFloat(), cornerRadius.toFloat(), paint)
    return output
  }
}
