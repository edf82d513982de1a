/*
 * Shows a points notice in mDate, picked from the expiredFlag of the same list response that
 * ObtainFragment uses. lazyLoad starts the single request through UsePresenter. Whether the
 * request succeeds, fails or ends, the fragment posts a ScoreRefreshFragmentEvent through
 * setRefreshFinish(true).
 */
package com.elrazo.partner.view.score.fragment.use

import com.elrazo.partner.R
import com.elrazo.partner.base.LazyLoadFragment
import com.elrazo.partner.model.data.score.ScoActiveOemInfoListResponse
import com.elrazo.partner.model.event.ScoreRefreshFragmentEvent
import kotlinx.android.synthetic.main.score_fragment_use.*

/*
* 积分使用
* */
class UseFragment : LazyLoadFragment<UseContract.View, UsePresenter>(), UseContract.View {
    override fun createPresenter(): UsePresenter? = UsePresenter()

    override fun getLayoutId(): Int = R.layout.score_fragment_use

    fun loadData(){
        presenter?.loadData()
    }

    override fun showError(msg: String?) {
        setRefreshFinish(true)
        showToast(msg)
    }

    override fun hideLoading() {
        super.hideLoading()
        setRefreshFinish(true)
    }

    override fun showUseInfo(info: ScoActiveOemInfoListResponse.ScoActiveOemInfo) {
        // Flag "0" sets the no-expiry notice and "1" sets the fixed expiry-rule notice. Any other
        // value leaves mDate unchanged, but the refresh-finish event is still posted.
        when(info.expiredFlag){
            "0" ->{
                mDate.text = "1:长期有效"
            }
            "1" ->{
                mDate.text = "1:积分有效期最长1年，即从获得积分开始至次年年底，逾期自动作废。例：2021年12月31日将清空，2021年度客户获得但未使用的积分。"
            }
        }
        setRefreshFinish(true)
    }

    override fun setRefreshFinish(isFinish: Boolean) {
        val event = ScoreRefreshFragmentEvent()
        event.code = 1000018
        event.isRefreshFinish = isFinish
        postEvent(event)
    }

    override fun lazyLoad() {
        super.lazyLoad()
        loadData()
    }
}
