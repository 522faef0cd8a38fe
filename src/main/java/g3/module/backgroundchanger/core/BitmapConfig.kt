/*
 * Returns a bitmap's config with ARGB_8888 as the fallback, callable as a plain function or as an
 * extension.
 */
package g3.module.backgroundchanger.core

import android.graphics.Bitmap

/** The config of the bitmap, ARGB_8888 where it has none (e.g. a hardware or recycled bitmap). */
fun bitmapConfig(bitmap: Bitmap): Bitmap.Config = bitmap.config ?: Bitmap.Config.ARGB_8888

/**
 * Both functions compile to a static bitmapConfig(Bitmap), so this JVM name keeps them apart.
 */
@JvmName("bitmapConfigOf")
fun Bitmap.bitmapConfig(): Bitmap.Config = bitmapConfig(this)
