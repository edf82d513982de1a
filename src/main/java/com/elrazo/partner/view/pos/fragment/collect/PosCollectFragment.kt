/*
 * Runs the POS collection screen: it tracks the device location, reads the entered amount and
 * leaves submission to the presenter. When the presenter approves, it starts the terminal payment.
 * Location fixes arrive through onLocationChanged into longitude and latitude, which the presenter
 * reads back, so submission is rejected until the first fix. A tap on the next button first checks
 * that a location provider is on, and otherwise offers the system location settings. Terminal
 * results come back through the PosPayListener callbacks and are shown as toasts.
 */
package com.elrazo.partner.view.pos.fragment.collect

import android.Manifest
import android.content.Context
import android.content.Intent
import android.location.LocationManager
import android.os.Build
import android.os.Bundle
import android.provider.Settings
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.elrazo.partner.R
import com.elrazo.partner.base.PermissionsFragment
import com.elrazo.partner.model.data.pos.MobilePosPayResponse
import com.elrazo.partner.utils.AMapLocationUtils
import com.elrazo.partner.utils.PhoneUtils
import com.elrazo.partner.view.pos.activity.collect.PosCollectActivity
import com.elrazo.partner.widgets.CommonDialogFragment
import com.elrazo.partner.widgets.MoneyEditText
import com.lihang.ShadowLayout
import com.pos.fuyu.listener.PosPayListener
import com.pos.fuyu.module.ResultModule
import com.pos.fuyu.module.TradeModule
import com.pos.fuyu.utils.AmountUtils

class PosCollectFragment: PermissionsFragment<PosCollectContract.View, PosCollectPresenter>(),
    PosCollectContract.View, PosPayListener , AMapLocationUtils.AMapLocalListener {

    /**
     * Created once in initView, started on every resume and released in onDestroy.
     */
    private var locationUtils: AMapLocationUtils? = null

    //POS业务所需权限：定位、存储及设备信息
    private var locationPermissions = arrayOf(
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.READ_PHONE_STATE
    )

    private val permissionTip = arrayOf(
        "申请POS业务相关权限"
    )

    private val backgroundPermission = Manifest.permission.ACCESS_BACKGROUND_LOCATION

    /**
     * Holds the text of the last location fix and stays empty until one arrives, which makes the
     * presenter's validation fail.
     */
    private var longitude = ""
    private var latitude = ""

    override fun createPresenter(): PosCollectPresenter? {
        return PosCollectPresenter()
    }

    /**
     * True when either the GPS or the network provider is enabled; one of them is enough to
     * proceed.
     */
    private fun isLocationEnabled(): Boolean {
        val locationManager = activity?.getSystemService(Context.LOCATION_SERVICE) as LocationManager
        val gpsEnabled = locationManager.isProviderEnabled(LocationManager.GPS_PROVIDER)
        val networkEnabled = locationManager.isProviderEnabled(LocationManager.NETWORK_PROVIDER)
        return gpsEnabled || networkEnabled

    }

    override fun getAmount(): String? {
        val mAmount = requireView().findViewById<MoneyEditText>(R.id.mAmount)
        return mAmount.text.toString()
    }

    override fun showMessage(msg: String?) {
        showToast(msg)
    }

    override fun showVerifyRequired(info: MobilePosPayResponse.MobilePosPayInfo) {
        showToast(info.msg)
    }

    override fun wait(msg: String?): Boolean {
        return true
    }

    override fun fail(msg: String?, extra: String?) {
        showToast(msg)
    }

    override fun initData() {
        super.initData()
        // Registers the next button so its taps reach onViewClick, then asks for the location,
        // storage and phone-state permissions.
        requireView().findViewById<ShadowLayout>(R.id.mSlNext).setOnClickListener(this)
        checkPermissions(locationPermissions, permissionTip)
    }

    override fun success(msg: String?, extra: String?, result: ResultModule?) {
        showToast(msg)
    }

    override fun onViewClick(v: View) {
        when (v.id) {
            R.id.mSlNext -> {
                if (isLocationEnabled()){
                    presenter?.submitPay()
                }else{
                    // With both providers off, a dialog offers the system location settings
                    // instead of submitting.
                    CommonDialogFragment.CommonDialogBuilder()
                        .withMessage("需要打开系统定位开关")
                        .withTitle("温馨提示")
                        .setCancelBtn("暂不开启")
                        .setConfirmBtn("去设置") {
                            startActivityForResult(Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS), 1)
                        }.withAutoDismiss(true).build().show(childFragmentManager,"test")


                }
            }
        }
    }

    override fun initView(inflater: LayoutInflater?, container: ViewGroup?, savedInstanceState: Bundle?) {
        super.initView(inflater, container, savedInstanceState)
        // The null check keeps a recreated view from creating a second location helper.
        if (locationUtils == null)  locationUtils = AMapLocationUtils.getInstance(context,this@PosCollectFragment)

    }

    override fun getDeviceSn(): String? {
        return PhoneUtils.getSerialNumber(context)
    }

    override fun getLongitude(): String? {
        return longitude
    }

    override fun getLatitude(): String? {
        return latitude
    }

    /**
     * Copies the server's approved order into a TradeModule and adds the device brand, model,
     * serial and location. It then passes the module to the host activity's POS tool, with this
     * fragment as the result listener.
     */
    override fun startPay(info: MobilePosPayResponse.MobilePosPayInfo) {
        val tradeModule = TradeModule()
        tradeModule.additionalInfo = info.additionalInfo
        tradeModule.memberCode = info.memberCode
        tradeModule.systrace = info.systrace
        // The date loses its dashes and the time its colons, leaving digit-only strings.
        tradeModule.txnDate = info.txnDate?.replace("-","")
        tradeModule.txnTime = info.txnTime?.replace(":","")
        tradeModule.tranAmount = AmountUtils.changeY2F(info.tranAmount)
        tradeModule.orderCode = info.chSerialNo
        tradeModule.netCode = info.netCode
        tradeModule.manufacturer = Build.BRAND
        tradeModule.deviceType = Build.MODEL
        tradeModule.serialNum = getDeviceSn()
        // Here the location is plain longitude,latitude, unlike the signed form the presenter
        // sends.
        tradeModule.location = "${getLongitude()},${getLatitude()}"
        tradeModule.ip = info.ip
        // Requires the host to be PosCollectActivity with posTool already set; otherwise the cast
        // or the non-null assertion throws.
        val posTool = (activity as PosCollectActivity).posTool
        posTool!!.pay(tradeModule, this)
    }

    override fun getLayoutId(): Int = R.layout.pos_fragment_collect

    override fun onLocationError(errorCode: Int, errorInfo: String?) {

    }

    override fun onPermissionsGranted() {

    }

    override fun interrupt() {

    }

    override fun onLocationChanged(longitude: Double, latitude: Double) {
        // Double.toString gives the text that getLongitude and getLatitude later return.
        this.longitude = longitude.toString()
        this.latitude = latitude.toString()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun onDestroy() {
        super.onDestroy()
        if (locationUtils != null){
            // Stops updates, then destroys the helper and drops the reference.
            locationUtils!!.stopLocation()
            locationUtils!!.destroyLocation()
            locationUtils = null
        }
    }
    override fun onResume() {
        super.onResume()
        // Location updates restart each time the screen resumes; the safe call skips this while
        // the helper is null.
        locationUtils?.startLocation()
    }
}
