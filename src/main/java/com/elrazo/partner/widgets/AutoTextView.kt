/*
 * Single-line text view that shrinks its font until the current text fits the view's width minus
 * horizontal padding, and refits whenever the width or the text changes. A private TextPaint copy
 * measures each candidate size, so the view's own paint is only changed when the chosen size is
 * applied. The starting size for every fit is the text size captured when the view is constructed.
 * A lazily created map also remembers findViewById results by id.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.graphics.Paint
import android.text.TextPaint
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import androidx.appcompat.widget.AppCompatTextView

class AutoTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {

    private var paint: Paint? = null
    private var textSize: Float = 0.toFloat()
    private val minTextSize = 9f
    private var cachedViews: HashMap<Int, View?>? = null

    init {
        gravity = gravity or Gravity.CENTER_VERTICAL
        setLines(1)
        initPaint()
    }

    private fun initPaint() {
        paint = TextPaint()
        paint!!.set(getPaint())
        textSize = getTextSize()
    }

    /**
     * Steps down 1px at a time from the original size until the text fits or reaches the 9px
     * floor; for example, 24px text that is too wide is tried at 23 and then 22. A width of zero
     * or less returns early, which covers text changes made before layout.
     */
    private fun autoSizeText(text: String, textWidth: Int) {
        if (textWidth <= 0) {
            return
        }

        val availableWidth = textWidth - paddingLeft - paddingRight

        var trySize = textSize
        paint!!.textSize = trySize
        while (paint!!.measureText(text) > availableWidth) {
            trySize -= 1f
            if (trySize <= minTextSize) {
                trySize = minTextSize
                break
            }
            paint!!.textSize = trySize
        }
        // setTextSize expects sp, so the px result is divided by scaledDensity; for example, 30px
        // at scaledDensity 3 becomes 10sp.
        setTextSize(AutoTextView.px2sp(context, trySize))
    }

    public override fun onSizeChanged(w: Int, h: Int, oldw: Int, oldh: Int) {
        if (w != oldw) {
            autoSizeText(getText().toString(), w)
        }
    }

    public override fun onTextChanged(text: CharSequence, start: Int, lengthBefore: Int, lengthAfter: Int) {
        autoSizeText(text.toString(), width)
        super.onTextChanged(text, start, lengthBefore, lengthAfter)
    }

    fun clearCache() {
        cachedViews?.clear()
    }

    fun getCachedView(resId: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        // A miss and a stored null both read as null, so ids that were not found are looked up
        // again on the next call.
        var result = cachedViews!![resId]
        if (result == null) {
            result = findViewById<View>(resId)
            cachedViews!![resId] = result
        }
        return result
    }

    companion object {
        fun px2sp(context: Context, pxValue: Float): Float {
            val fontScale = context.resources.displayMetrics.scaledDensity
            return pxValue / fontScale
        }
    }
}
