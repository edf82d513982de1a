/*
 * Shows a vertical list of items, each with three mutually exclusive options, filled from local
 * data rather than a presenter. initState fills jfscList with placeholder entries. initViews binds
 * the list to a JfscAdapter and shows the content state. A child click rewrites one item's three
 * flags so that exactly one is true, then redraws that item.
 */
package com.elrazo.partner.view.home.activity.header.jfsc

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.JfscResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.home.adapter.JfscAdapter
import kotlinx.android.synthetic.main.home_activity_jfsc.*

class JfscActivity : BackBaseActivity<JfscContract.View, JfscPresenter>(), JfscContract.View,
    BaseQuickAdapter.OnItemChildClickListener {

    private val jfscList = ArrayList<JfscResponse.JfscInfo>()

    @SuppressLint("WrongConstant")
    private fun setupRecyclerView() {
        val gridLayoutManager = LinearLayoutManager(this)//创建布局管理
        gridLayoutManager.setOrientation(RecyclerView.VERTICAL)
        mRV.layoutManager = gridLayoutManager
        val adapter = JfscAdapter()
        adapter.setNewData(jfscList)
        mRV.setIAdapter(adapter)
        adapter.setOnItemChildClickListener(this@JfscActivity)
    }

    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // the list is offset by the recycler view's header rows
        val i = position.minus(2)
        // Example: adapter position 2 maps to jfscList[0].
        val data = jfscList[i]
        var level1 = data.level
        var level2 = data.level2
        var level3 = data.level3
        // Clicks on any other child id keep the item's current flags. Clicking mIV2 on an item
        // with (true, false, false) stores (false, true, false).
        when (view!!.id) {
            R.id.mIV1, R.id.mLL1 -> {
                level1 = true
                level2 = false
                level3 = false

            }
            R.id.mIV2, R.id.mLL2 -> {
                level1 = false
                level2 = true
                level3 = false
            }
            R.id.mIV3, R.id.mLL3 -> {
                level1 = false
                level2 = false
                level3 = true
            }
        }
        data.level = level1
        data.level2 = level2
        data.level3 = level3
        adapter!!.notifyItemChanged(i)
    }

    private fun loadData() {
        // Clearing first keeps repeated calls from duplicating entries.
        jfscList.clear()
        // 0..10 is inclusive, so eleven identical entries are added, each with the first option
        // selected.
        for (i in 0..10) {
            jfscList.add(
                JfscResponse.JfscInfo(
                    "",
                    "双肩包 ",
                    true,
                    false,
                    false
                )
            )
        }

    }

    override fun initViews() {
        super.initViews()
        setupRecyclerView()
        MultiStateUtils.showContent(mMSV)
    }

    override fun initState() {
        super.initState()
        setActionBarTitle("积分商城")
        loadData()
    }

    // No presenter is created; the list comes only from loadData.
    override fun createPresenter(): JfscPresenter? {
        return null
    }

    override val layoutId: Int
        get() = R.layout.home_activity_jfsc

}
