/*
 * Base for screens whose layout holds an ActionBarCommon with id mABC. Its left icon finishes the
 * activity, and the home menu item triggers onBackPressed. Views are looked up through a second
 * HashMap cache kept here in place of the parent's, and clearViewCache empties only that cache.
 */
package com.elrazo.partner.base

import android.view.MenuItem
import android.view.View
import com.elrazo.partner.R
import per.goweii.actionbarex.common.ActionBarCommon
import per.goweii.actionbarex.common.OnActionBarChildClickListener

abstract class BackBaseActivity<M : MvpView, T : BasePresenter<M>> : BaseActivity<M, T>() {

    /**
     * 用于修改默认actionbar title
     */
    fun setActionBarTitle(title: String?) {
        // The cast is to a non-null type, so a layout without R.id.mABC makes this call throw.
        val mActionBarCommon = findCachedView(R.id.mABC) as ActionBarCommon
        mActionBarCommon.getTitleTextView().text = title
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            // After onBackPressed runs, the item still goes on to the parent's handler.
            android.R.id.home -> onBackPressed()
        }
        return super.onOptionsItemSelected(item)
    }

    open fun onActionBarReady() {

    }

    /**
     * This replaces the parent version, so no Toolbar is made the support action bar for these
     * screens.
     */
    override fun initToolbar() {
        if (findCachedView(R.id.mABC) as ActionBarCommon? != null) {
            (findCachedView(R.id.mABC) as ActionBarCommon).setOnLeftIconClickListener(object : OnActionBarChildClickListener {
                override fun onClick(v: View) {
                    finish()
                }
            })
        }
    }

    override fun clearViewCache() {
        viewCache2?.clear()
    }

    /**
     * A missing id is stored as null, so the next call searches the view tree again.
     */
    override fun findCachedView(id: Int): View? {
        if (viewCache2 == null) {
            viewCache2 = HashMap()
        }
        var view = viewCache2!![id]
        if (view == null) {
            view = findViewById(id)
            viewCache2!![id] = view
        }

        return view
    }

    private var viewCache2: HashMap<Int, View?>? = null
}
