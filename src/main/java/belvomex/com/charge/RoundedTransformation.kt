/*
 * A Picasso transformation that crops the centre square of an image and redraws it with rounded
 * corners. The source is recycled, and a new bitmap is returned.
 */
package belvomex.com.charge

import android.graphics.Bitmap
import android.graphics.BitmapShader
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.RectF
import android.graphics.Shader
import com.squareup.picasso.Transformation

class RoundedTransformation
/**
 * Radius of the rounded corners
 */
constructor(private val radius: Int) : Transformation {

    override fun transform(source: Bitmap): Bitmap {
        val size = Math.min(source.width, source.height)

        // The crop is centred, so a 400x300 source gives size 300, x 50 and y 0.
        val x = (source.width - size) / 2
        val y = (source.height - size) / 2

        val squaredBitmap = Bitmap.createBitmap(source, x, y, size, size)
        val bitmap = Bitmap.createBitmap(size, size, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        val paint = Paint()
        paint.isAntiAlias = true
        // The cropped square is painted as a shader and clipped by the rounded rectangle, so the
        // corners outside it stay transparent in the ARGB_8888 bitmap.
        paint.shader = BitmapShader(
            squaredBitmap,
            Shader.TileMode.CLAMP, Shader.TileMode.CLAMP
        )
        val rect = RectF(0f, 0f, size.toFloat(), size.toFloat())
        // The radius is in pixels; a radius of half the size or more turns the result into a
        // circle.
        canvas.drawRoundRect(rect, radius.toFloat(), radius.toFloat(), paint)
        squaredBitmap.recycle()
        // Picasso requires the source to be recycled when a transformation returns a different
        // bitmap.
        source.recycle()
        return bitmap
    }

    // Picasso uses this key to cache the result, so each radius gets its own cache entry.
    override fun key(): String {
        return "rounded(radius=$radius)"
    }
}
