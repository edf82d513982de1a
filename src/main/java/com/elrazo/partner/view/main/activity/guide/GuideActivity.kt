/*
 * Guide pager shown before login. On start it records the screen size, then asks the presenter for
 * the guide images and the office configuration. When the guide info arrives with images, their
 * URLs fill a pager of Fresco pages; an empty list, an error or an empty-data callback falls back
 * to three bundled drawables loaded with Glide. Each page has a skip link except the last, which
 * shows a sized start button instead; both lead to the login screen and close this one. A row of
 * dot indicators under the pager tracks the selected page.
 */
package com.elrazo.partner.view.main.activity.guide

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.RelativeLayout
import android.widget.TextView
import androidx.viewpager.widget.ViewPager
import com.facebook.drawee.view.SimpleDraweeView
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.main.WelcomeMouldResponse
import com.elrazo.partner.utils.GlideUtils
import com.elrazo.partner.utils.FrescoUtils
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.main.adapter.GuidePagerAdapter
import kotlinx.android.synthetic.main.main_activity_guide.*

class GuideActivity : BaseActivity<GuideContract.View, GuidePresenter>(), GuideContract.View {

    // Set in initViews() before the requests are made, so showLoanButton can size the button from
    // them.
    private var screenWidth = 0
    private var screenHeight = 0
    private val localImages = arrayListOf(
            R.drawable.main_icon_guide0,
            R.drawable.main_icon_guide1,
            R.drawable.main_icon_guide2)
    // Rebuilt on each showWelcomeMould call with one URL per page; null URLs are kept as empty
    // strings so the page count matches the server list.
    private var netImages = ArrayList<String>()


    override val layoutId: Int
        get() = R.layout.main_activity_guide

    override fun onEmptyData() {
        initViews(localImages)
    }

    // Finishing this activity after opening the login screen keeps back navigation from returning
    // to the guide.
    private fun goToMain() {
        NavigationManager.openLoginPwd(this, navigationParams)
        finish()
    }

    /**
     * 展示立即借款按钮
     */
    private fun showLoanButton(goLoan: TextView) {
        // The cast requires the button's parent in the page layout to be a RelativeLayout. On a
        // 1080x1920 display the button is 648 wide, 117 high (648 / 5.5 truncated) and sits 240
        // above the bottom.
        val params = goLoan.layoutParams as RelativeLayout.LayoutParams
        params.width = (screenWidth * 0.6).toInt()
        params.height = (params.width / 5.5).toInt()
        params.bottomMargin = screenHeight / 8

        goLoan.layoutParams = params
        goLoan.visibility = View.VISIBLE
        goLoan.setOnClickListener {
            goToMain()
        }
    }

    override fun showWelcomeMould(info: WelcomeMouldResponse.WelcomeMouldInfo) {
        netImages.clear()
        // The non-null assertion assumes imgList is present; a non-empty list drives network
        // pages, otherwise the bundled images are used.
        val imgList = info.imgList!!
        if (imgList.isNotEmpty()) {
            for (i in imgList.indices) {
                val imgUrl = imgList[i].imgUrl ?: ""
                netImages.add(imgUrl)
            }
            initNetViews(netImages)
        } else {
            initViews(localImages)
        }
    }

    override fun showWelcomeError(msg: String?) {
        showToast(msg)
        initViews(localImages)
    }

