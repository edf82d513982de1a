/*
 * Shows an activity's ranking list for the activity code passed in the intent. initState stores
 * the code, and initViews binds the adapter to rankingItems. initData starts the presenter's load,
 * and the presenter reads the code back through getActiveCode. showRankingInfo or showRankingError
 * then switches the header and empty-state views. On success, showRankingInfo also converts every
 * rank into an adapter item.
 */
package com.elrazo.partner.view.home.activity.ranking

import android.annotation.SuppressLint
import android.view.View
import androidx.recyclerview.widget.LinearLayoutManager
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.home.ranking.ActiveRankingResponse
import com.elrazo.partner.model.data.home.ranking.RankingMultiItemEntity
import com.elrazo.partner.view.home.adapter.RankingAdapter
import kotlinx.android.synthetic.main.home_activity_ranking.*

/**
 * des：排行榜
 */
class RankingActivity : BaseActivity<RankingContract.View, RankingPresenter>(), RankingContract.View {

    /**
     * 活动编号
     */
    private var activeCode: String? = null

    // This list backs the adapter directly. showRankingInfo appends to it and then notifies the
    // adapter.
    private val rankingItems = ArrayList<RankingMultiItemEntity>()

    private var adapter: RankingAdapter?= null

    @SuppressLint("CheckResult")
    override fun initState() {
        super.initState()
        initImmersionBar2()
        activeCode = intentExtras?.getString("Kthd_ACTIVE_CODE")

        // The list is filled only by the single loadRanking call, so pull-to-refresh and load-more
        // are switched off.
        mRV.setRefreshEnabled(false)
        mRV.setLoadMoreEnabled(false)
    }

    private fun initImmersionBar2(){
        ImmersionBar.with(this).init()
    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    private fun initRecyclerView() {
        adapter = RankingAdapter(rankingItems)
        mRV.layoutManager = LinearLayoutManager(this)
        mRV.iAdapter = adapter
    }

    override fun initData() {
        super.initData()
        // Clicks are routed through onMultiClick, where mLeftBack finishes the activity.
        mLeftBack.setOnClickListener(this)
        // loadRanking reads activeCode through getActiveCode, so initState must already have
        // stored it.
        presenter?.loadRanking()
    }

    override fun getActiveCode(): String? {
        return activeCode
    }

    override fun showRankingInfo(info: ActiveRankingResponse.ActiveRankingInfo) {
        if (info.ranks.isNotEmpty()){
            mCurrentUserLL.visibility = View.VISIBLE
            mEmptyActiveRL.visibility = View.GONE

            // Every entry with oneself "1" overwrites the current-user fields, so the last such
            // entry wins. If there is none, those views keep their layout text.
            for (i in info.ranks.indices){
                if (info.ranks[i].oneself == "1"){
                    mCurrentName.text = info.ranks[i].name
                    mTradeAmountTV.text = "¥ ${info.ranks[i].amount}"
                    // Only when rank is "1" does the position use rankIng. For example, rank "1"
                    // with rankIng "5" shows 第 5 名, and any other rank shows 未入榜.
                    if (info.ranks[i].rank == "1"){
                        mOrderPositionTV.text = "第 ${info.ranks[i].rankIng} 名"
                    }else{
                        mOrderPositionTV.text = "未入榜"
                    }
                    mTradeNumTV.text = info.ranks[i].number.toString()
                }
            }

            // A single entry shows the empty-chart view. In that case mOtherRankingRL is not
            // touched, and only larger lists make it visible.
            if (info.ranks.size == 1){
                mEmptyChartsRL.visibility = View.VISIBLE
            }else{
                mEmptyChartsRL.visibility = View.GONE
                mOtherRankingRL.visibility = View.VISIBLE
            }

            for (j in info.ranks.indices){
                val itemData = RankingMultiItemEntity()
                // rankIng "1" to "3" gives item type 1 with a medal drawable. Any other value
                // gives type 2 with imgId 0, so rankIng "4" becomes a plain type-2 row.
                when(info.ranks[j].rankIng){
                    "1" -> {
                        itemData.itemTpe = 1
                        itemData.imgId = R.drawable.home_icon_ranking_first
                    }

                    "2" -> {
                        itemData.itemTpe = 1
                        itemData.imgId = R.drawable.home_icon_ranking_second
                    }

                    "3" -> {
                        itemData.itemTpe = 1
                        itemData.imgId = R.drawable.home_icon_rankiing_third
                    }

                    else -> {
                        itemData.itemTpe = 2
                        itemData.imgId = 0
                    }
                }

                //是否为本人
                itemData.oneself = info.ranks[j].oneself
                //名次
                itemData.rankIng = info.ranks[j].rankIng
                //笔数
                itemData.number = info.ranks[j].number
                //金额
                itemData.amount = info.ranks[j].amount
                //名字
                itemData.name = info.ranks[j].name
                //是否入榜
                itemData.rank = info.ranks[j].rank

                // Items are appended to whatever rankingItems already holds. The list is not
                // cleared first.
                rankingItems.add(itemData)
            }
            adapter?.notifyDataSetChanged()
        }else{
            mEmptyActiveRL.visibility = View.GONE
            mCurrentUserLL.visibility = View.VISIBLE
            mEmptyChartsRL.visibility = View.VISIBLE
        }
    }

    override fun showRankingError(info: ActiveRankingResponse.ActiveRankingInfo) {
        // The toast shows the response's own msg field.
        showToast(info.msg)
        mEmptyActiveRL.visibility = View.GONE
        mCurrentUserLL.visibility = View.VISIBLE
        mEmptyChartsRL.visibility = View.VISIBLE
    }

    override fun onMultiClick(v: View) {
        when(v.id){
            R.id.mLeftBack -> {
                finish()
            }
        }
    }

    override fun createPresenter(): RankingPresenter? {
        return RankingPresenter()
    }

    override val layoutId: Int
        get() = R.layout.home_activity_ranking
}
