/*
 * Acts as one Function0 whose kind field picks among unrelated behaviours, each reading its input
 * from target. Many kinds return target cast to a fragment type, and the kind after each of those
 * takes another InAppDispatchLambda as target and casts that lambda's result to
 * ViewModelStoreOwner, so the owner is resolved lazily through a chain. Other kinds build a log
 * message, run a state record's action, deliver pending change notifications, read an image
 * config, decode an image into a drawable, or build a polymorphic serial descriptor. Nothing is
 * cached: each invoke recomputes its result.
 */
package app.factory

import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Canvas
import android.graphics.Matrix
import android.graphics.RectF
import android.graphics.drawable.BitmapDrawable
import androidx.lifecycle.ViewModelStoreOwner
import app.state.PolymorphicSerializerLambda
import app.state.StateRecord
import com.elmerio.features.appPreviewQrCode.AppPreviewQrCodeFragment
import com.elmerio.features.authentication.hostLogin.HostLoginFragment
import com.elmerio.features.authentication.hostLoginSheet.HostLoginSheetFragment
import com.elmerio.features.authentication.login.LoginFragment
import com.elmerio.features.authentication.loginBySocial.LoginBySocialFragment
import com.elmerio.features.store.blogs.BlogsFragment
import com.elmerio.features.store.blogsByTag.BlogsByTagFragment
import com.elmerio.features.store.brandDetails.BrandDetailsFragment
import com.elmerio.features.store.brands.BrandsFragment
import com.elmerio.features.store.paymentSheetFragment.PaymentSheetFragment
import com.elmerio.features.store.productDetails.ProductDetailsDigitalCardsSheetFragment
import com.elmerio.features.store.wishList.WishListFragment
import decode.ContentSource
import decode.DecodeResult
import decode.DecodedImage
import decode.ExifStreamSource
import decode.ImageRequestHolder
import decode.ImageSourceBuffer
import decode.ImageUtils
import decode.SupportedMimeTypes
import exif.ExifReader
import holders.StateHolder
import imageloader.ImageFragmentHolder
import imageutil.DimensionUtils
import mathutil.DensityMath
import models.CampaignInfo
import observers.SlotGroup
import observers.SlotRecord
import okio.buffer
import request.ImageConfigProvider
import serialization.SerializationContext
import serialization.builders.SerialDescriptor
import serialization.descriptors.ContextualDescriptor
import serialization.descriptors.ShortDescriptorKind
import sizes.ScaleType
import kotlin.NoWhenBranchMatchedException

/**
 * Both fields are set once in the constructor; any kind above 28 falls to the last branch, which
 * expects target to be another InAppDispatchLambda.
 */
class InAppDispatchLambda : Function0<Any?> {

    val kind: Int
    val target: Any?

    constructor(target: Any?, kind: Int) {
        this.kind = kind
        this.target = target
    }

