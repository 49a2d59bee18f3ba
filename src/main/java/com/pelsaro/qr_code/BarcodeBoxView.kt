package com.pelsaro.qr_code

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.RectF
import android.view.View

/** A view which draws a red rounded outline box, meant to be overlayed on top of an associated preview
(i.e., the camera preview). The box is moved by setting a new rectangle, which redraws the view. */
class BarcodeBoxView(context: Context) : View(context) {
    private val paint: Paint = Paint()
    private var mRect: RectF = RectF()

    override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)

        // Paint settings are reapplied on every draw: a 5px red stroke with 10px corner radius.
        paint.style = Paint.Style.STROKE
        paint.color = Color.RED
        paint.strokeWidth = 5f
        canvas?.drawRoundRect(mRect, 10f, 10f, paint)
    }

    /**
     * Replacing the rectangle triggers a redraw, so the box follows the latest detected position.
     */
    fun setRect(rect: RectF) {
        mRect = rect
        invalidate()
        requestLayout()
    }
}
