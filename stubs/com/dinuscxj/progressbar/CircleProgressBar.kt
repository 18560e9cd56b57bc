package com.dinuscxj.progressbar

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.util.AttributeSet
import android.view.View

/**
 * Stand-in for dinuscxj's CircleProgressBar (served only by JitPack): a ring filled to progress
 * out of 100, with the percentage in its middle.
 */
class CircleProgressBar(context: Context, attrs: AttributeSet?) : View(context, attrs) {
    /**
     * Max is fixed at 100 here, and custom layout attributes go unread; the library's view has
     * setMax and reads its styling from attributes.
     */
    var progress = 0
        set(value) {
            field = value
            invalidate()
        }

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        strokeWidth = 6 * resources.displayMetrics.density
        textAlign = Paint.Align.CENTER
    }

    override fun onDraw(canvas: Canvas) {
        val inset = paint.strokeWidth
        val ring = RectF(inset, inset, width - inset, height - inset)
        paint.style = Paint.Style.STROKE
        paint.color = Color.LTGRAY
        canvas.drawArc(ring, 0f, 360f, false, paint)
        paint.color = 0xFF1976D2.toInt()
        canvas.drawArc(ring, -90f, 360f * progress / 100, false, paint)
        paint.style = Paint.Style.FILL
        paint.textSize = height / 5f
        canvas.drawText("$progress%", width / 2f, height / 2f + paint.textSize / 3, paint)
    }
}
