/*
 * Lets the user type a terminal number, searches through TerminalSearchPresenter, lists the
 * matching terminals and returns the tapped one to the caller. Both the search icon and any editor
 * action on the input call searchTerminal. The presenter reads the typed text back through
 * getSearchCode and pushes results into showSearchResult. Tapping an item's snCode view finishes
 * the activity with result code 1002 and that item's productCode under the "terminalCode" extra.
 */
package com.elrazo.partner.view.pos.activity.search

import android.content.Intent
import android.view.KeyEvent
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.elrazo.partner.R
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.pos.QueryOfficeProductCodeListResponse
import com.elrazo.partner.utils.MultiStateUtils
import com.elrazo.partner.view.pos.adapter.TerminalSearchAdapter
import kotlinx.android.synthetic.main.activity_terminal_search.*

class TerminalSearchActivity : BaseActivity<TerminalSearchContract.View, TerminalSearchPresenter>(), TerminalSearchContract.View, BaseQuickAdapter.OnItemChildClickListener ,TextView.OnEditorActionListener {

    private var terminalCode: String = ""
    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun createPresenter(): TerminalSearchPresenter? = TerminalSearchPresenter()

    private var adapter: TerminalSearchAdapter? = null

    override val layoutId: Int
        get() = R.layout.activity_terminal_search

    override fun initViews() {
        super.initViews()
        mABC.getTitleTextView().text = "搜索"
        // With no extras or no such key, the value is null, and toString turns it into the text
        // "null".
        terminalCode = intentExtras?.get("terminalCode").toString()
        mABC.getLeftIconView().setOnClickListener {
            finish()
        }
        initRecyclerView()
    }

    private fun initRecyclerView() {
        mRV.setLayoutManager(LinearLayoutManager(this))
        adapter = TerminalSearchAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.setOnItemChildClickListener(this)

    }

    override fun initData() {
        super.initData()
        // Taps on the search icon reach the ivSearch branch of onMultiClick.
        ivSearch.setOnClickListener(this)
        ed_sn.setOnEditorActionListener (this)
    }

    // Every editor action starts a search, whatever its actionId, and returning true consumes the
    // event.
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        presenter?.searchTerminal(true)
        return true
    }

    override fun onMultiClick(v: View) {
        super.onMultiClick(v)
        when (v.id) {
            R.id.ivSearch -> {
                presenter?.searchTerminal(true)
            }
        }
    }

    override fun getSearchCode(): String {
        return ed_sn.text.toString()
    }


    override fun showSearchResult(info: QueryOfficeProductCodeListResponse.QueryOfficeProductCodeListInfo, b: Boolean) {
        MultiStateUtils.showContent(mMSV)
        mRV.setRefreshing(false)
        // A null snList fails this check, so the else branch passes null to setNewData; only a
        // non-null empty list shows the empty view.
        if (info.snList?.isEmpty() == true) {
            MultiStateUtils.showEmpty(mMSV)
        } else {
            adapter?.setNewData(info.snList)
            adapter?.notifyDataSetChanged()
        }
    }

    // 搜索结果列表点击事件，回传终端编号
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        // The clicked position is shifted back by two before the item is read, so position 2 maps
        // to the first item.
        val item = adapter?.getItem(position - 2) as QueryOfficeProductCodeListResponse.snListItem
        when (view!!.id) {
            R.id.snCode -> {
                val intent = Intent()
                intent.putExtra("terminalCode", item.productCode)
                setResult(1002, intent)
                finish()
            }
        }

    }
}
