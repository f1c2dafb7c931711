/*
 * Wraps a Coil image loader that has an SVG decoder added, and forwards every Coil ImageLoader
 * call to it.
 */
package com.yandex.pay.base.utils

import android.content.Context
import coil.ImageLoader as CoilImageLoader
import coil.decode.SvgDecoder

public class ImageLoader(
    base: CoilImageLoader,
) : CoilImageLoader by base {

    public companion object {

        public fun create(context: Context): ImageLoader {
            val base = CoilImageLoader.Builder(context)
                .components {
                    add(SvgDecoder.Factory())
                }
                .build()

            return ImageLoader(base)
        }
    }
}