    /**
     * 展示网络图片
     * */
    private fun initNetViews(netList: ArrayList<String>) {
        val vpList = ArrayList<View>()
        for (i in netList.indices) {
            // Inflating against mVP without attaching gives the page layout params generated by
            // the pager; the adapter attaches the view later.
            val view = LayoutInflater.from(this).inflate(R.layout.main_layout_guide_net, mVP, false)
            val itemIgnore = view.findViewById<TextView>(R.id.guide_ignore_txt)
            val itemSdv = view.findViewById<SimpleDraweeView>(R.id.guide_sdv)
            val goLoan = view.findViewById<TextView>(R.id.btn_guide_start_loan)
            goLoan.visibility = View.GONE
            val imgUrl = netList[i]
            FrescoUtils.loadImage(imgUrl, itemSdv)
            //跳过引导页
            itemIgnore.setOnClickListener {
                goToMain()
            }
            //最后一个图片，显示立即借款按钮，隐藏跳过步骤
            if (i == netList.size - 1) {
                itemIgnore.visibility = View.GONE
                showLoanButton(goLoan)
            }

            vpList.add(view)
        }
        //底部小圆点
        val linearLayout = findViewById<LinearLayout>(R.id.linearlayout_dot)
        val dots = ArrayList<ImageView>()
        for (i in netList.indices) {
            val icon = ImageView(this)
            val mm10 = dpToPx(this, 10f)
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(mm10, mm10, mm10, mm10)
            icon.layoutParams = lp
            icon.setImageResource(R.drawable.dots_disable_shape)
            linearLayout.addView(icon)
            dots.add(icon)
        }
        // Indexing 0 relies on callers passing a non-empty list; it highlights the first page the
        // pager opens on.
        dots[0].setImageResource(R.drawable.dots_enable_shape)
        mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                for (dotImg in dots) {
                    dotImg.setImageResource(R.drawable.dots_disable_shape)
                }
                // Dots and pages are built from the same list, so position always indexes an
                // existing dot.
                dots[position].setImageResource(R.drawable.dots_enable_shape)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mVP!!.adapter = GuidePagerAdapter(vpList)
    }

    // Same page and dot construction as initNetViews, but for drawable resource ids loaded with
    // Glide into a plain ImageView.
    private fun initViews(localList: ArrayList<Int>) {
        val vpList = ArrayList<View>()
        for (i in localList.indices) {
            val view = LayoutInflater.from(this).inflate(R.layout.main_layout_guide, mVP, false)
            val itemIgnore = view.findViewById<TextView>(R.id.guide_ignore_txt)
            val itemImg = view.findViewById<ImageView>(R.id.guide_img)
            val goLoan = view.findViewById<TextView>(R.id.btn_guide_start_loan)
            goLoan.visibility = View.GONE
            GlideUtils.loadImage(this, localList[i], itemImg)
            itemIgnore.setOnClickListener {
                goToMain()
            }
            //最后一个图片，显示立即借款按钮，隐藏跳过步骤
            if (i == 2) {
                itemIgnore.visibility = View.GONE
                showLoanButton(goLoan)
            }

            vpList.add(view)
        }
        //底部小圆点
        val linearLayout = findViewById<LinearLayout>(R.id.linearlayout_dot)
        val dots = ArrayList<ImageView>()
        for (i in localList.indices) {
            val icon = ImageView(this)
            val mm10 = dpToPx(this, 10f)
            val lp = LinearLayout.LayoutParams(
                    LinearLayout.LayoutParams.WRAP_CONTENT,
                    LinearLayout.LayoutParams.WRAP_CONTENT)
            lp.setMargins(mm10, mm10, mm10, mm10)
            icon.layoutParams = lp
            icon.setImageResource(R.drawable.dots_disable_shape)
            linearLayout.addView(icon)
            dots.add(icon)
        }
        dots[0].setImageResource(R.drawable.dots_enable_shape)
        mVP.addOnPageChangeListener(object : ViewPager.OnPageChangeListener {
            override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {}

            override fun onPageSelected(position: Int) {
                for (dotImg in dots) {
                    dotImg.setImageResource(R.drawable.dots_disable_shape)
                }
                dots[position].setImageResource(R.drawable.dots_enable_shape)
            }

            override fun onPageScrollStateChanged(state: Int) {}
        })

        mVP!!.adapter = GuidePagerAdapter(vpList)
    }

    fun dpToPx(context: Context, dp: Float): Int {
        // Converts dp to pixels, rounding to the nearest whole pixel: at density 2.75, 10dp gives
        // 27.5 + 0.5 = 28.0, so 28.
        return (dp * context.resources.displayMetrics.density + 0.5f).toInt()
    }

    override fun createPresenter(): GuidePresenter? {
        return GuidePresenter()
    }

    override fun initViews() {
        super.initViews()
        val defaultDisplay = windowManager.defaultDisplay
        screenWidth = defaultDisplay.width
        val defaultDisplay1 = windowManager.defaultDisplay
        screenHeight = defaultDisplay1.height
        // Both requests start here; only the guide response is handled by the presenter, reaching
        // this view through showWelcomeMould or showWelcomeError.
        presenter?.loadWelcomeMould("3")
        presenter?.loadOfficeConfig()
    }
}