    override fun invoke(): Any? {
        return when (kind) {
            0 -> {
                // Builds an error log message from the source's tag and campaign id; a campaign
                // that is not a CampaignInfo throws ClassCastException.
                val source = target as ResultSource
                "${source.tag as String?} onReceivedError() : for campaign: ${(source.campaign as CampaignInfo).campaignId}"
            }
            // Returns target itself; the next kind wraps a lambda like this one to expose the
            // fragment as a ViewModelStoreOwner.
            1 -> target as BlogsFragment?
            2 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            3 -> target as PaymentSheetFragment?
            4 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            5 -> target as WishListFragment?
            6 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            7 -> target as ProductDetailsDigitalCardsSheetFragment?
            8 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            9 -> {
                val record = target as StateRecord
                val holder = record.holder
                // A record whose value is still null is rejected before the holder's action runs,
                // so the action receives the record and a non-null value.
                val value = record.value ?: throw IllegalArgumentException("Value should be initialized")
                @Suppress("UNCHECKED_CAST")
                ((holder as StateHolder).action as Function2<Any?, Any?, Any?>).invoke(record, value)
            }
            10 -> {
                // Delivers the pending change notifications of every observed scope map
                do {
                    // The outer loop runs another full delivery pass each time
                    // SlotRecord.drainChanges returns true, so changes recorded during a pass are
                    // also sent.
                    val observer = target as SlotRecord
                    // Locking on scopeMaps serialises delivery with other code that locks the same
                    // object; because the lock is reentrant, the sendingNotifications flag is what
                    // makes a nested call from an onChanged callback skip delivery instead of
                    // re-entering.
                    synchronized(observer.scopeMaps) {
                        if (!observer.sendingNotifications) {
                            observer.sendingNotifications = true
                            try {
                                val maps = observer.scopeMaps
                                val size = maps.size
                                // With no scope maps the do-while is skipped, since it would
                                // otherwise read content[0].
                                if (size > 0) {
                                    val content = maps.content
                                    var index = 0
                                    do {
                                        val group = content[index] as SlotGroup
                                        val invalidated = group.invalidated
                                        val elements = invalidated.elements
                                        val metadata = invalidated.metadata
                                        // Each metadata word covers eight slots; lastIndex is
                                        // metadata.size - 2, so a single word means the scan is
                                        // skipped, and with n words words 0 through n-2 are
                                        // visited.
                                        val lastIndex = metadata.size - 2
                                        if (lastIndex >= 0) {
                                            var i = 0
                                            while (true) {
                                                var slots = metadata[i]
                                                // A word is skipped only when the mask test matches
                                                // it exactly; otherwise its bytes are walked from
                                                // low to high, shifting right by 8 after each.
                                                if (((slots.inv() shl 7) and slots and -9187201950435737472L) != -9187201950435737472L) {
                                                    // count is 8 for every word before lastIndex and 7
                                                    // on lastIndex itself: for i = lastIndex, (0).inv()
                                                    // is -1 and ushr 31 gives 1; for i < lastIndex the
                                                    // difference is negative, its inverse non-negative,
                                                    // and the shift gives 0.
                                                    val count = 8 - ((i - lastIndex).inv() ushr 31)
                                                    for (slotIndex in 0 until count) {
                                                        // A byte below 128 selects the element at index i *
                                                        // 8 + slotIndex to pass to onChanged.
                                                        if ((slots and 0xFFL) < 128L) {
                                                            group.onChanged.invoke(elements[(i shl 3) + slotIndex])
                                                        }
                                                        slots = slots shr 8
                                                    }
                                                    // A partial word can only be the one at lastIndex,
                                                    // so the scan ends there.
                                                    if (count != 8) {
                                                        break
                                                    }
                                                }
                                                if (i == lastIndex) break
                                                i++
                                            }
                                        }
                                        // The set is cleared after its callbacks whether or not
                                        // any of its entries were delivered, so each entry is
                                        // reported at most once per pass.
                                        invalidated.clear()
                                    } while (++index < size)
                                }
                            } finally {
                                // Resetting in finally lets later passes deliver again even if an
                                // onChanged callback throws.
                                observer.sendingNotifications = false
                            }
                        }
                    }
                } while (SlotRecord.drainChanges(target as SlotRecord))
                // Returns Unit so the when expression still yields a value for this kind.
                Unit
            }
            11 -> target as AppPreviewQrCodeFragment?
            12 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            13 -> target as BlogsByTagFragment?
            14 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            15 -> {
                val holder = target as ImageFragmentHolder
                // Reads the holder's current config on each call; a null config passes through as
                // null.
                holder.config.value as ImageConfigProvider?
            }
            16 -> target as HostLoginFragment?
            17 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            18 -> target as BrandDetailsFragment?
            19 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            20 -> {
                // Decodes the image source into a drawable, applying EXIF orientation and sampling
                val bitmapFactoryOptions = BitmapFactory.Options()
                val holder = target as ImageRequestHolder
                val sourceObj = holder.source
                val sourceBuffer = sourceObj.source()
                // Reads go through ImageSourceBuffer, whose exception field is checked and
                // rethrown after each pass over the data, so a read failure surfaces instead of a
                // partial or null decode.
                val safeSource = ImageSourceBuffer(sourceBuffer)
                val bufferedSource = safeSource.buffer()
                // The first pass reads only the header to fill outWidth, outHeight, outMimeType
                // and outConfig; it reads through peek() so the full decode later starts from the
                // first byte again.
                bitmapFactoryOptions.inJustDecodeBounds = true
                BitmapFactory.decodeStream(bufferedSource.peek().inputStream(), null, bitmapFactoryOptions)
                (safeSource.exception as Exception?)?.let { throw it }
                bitmapFactoryOptions.inJustDecodeBounds = false
                val mimeType = bitmapFactoryOptions.outMimeType
                // Policy ordinal 0 skips EXIF, 1 reads it only for MIME types in
                // SupportedMimeTypes.mimeTypes, and 2 always reads it; any other ordinal throws.
                val policy = holder.exifPolicy.ordinal
                val exifData: DecodeResult
                if (policy == 0 || (policy == 1 && (mimeType == null || !SupportedMimeTypes.mimeTypes.contains(mimeType)))) {
                    exifData = DecodeResult.NONE
                } else if (policy != 1 && policy != 2) {
                    throw NoWhenBranchMatchedException()
                } else {
                    // The EXIF reader also gets a peek() stream, leaving the buffered source at
                    // its start for the full decode.
                    val exifReader = ExifReader(ExifStreamSource(bufferedSource.peek().inputStream()))
                    val orientation = exifReader.getAttributeInt(1, "Orientation")
                    // Orientation values follow the EXIF standard: 2, 4, 5 and 7 are mirrored, and
                    // 3 or 4, 5 or 8, and 6 or 7 need 180, 270 and 90 degrees; for example 7 gives
                    // a flip plus 90 degrees.
                    val isFlipped = orientation == 2 || orientation == 7 || orientation == 4 || orientation == 5
                    val degrees = when (exifReader.getAttributeInt(1, "Orientation")) {
                        3, 4 -> 180
                        5, 8 -> 270
                        6, 7 -> 90
                        else -> 0
                    }
                    exifData = DecodeResult(isFlipped, degrees)
                }
                (safeSource.exception as Exception?)?.let { throw it }
                bitmapFactoryOptions.inMutable = false
                val requestOptions = holder.options
                val colorSpace = requestOptions.colorSpace
                if (colorSpace != null) {
                    bitmapFactoryOptions.inPreferredColorSpace = colorSpace
                }
                bitmapFactoryOptions.inPremultiplied = requestOptions.premultipliedAlpha
                val rotationDegrees = exifData.rotationDegrees
                var config = requestOptions.config
                val isFlipped = exifData.isFlipped
                // Flipping or rotating later draws the decoded bitmap into a new one created with
                // its config, which cannot be HARDWARE, so such images decode as ARGB_8888
                // instead.
                if ((isFlipped || rotationDegrees > 0) && (config == null || config == Bitmap.Config.HARDWARE)) {
                    config = Bitmap.Config.ARGB_8888
                }
                // JPEG has no alpha channel, so when allowed it decodes at two bytes per pixel
                // instead of four.
                if (requestOptions.allowRgb565 && config == Bitmap.Config.ARGB_8888 && bitmapFactoryOptions.outMimeType == "image/jpeg") {
                    config = Bitmap.Config.RGB_565
                }
                bitmapFactoryOptions.inPreferredConfig = if (
                    bitmapFactoryOptions.outConfig == Bitmap.Config.RGBA_F16 &&
                    config != Bitmap.Config.HARDWARE
                ) {
                    // Keep fp16 colorspace for bitmaps with configs other than hardware
                    Bitmap.Config.RGBA_F16
                } else {
                    config
                }
                val imageSource = sourceObj.metadata()
                val exactDensity = imageSource is ContentSource
                val imageBinderContext = requestOptions.context
                val imageSize = requestOptions.size
                // A ContentSource at original size is scaled by BitmapFactory from its own density
                // to the display density, with no subsampling.
                if (exactDensity && imageSize == ScaleType.ORIGINAL) {
                    bitmapFactoryOptions.inSampleSize = 1
                    bitmapFactoryOptions.inScaled = true
                    bitmapFactoryOptions.inDensity = (imageSource as ContentSource).density
                    bitmapFactoryOptions.inTargetDensity = imageBinderContext.resources.displayMetrics.densityDpi
                } else if (bitmapFactoryOptions.outWidth <= 0 || bitmapFactoryOptions.outHeight <= 0) {
                    bitmapFactoryOptions.inSampleSize = 1
                    bitmapFactoryOptions.inScaled = false
                } else {
                    // Width and height are swapped for 90 and 270 degrees so the target is
                    // compared against the image as it will be shown after rotation.
                    val imageWidth = if (rotationDegrees == 90 || rotationDegrees == 270) bitmapFactoryOptions.outHeight else bitmapFactoryOptions.outWidth
                    val imageHeight = if (rotationDegrees == 90 || rotationDegrees == 270) bitmapFactoryOptions.outWidth else bitmapFactoryOptions.outHeight
                    val scaleMode = requestOptions.scale
                    val targetWidth = if (imageSize == ScaleType.ORIGINAL) imageWidth else DimensionUtils.toPx(imageSize.width, scaleMode)
                    val targetHeight = if (imageSize == ScaleType.ORIGINAL) imageHeight else DimensionUtils.toPx(imageSize.height, scaleMode)
                    // Integer division then highestOneBit gives a power-of-two sample factor; a
                    // target larger than the image gives 0, which is raised to 1 below. Example:
                    // 4000x3000 into 1000x1000 yields 4 and 2, and ordinal 0 takes the smaller, 2.
                    val widthInSampleSize = Integer.highestOneBit(imageWidth / targetWidth)
                    val heightInSampleSize = Integer.highestOneBit(imageHeight / targetHeight)
                    var sampleSize = when (scaleMode.ordinal) {
                        0 -> Math.min(widthInSampleSize, heightInSampleSize)
                        1 -> Math.max(widthInSampleSize, heightInSampleSize)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    if (sampleSize < 1) {
                        sampleSize = 1
                    }
                    bitmapFactoryOptions.inSampleSize = sampleSize
                    // The remaining scale goes through density: continuing the example, 2000x1500
                    // against 1000 gives 0.5 and about 0.667, and ordinal 0 keeps the larger,
                    // 0.667, producing roughly 1333x1000.
                    val widthScale = targetWidth / (imageWidth / sampleSize.toDouble())
                    val heightScale = targetHeight / (imageHeight / sampleSize.toDouble())
                    var scale = when (scaleMode.ordinal) {
                        0 -> Math.max(widthScale, heightScale)
                        1 -> Math.min(widthScale, heightScale)
                        else -> throw NoWhenBranchMatchedException()
                    }
                    // With allowInexactSize the image is not scaled up past its sampled size.
                    if (requestOptions.allowInexactSize && scale > 1.0) {
                        scale = 1.0
                    }
                    val isExact = scale == 1.0
                    bitmapFactoryOptions.inScaled = !isExact
                    if (!isExact) {
                        if (scale > 1.0) {
                            // BitmapFactory scales by inTargetDensity / inDensity, so pinning one
                            // side at Int.MAX_VALUE keeps the ratio precise; a scale of 2.0 gives
                            // an inDensity of about Int.MAX_VALUE / 2.
                            bitmapFactoryOptions.inDensity = DensityMath.roundToInt(Int.MAX_VALUE / scale)
                            bitmapFactoryOptions.inTargetDensity = Int.MAX_VALUE
                        } else {
                            bitmapFactoryOptions.inDensity = Int.MAX_VALUE
                            bitmapFactoryOptions.inTargetDensity = DensityMath.roundToInt(Int.MAX_VALUE * scale)
                        }
                    }
                }
                // use closes the buffered source after the full decode, so no later step can read
                // it.
                val decodedBitmap = bufferedSource.use {
                    BitmapFactory.decodeStream(it.inputStream(), null, bitmapFactoryOptions)
                }
                (safeSource.exception as Exception?)?.let { throw it }
                if (decodedBitmap == null) {
                    throw IllegalStateException("BitmapFactory returned a null bitmap. Often this means BitmapFactory could not decode the image data read from the input source (e.g. network, disk, or memory) as it's not encoded as a valid image format.")
                }
                var bitmap: Bitmap = decodedBitmap
                // Density is set to the display density so the drawable reports the decoded pixel
                // size without further density scaling.
                bitmap.density = imageBinderContext.resources.displayMetrics.densityDpi
                if (isFlipped || rotationDegrees > 0) {
                    val matrix = Matrix()
                    // Flip then rotation are applied about the centre, and the mapped bounds are
                    // shifted back to the origin. Example: a 100x50 bitmap rotated 90 degrees
                    // about (50, 25) maps to left 25 and top -25, so it is moved by (-25, 25) to
                    // fill a 50x100 result.
                    val pivotX = bitmap.width / 2f
                    val pivotY = bitmap.height / 2f
                    if (isFlipped) {
                        matrix.postScale(-1f, 1f, pivotX, pivotY)
                    }
                    if (rotationDegrees > 0) {
                        matrix.postRotate(rotationDegrees.toFloat(), pivotX, pivotY)
                    }
                    val boundsF = RectF(0f, 0f, bitmap.width.toFloat(), bitmap.height.toFloat())
                    matrix.mapRect(boundsF)
                    val left = boundsF.left
                    if (left != 0f || boundsF.top != 0f) {
                        matrix.postTranslate(-left, -boundsF.top)
                    }
                    // Quarter turns swap the output's width and height; a null config falls back
                    // to ARGB_8888.
                    val newBitmap = if (rotationDegrees != 90 && rotationDegrees != 270) {
                        Bitmap.createBitmap(
                            bitmap.width,
                            bitmap.height,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    } else {
                        Bitmap.createBitmap(
                            bitmap.height,
                            bitmap.width,
                            bitmap.config ?: Bitmap.Config.ARGB_8888
                        )
                    }
                    Canvas(newBitmap).drawBitmap(bitmap, matrix, ImageUtils.paint)
                    // The source bitmap is recycled once drawn, so only newBitmap is kept.
                    bitmap.recycle()
                    bitmap = newBitmap
                }
                val drawable = BitmapDrawable(imageBinderContext.resources, bitmap)
                // The flag is true whenever inSampleSize exceeds 1 or inScaled was set, which
                // includes the ContentSource path even when both densities are equal.
                DecodedImage(drawable, bitmapFactoryOptions.inSampleSize > 1 || bitmapFactoryOptions.inScaled)
            }
            21 -> target as HostLoginSheetFragment?
            22 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            23 -> {
                // Builds an open polymorphic descriptor with no type parameters, passing a
                // PolymorphicSerializerLambda of kind 4 over the same context, and wraps it with
                // the context's base class.
                val serializer = target as SerializationContext
                SerialDescriptor(
                    "kotlinx.serialization.Polymorphic",
                    ShortDescriptorKind.OPEN,
                    arrayOf(),
                    PolymorphicSerializerLambda(serializer, 4)
                ).let { ContextualDescriptor(it, serializer.baseClass) }
            }
            24 -> target as LoginFragment?
            25 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            26 -> target as LoginBySocialFragment?
            27 -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
            28 -> target as BrandsFragment?
            else -> (target as InAppDispatchLambda).invoke() as ViewModelStoreOwner?
        }
    }
}
