/*
 * Registers Glide components for SVG: an InputStream is decoded into an SvgDocument, which
 * SvgDrawableTranscoder turns into a PictureDrawable, and a further component from i() is appended
 * for SvgDocument.
 */
package com.elmerio.utils.svgUtils

import android.content.Context
import android.graphics.drawable.PictureDrawable
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import decoding.InputStreamDecoder
import io.sentry.hints.i
import java.io.InputStream
import modules.FragmentViewModels
import svg.SvgDocument
import transcoding.SvgDrawableTranscoder

class SvgModule : FragmentViewModels() {
    override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        // The decoder is appended under the "legacy_append" bucket, so Glide tries it after any
        // decoders already in that bucket.
        registry
            .register(
                SvgDocument::class.java,
                PictureDrawable::class.java,
                SvgDrawableTranscoder()
            )
            .append("legacy_append", InputStream::class.java, SvgDocument::class.java, InputStreamDecoder(3))
            .append(SvgDocument::class.java, i())
    }
}
