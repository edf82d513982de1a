/*
 * Screen that lists point records in two titled groups inside a vertical RecyclerView. initViews
 * builds the groups in memory and hands the whole list to IntegralAdapter. initData then switches
 * the multi-state view to its content state, and initState sets the action bar title; the
 * presenter adds no behavior here.
 */
package com.elrazo.partner.view.mine.activity.integral

import android.annotation.SuppressLint

import androidx.recyclerview.widget.LinearLayoutManager

import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.mine.IntegralResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.mine.adapter.IntegralAdapter
import kotlinx.android.synthetic.main.mine_activity_integral.*

class IntegralActivity : BackBaseActivity<IntegralContract.View, IntegralPresenter>(), IntegralContract.View {

    // Groups handed to the adapter; initViews clears the list first, so calling it again does not
    // append duplicate groups.
    private val integralGroups = ArrayList<IntegralResponse.IntegralInfo>()
    private var currentItems: ArrayList<IntegralResponse.IntegralInfoItem>? = null

    override val layoutId: Int
        get() = R.layout.mine_activity_integral

    override fun createPresenter(): IntegralPresenter? {
        return IntegralPresenter()
    }

    @SuppressLint("WrongConstant")
    override fun initViews() {
        super.initViews()
        integralGroups.clear()

        0.until(2).forEach {
            val title = when(it){
                0 -> "本月"
                else -> "上月"
            }

            // For index i from 0 to 6 the item gets the label "7-i" and the amount 3 - i, so
            // amounts run 3, 2, 1, 0, -1, -2, -3. Both groups get identical items, and after the
            // loop currentItems points at the second group's list.
            currentItems = ArrayList<IntegralResponse.IntegralInfoItem>().apply {
                0.until(7).forEach {
                    add(IntegralResponse.IntegralInfoItem("昨天", "7-$it", "购买会员", 3 - it))
                }
            }

            IntegralResponse.IntegralInfo(title, currentItems).apply {
                integralGroups.add(this)
            }

        }

        val layoutManager = LinearLayoutManager(this)
        mRV.layoutManager = layoutManager
        layoutManager.orientation = LinearLayoutManager.VERTICAL

        IntegralAdapter().apply {
            setNewData(integralGroups)
            mRV.setIAdapter(this)
        }
    }


    override fun initData() {
        super.initData()
        MultiStateUtils.showContent(mMSV)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("积分明细")
    }
}
