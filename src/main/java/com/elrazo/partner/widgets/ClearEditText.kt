/*
 * Edit text that shows a clear icon at its right end only while it is focused and non-empty, and
 * empties the text when a tap is released over that icon. It can also draw a thin bottom
 * underline. Every constructor runs initAttrs, which reads the underline flag and takes the right
 * compound drawable from XML or a default icon. It then fixes the icon's bounds, registers the
 * view as its own focus listener and text watcher, and hides the icon. Focus changes and edits
 * both go through setDrawableVisible, which swaps only the right drawable slot.
 */
package com.elrazo.partner.widgets

import android.content.Context
import android.graphics.Canvas
import android.graphics.Paint
import android.graphics.drawable.Drawable
import android.text.Editable
import android.text.TextWatcher
import android.util.AttributeSet
import android.util.TypedValue
import android.view.MotionEvent
import android.view.View
import androidx.appcompat.widget.AppCompatEditText
import com.elrazo.partner.R

class ClearEditText : AppCompatEditText, View.OnFocusChangeListener, TextWatcher {

    /**
     * 下划线的画笔
     */
    private var paint: Paint? = null
    /**
     * 下划线左侧的间距
     */
    private var lineStartX: Float = 0.toFloat()
    /**
     * 删除按钮的引用
     */
    private var clearDrawable: Drawable? = null
    /**
     * 控件是否有焦点
     */
    private var hasFocus: Boolean = false
    /**
     * Read from index 0 of the ClearEditText styleable; the paint is created only when this is
     * true.
     */
    private var drawUnderline: Boolean = false

    private var cachedViews: HashMap<Int, View?>? = null

    constructor(context: Context) : super(context) {
        initAttrs(context, null)
    }

    constructor(context: Context, attrs: AttributeSet) : super(context, attrs) {
        initAttrs(context, attrs)
    }

    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int) : super(context, attrs, defStyleAttr) {
        initAttrs(context, attrs)
    }

    /**
     * 初始化画笔
     */
    private fun initPaint() {
        paint = Paint()
        paint!!.color = resources.getColor(R.color.color_eee)
        paint!!.strokeWidth = 0.5f
        paint!!.style = Paint.Style.STROKE
        // The underline starts 15dp from the left edge; for example, at density 2 that is 30px.
        lineStartX = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 15f, resources.displayMetrics)
        // Ensures onDraw runs so the underline gets painted.
        setWillNotDraw(false)
    }

    /**
     * 设置删除按钮是否展示
     */
    private fun setDrawableVisible(isVisible: Boolean) {
        // setCompoundDrawables uses the bounds set in initAttrs, and passing null removes the
        // icon.
        val right = if (isVisible) clearDrawable else null
        //使用这个方法代替setCompoundDrawablesWithIntrinsicBounds
        setCompoundDrawables(compoundDrawables[0], compoundDrawables[1], right, compoundDrawables[3])
    }

    /**
     * 设置属性
     */
    fun initAttrs(context: Context, attrs: AttributeSet?) {
        val ta = context.theme
                ?.obtainStyledAttributes(attrs, R.styleable.ClearEditText, 0, 0)
        // If there is no theme, ta is null and the flag falls back to false.
        drawUnderline = ta?.getBoolean(0, false) ?: false
        ta?.recycle()
        //绘制底部下划线
        if (drawUnderline) {
            initPaint()
        }
        //获取删除按钮的图标引用
        clearDrawable = compoundDrawables[2]
        if (clearDrawable == null) {
            //如果没有设置删除图标，则使用默认的
            clearDrawable = resources.getDrawable(R.drawable.user_icon_clear)
        }
        val drawable = clearDrawable
        if (drawable != null) {
            //设置删除图标显示的范围
            drawable.setBounds(0, 0, drawable.intrinsicWidth,
                    drawable.intrinsicHeight)
        }
        //设置焦点改变的监听
        onFocusChangeListener = this
        //设置输入框的内容改变监听
        addTextChangedListener(this)
        setDrawableVisible(false)
    }

    public override fun onDraw(canvas: Canvas?) {
        super.onDraw(canvas)
        //绘制底部下划线
        if (drawUnderline) {
            // Drawing at height - 0.5 keeps the 0.5px stroke inside the bottom edge.
            paint?.let { canvas?.drawLine(lineStartX, height - 0.5f, width.toFloat(), height - 0.5f, it) }
        }
    }

    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {

    }

    /**
     * This one method serves both as the TextView hook and as the TextWatcher callback registered
     * in initAttrs, so it can run twice per edit with the same result. While the view is unfocused
     * the icon stays hidden.
     */
    public override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
        if (hasFocus) {
            setDrawableVisible(s != null && s.isNotEmpty())
        }
    }

    override fun afterTextChanged(s: Editable?) {

    }

    override fun onFocusChange(v: View?, hasFocus: Boolean) {
        this.hasFocus = hasFocus
        if (hasFocus) {
            // An empty field gets no icon even when it is focused.
            if (text!!.isNotEmpty()) {
                setDrawableVisible(true)
            } else {
                setDrawableVisible(false)
            }
        } else {
            setDrawableVisible(false)
        }
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (event?.action == MotionEvent.ACTION_UP) {
            //判断删除按钮是否显示
            if (compoundDrawables[2] != null) {
                // Marks where the icon area begins; for example, with width 600, totalPaddingRight
                // 90 and paddingRight 20, taps with x between 530 and 600 count as hitting it.
                val leftEdge = (width - totalPaddingRight + paddingRight).toFloat()
                val rightEdge = width.toFloat()
                //判断点击是否在删除按钮范围内
                if (event.x > leftEdge && event.x < rightEdge) {
                    // The event still goes to super afterwards, so normal touch handling
                    // continues.
                    setText("")
                }
            }
        }
        return super.onTouchEvent(event)
    }

    fun clearCache() {
        cachedViews?.clear()
    }

    /**
     * Lookups are made within this view; null results are stored but looked up again on the next
     * call.
     */
    fun getCachedView(resId: Int): View? {
        if (cachedViews == null) {
            cachedViews = HashMap()
        }
        var result = cachedViews!![resId]
        if (result == null) {
            result = findViewById<View>(resId)
            cachedViews!![resId] = result
        }
        return result
    }
}
