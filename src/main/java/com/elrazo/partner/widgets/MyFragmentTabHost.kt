package com.elrazo.partner.widgets

import android.content.Context
import android.util.AttributeSet
import androidx.fragment.app.FragmentTabHost

/**
 * 描述: 底部标签页（主页、服务商主页、收款页用）
 */
@Suppress("DEPRECATION")
class MyFragmentTabHost(context: Context, attrs: AttributeSet?) : FragmentTabHost(context, attrs)
