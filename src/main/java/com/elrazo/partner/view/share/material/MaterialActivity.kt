/*
 * Shows material images in a two-column grid and opens the share screen for a tapped image.
 * initViews creates the adapter before initData asks the presenter to load. That order means
 * showMaterials always has an adapter to fill with the returned image URLs. The activity is also
 * the adapter's item-click listener.
 */
package com.elrazo.partner.view.share.material

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import com.chad.library.adapter.base.BaseQuickAdapter
import com.gyf.barlibrary.ImmersionBar
import com.elrazo.partner.R
import com.elrazo.partner.base.BackBaseActivity
import com.elrazo.partner.model.data.home.ShareMouldResponse
import com.elrazo.partner.utils.NavigationManager
import com.elrazo.partner.view.partner.adapter.MaterialAdapter
import kotlinx.android.synthetic.main.partner_activity_material.*

/**
 * @anno 素材库列表
 */
class MaterialActivity: BackBaseActivity<MaterialContract.View, MaterialPresenter>(), MaterialContract.View, BaseQuickAdapter.OnItemClickListener {
    private var adapter: MaterialAdapter? = null
    private val iconIds = arrayOf(R.drawable.partner_icon_material_1,
            R.drawable.partner_icon_material_2,
            R.drawable.partner_icon_material_3,
            R.drawable.partner_icon_material_4)

    // Backing list handed to the adapter; it is cleared and refilled on each non-empty result.
    private val imageUrls = ArrayList<String>()

    private fun initRecyclerView() {
        mRV.layoutManager = GridLayoutManager(this, 2)
        adapter = MaterialAdapter()
        mRV.setIAdapter(adapter)
        adapter!!.setOnItemClickListener(this)
    }

    override fun createPresenter(): MaterialPresenter? {
        return MaterialPresenter()
    }

    override fun showError(msg: String?) {
        showToast(msg)
    }

    override fun onItemClick(adapter: BaseQuickAdapter<*, *>?, view: View?, position: Int) {
        //2个header
        val index = position - 2
        navigationParams?.putString("MATERIAL_IMAGE_SHOW_INDEX", index.toString())
        NavigationManager.openMaterialShare(this@MaterialActivity, navigationParams)
    }

    override fun showMaterials(info: ShareMouldResponse.ShareMouldInfo) {
        // An empty image list leaves the current grid untouched; a missing imgUrl is stored as an
        // empty string so indices stay aligned with imgList.
        if (info.imgList.isNotEmpty()) {
            imageUrls.clear()
            for (index in 0 until info.imgList.size) {
                val url = info.imgList[index].imgUrl ?: ""
                imageUrls.add(url)
                adapter!!.setNewData(imageUrls)
            }
        }


    }

    override fun initViews() {
        super.initViews()
        initRecyclerView()
    }

    override fun initData() {
        super.initData()
        presenter?.loadMaterials()
    }

    override fun initState() {
        super.initState()
        initStatusBarPadding()
    }

    override fun initStatusBarPadding() {
        ImmersionBar.with(this)
                .statusBarDarkFont(false)
                .init()
    }

    override val layoutId: Int get() = R.layout.partner_activity_material
}
