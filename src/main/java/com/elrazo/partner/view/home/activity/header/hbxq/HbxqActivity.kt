/*
 * Shows partner details as two tabs, activation and revenue, beneath a chooser panel for brand and
 * date range. initViews builds the pager and tabs first, then initData makes this activity the
 * click listener for the title, time, date, cancel and finish views. initState reads the
 * development type and direct team from the launching intent, and the two getters at the end
 * expose them to other code. Tapping the title or time rebuilds a horizontal brand list and shows
 * the panel. Picking a brand checks only that entry and copies its name into the title.
 */
package com.elrazo.partner.view.home.activity.header.hbxq

import android.annotation.SuppressLint
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.DevelopOfficeDetailResponse
import com.elrazo.partner.model.data.home.hbxq.BrandResponse
import com.elrazo.partner.utils.PickerTimeUtils
import com.elrazo.partner.view.business.adapter.MyFragmentPagerAdapter
import com.elrazo.partner.view.home.adapter.HbxqAdapter
import com.elrazo.partner.view.home.fragment.header.hbxq.activate.ActivateFragment
import com.elrazo.partner.view.home.fragment.header.hbxq.revenue.RevenueFragment
import kotlinx.android.synthetic.main.home_activity_hbxq.*

class HbxqActivity : BackBaseActivity<HbxqContract.View, HbxqPresenter>(),
    HbxqContract.View,
    View.OnClickListener, BaseQuickAdapter.OnItemClickListener {
    // Set on each pass while the brand list is built; it is true only for index 0, so after the
    // loop over these nine names it holds false.
    private var defaultBrandChecked: Boolean = false
    private val titles = ArrayList<String>(2)
    private val fragments = ArrayList<Fragment>(2)

    private var brandNames: Array<String> = arrayOf(
        "品牌A", "品牌B", "品牌C", "品牌D", "品牌E",
        "品牌F", "品牌G", "品牌H", "品牌I")

    // Backs the brand adapter; onItemClick indexes it by adapter position and keeps at most one
    // entry with isCheck true.
    private var brandList = mutableListOf<BrandResponse.BrandInfo>()

    private var developType: String? = null  //开发类型
    private var directTeam: DevelopOfficeDetailResponse.DevelopDetailItemInfo? = null //直属团队

    override fun onClick(v: View?) {
        when (v!!.id) {
            R.id.mTitle,
            R.id.mTime -> {
                showBrandPopup()
                // The panel is made visible only after the brand list has been rebuilt and
                // attached.
                mChoiceLL.visibility = View.VISIBLE
            }
            // The tapped view is cast to TextView and handed to the date picker, so this cast
            // fails if these ids are ever put on another kind of view.
            R.id.mStartTime -> PickerTimeUtils.showDatePicker(this, v as TextView)
            R.id.mEndTime -> PickerTimeUtils.showDatePicker(this, v as TextView)
            R.id.mCancel -> {
                // Cancel only hides the panel; it reads neither the dates nor the brand.
                mChoiceLL.visibility = View.GONE
            }
            R.id.mFinish -> {
                // Finish also only hides the panel; nothing here reads the chosen values.
                mChoiceLL.visibility = View.GONE
            }
        }
    }

    override val layoutId: Int
        get() = R.layout.home_activity_hbxq

    /**
     * This screen has no presenter
     */
    override fun createPresenter(): HbxqPresenter? {
        return null
    }

    @SuppressLint("WrongConstant")
    private fun showBrandPopup() {
        // Cleared and refilled on every open, so an earlier pick is dropped and index 0 is checked
        // again, while mTitle still shows the last picked name.
        brandList.clear()
        for (i in 0 until brandNames.size) {
            defaultBrandChecked = i == 0
            brandList.add(BrandResponse.BrandInfo(brandNames[i], defaultBrandChecked))
        }
        // A new layout manager and adapter are created on each open, replacing the previous ones
        // on mIRV.
        var layoutManager = LinearLayoutManager(this)
        mIRV.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.HORIZONTAL
        var adapter = HbxqAdapter()
        adapter.setNewData(brandList)
        mIRV.adapter = adapter
        adapter.onItemClickListener = this
    }

    /**
     * 初始化viewPager等控件
     */
    private fun setupViewPager() {
        // The order here sets tab order: position 0 is activation and position 1 is revenue.
        fragments.add(ActivateFragment())
        fragments.add(RevenueFragment())
        // Both lists go to the pager adapter together, so keep titles the same length and order as
        // fragments.
        titles.clear()
        titles.add("激活商户")
        titles.add("收益详情")

        mVP.adapter =
            MyFragmentPagerAdapter(supportFragmentManager, fragments, titles)
        mVP.adapter!!.notifyDataSetChanged()
        //viewPager设置相邻的Fragment的数量，那么当总Fragment数量比这个参数大时，就不会销毁之前的Fragment啦。
        mVP.offscreenPageLimit = 3
        mTabLayout.setupWithViewPager(mVP)    //TabLayout绑定到viewPager上
    }

    override fun initViews() {
        super.initViews()
        // The pager must be set up here, before initData attaches listeners.
        setupViewPager()
    }

    override fun initData() {
        super.initData()
        mTitle.setOnClickListener(this)
        mTime.setOnClickListener(this)
        mStartTime.setOnClickListener(this)
        mEndTime.setOnClickListener(this)
        mCancel.setOnClickListener(this)
        mFinish.setOnClickListener(this)
    }

    // Example: with nine brands, tapping position 2 sets isCheck true only at index 2 and false at
    // the other eight, then the title shows that brand.
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        for (i in 0 until brandList.size) {
            if (i == position) {
                brandList[i].isCheck = true
            } else {
                brandList[i].isCheck = false
            }
        }
        adapter!!.notifyDataSetChanged()
        mTitle.text = brandList[position].title
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("伙伴详情")
        // Either value stays null if the intent carries no extras or lacks the key.
        developType = intentExtras?.getString("Hbgl_DEVELOP_TYPE")
        directTeam =
            intentExtras?.getSerializable("Hbgl_DIRECT_TEAM") as DevelopOfficeDetailResponse.DevelopDetailItemInfo
    }

    fun getSonOfficeCode(): String? {
        // Returns null when there is no direct team or it has no sonOfficeCode.
        return directTeam?.sonOfficeCode
    }

    fun getDevelopType(): String? {
        return developType
    }
}
