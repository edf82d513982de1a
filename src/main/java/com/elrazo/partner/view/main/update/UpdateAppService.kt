/*
 * Checks the server for a newer app version, decides whether to prompt, and downloads files with
 * RxDownload, installing the package when the download is an app update. Control runs from
 * fetchVersionInfo to handleVersionInfo to showUpdateDialog, then, when the user taps update, to
 * startDownload and installApk; the URL constructor lets a caller skip the check and call
 * startDefaultDownload. The context must be an AppCompatActivity, and a BaseActivity for the
 * permission request. The download type fixed at construction picks the target directory and what
 * happens after the download. SPUtils preferences keep the last seen server version, the ignore
 * flag and whether a new version exists across launches.
 */
package com.elrazo.partner.view.main.update

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.widget.CompoundButton
import android.widget.Toast
import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider
import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.model.data.common.VersionResponse
import com.elrazo.partner.model.remote.api.Api
import com.elrazo.partner.utils.AppManager
import com.elrazo.partner.utils.AppUtils
import com.elrazo.partner.utils.NetworkUtils
import com.elrazo.partner.utils.SPUtils
import com.elrazo.partner.widgets.CustomDialogFragment
import com.elrazo.partner.widgets.LoadingDialog
import com.tbruyelle.rxpermissions2.RxPermissions
import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.functions.Consumer
import io.reactivex.schedulers.Schedulers
import java.io.File
import zlc.season.rxdownload2.RxDownload
import zlc.season.rxdownload2.entity.DownloadStatus

class UpdateAppService {
    private var context:Context?=null
    private var fromSource:Int=0
    /**
     * Empty until showUpdateDialog sets it; in share mode startDownload uses it to resolve the URL
     * and name the file.
     */
    private var versionCode = ""
    /**
     * Kept so the cancel button and cancelRequests can stop the transfer.
     */
    private var downloadDisposable: Disposable?=null
    private var checkDisposable: Disposable?=null
    private var loadingDialog: LoadingDialog?=null
    private var rxDownload:RxDownload?=null
    /**
     * Holds the progress dialog, which is created only in share mode; onNext writes percentages
     * into it.
     */
    var dialogFragment: CustomDialogFragment?=null
    private var updateListener:UpdateListener?=null

    private var downloadUrl:String? = null
    private var downloadDir:String?=null
    private var downloadType:Int=0
    private var fileName :String?= null//文件名
    private val defaultUrl = "http://192.168.0.60:8083/app/static/app/JRGC1.2.0.apk"

    /**
     * Used for update checks: the download type is share, so the URL is resolved later from
     * versionCode rather than passed in.
     */
    constructor(context: Context, from: Int){
        init(context, from, "", downloadTypeShare)
    }

    /**
     * Used for plain downloads of a known URL; the source is always fromAuto.
     */
    constructor(context: Context, downloadUrl: String, downLoadType: Int){
        init(context,fromAuto, downloadUrl, downLoadType)
    }

    private fun init(context: Context, from:Int, url: String, type:Int){
        fromSource = from
        this.context = context
        downloadUrl = url
        downloadType = type
        // Share, silent and normal types save to the public Downloads folder and camera saves
        // under DCIM/Camera; any other type leaves downloadDir null.
        if (type== downloadTypeShare || type== downloadTypeSilent || type== downloadTypeNormal){
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        }else if (type== downloadTypeCamera){
            downloadDir = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path+"/Camera"
        }
        rxDownload = RxDownload.getInstance()
    }

    /**
     * 申请存储权限后下载文件
     */
    private fun startDownload(isForceUpdate:Boolean){
        // Non-share types name the file after the last non-empty URL segment, e.g.
        // ".../files/a.jpg/" splits to [..., "a.jpg", ""], the trailing "" is dropped, giving
        // "a.jpg".
        if (downloadType!= downloadTypeShare){
            //取URL最后一段作为文件名
            val split = downloadUrl!!.split("/".toRegex()).dropLastWhile { it.isEmpty() }.toTypedArray()
            fileName = split[split.size - 1]
        }else{
            downloadUrl = AppUtils.getDownloadUrl(context!!,versionCode)
            // For example, versionCode "1.3.0" gives "Share_1.3.0.apk".
            fileName = if (versionCode.isEmpty()) "Share.apk" else "Share_$versionCode.apk"
        }
        // Shows the runtime permission prompt; the stream emits a single Boolean with the user's
        // answer.
        RxPermissions((context as BaseActivity<*, *>?)!!)
                .request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext(object : Consumer<Boolean> {
                    override fun accept(granted: Boolean) {
                        if (!granted) {
                            showPermissionDialog(isForceUpdate)
                            // Throwing here ends the stream with an error, so the download
                            // transform never runs and onError below is called.
                            throw RuntimeException("no permission")
                        }
                        if (downloadType== downloadTypeShare){
                            // The progress dialog opens only for share downloads, after permission
                            // is granted and before the transfer starts.
                            showDownloadDialog(isForceUpdate)
                        }
                    }
                })
                .observeOn(Schedulers.io())
                .compose(rxDownload!!.transform(downloadUrl!!,fileName!!, downloadDir))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DownloadStatus> {
                    override fun onError(e: Throwable) {
                        onDownloadError()
                        Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show()
                    }

                    override fun onComplete() {
                        // Share and silent downloads are installed at once; normal and camera
                        // downloads only show a success toast.
                        if (downloadType== downloadTypeShare||downloadType== downloadTypeSilent) { //下载升级包完成立即安装
                            installApk()
                        } else { //只提示下载成功
                            Toast.makeText(context, "下载文件成功", Toast.LENGTH_SHORT).show()
                        }
                    }

                    override fun onNext(value: DownloadStatus) {
                        if (downloadType== downloadTypeShare){
                            val total = value.totalSize //文件总长度
                            val present = value.downloadSize //文件已下载长度
                            // For example, 2,500,000 of 10,000,000 bytes gives 0.25 × 100 = 25.
                            val progress = (present.toFloat() / total * 100).toInt()
                            dialogFragment?.setUpdateProgressValue(progress)
                        }
                    }

                    override fun onSubscribe(d: Disposable) {
                        downloadDisposable = d
                    }
                })
    }

    private fun getSavedVersion():String?{
        return SPUtils.getString(SPUtils.versionKey)
    }

    /**
     * Clears the ignore flag so an ignore choice made for an older version does not hide this new
     * one, and marks that a new version exists.
     */
    private fun saveVersion(serverVersion: String){
        SPUtils.put(SPUtils.ignoreVersionKey, false)
        SPUtils.putString(SPUtils.versionKey, serverVersion)
        SPUtils.put(SPUtils.hasNewVersionKey, true)
    }

    private fun installApk(){
        val intent = Intent(Intent.ACTION_VIEW)
        if (downloadType== downloadTypeShare){
            // The share path adds NEW_TASK to the install activity.
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N){
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val file = File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), fileName!!)
            val photoURI: Uri = FileProvider.getUriForFile(context!!, "com.elrazo.partner.fileprovider", file)
            intent.setDataAndType(photoURI, "application/vnd.android.package-archive")
        }else{
            // Older versions pass the file that RxDownload reports for this name and directory.
            intent.setDataAndType(Uri.fromFile(rxDownload!!.getRealFiles(fileName, downloadDir)[0]), "application/vnd.android.package-archive")
        }
        context?.startActivity(intent)
    }

    private fun isNetworkConnected(): Boolean {
        // Network type 0 is treated as no connection.
        return NetworkUtils.getNetworkType(context) != 0
    }

    private fun showDownloadDialog(isForceUpdate: Boolean){
        dialogFragment = CustomDialogFragment.Builder()
            .title("正在下载中")
            .showProgress(true)
            .positiveButton("取消更新"){
                // Cancelling stops the transfer; a forced update exits the app, otherwise the
                // listener is told there is no update.
                downloadDisposable?.dispose()
                if (isForceUpdate){
                    context?.let { AppManager.exitApp(it) }
                }else{
                    updateListener?.onNoUpdate()
                }
            }
            .fragment
        dialogFragment?.setCancelable(true)
        dialogFragment?.show((context as AppCompatActivity).supportFragmentManager, "download")
    }

    private fun notifyNoUpdate(){
        // Only checks started from settings report "no update" to the listener.
        if (fromSource== fromSettings){
            updateListener?.onNoUpdate()
        }
    }

    private fun showPermissionDialog(isForceUpdate: Boolean){
        val dialogFragment = CustomDialogFragment.Builder()
          .title("权限设置")
          .message("下载更新APP，需要您去设置里面打开此应用存储权限")
          .positiveButton("确定"){
              if (isForceUpdate){
                  context?.let { AppManager.exitApp(it) }
              }
            }
          .fragment
        if (isForceUpdate){
            // A forced-update permission dialog cannot be dismissed without tapping the button.
            dialogFragment.setCancelable(false)
        }
        dialogFragment.show((context as AppCompatActivity).supportFragmentManager, "permission")
    }

    private fun onDownloadError(){

    }

    fun hideLoading(){
        loadingDialog?.clearDialog()
    }

    /**
     * 取消此次请求和下载
     */
    fun cancelRequests(){
        // Each stream is disposed only if it exists and is still live, so calling this before any
        // request does nothing.
        if (checkDisposable!=null && !checkDisposable!!.isDisposed){
            checkDisposable?.dispose()
        }
        if (downloadDisposable!=null && !downloadDisposable!!.isDisposed){
            downloadDisposable?.dispose()
        }
    }

    fun setOnUpdateListener(mListener: UpdateListener){
        updateListener = mListener
    }

    fun showLoading(){
        // The LoadingDialog is created once; it is shown only when its dialog exists and is not
        // already showing, so repeated calls do not stack.
        if (loadingDialog==null) {
            context?.let { loadingDialog = LoadingDialog(it) }
        }
        if (loadingDialog?.dialog != null && !loadingDialog!!.dialog!!.isShowing){
            loadingDialog?.show()
        }
    }

    fun showUpdateDialog(isForceUpdate: Boolean, info: VersionResponse.VersionInfo){
        // The listener hears about the update before the dialog opens; versionCode is stored for
        // startDownload.
        updateListener?.onUpdateFound()
        versionCode = info.versionCode ?: ""
        val negativeText = if (isForceUpdate) "取消" else "稍后"
        val dialogFragment = CustomDialogFragment.Builder()
          .title(if (info.updateTitle.isNullOrBlank()) "发现新版本 V${info.versionCode}" else info.updateTitle)
          .moreMessage(info.updateContent)
          .positiveButton("更新"){
                startDownload(isForceUpdate)
            }
        // Only optional updates offer "ignore"; each toggle writes the flag immediately.
        if (!isForceUpdate){
            dialogFragment.checkBox("忽略此版本", CompoundButton.OnCheckedChangeListener { _, isChecked ->
                SPUtils.put(SPUtils.ignoreVersionKey, isChecked)
            })
        }
        dialogFragment.negativeButton (negativeText) {
                if (isForceUpdate){
                    context?.let { AppManager.exitApp(it) }
                }else{
                    // "Later" records this server version as seen, so an auto check will prompt
                    // again for it only on network type 1.
                    SPUtils.putString(SPUtils.versionKey, info.versionCode)
                    SPUtils.put(SPUtils.hasNewVersionKey, true)
                    notifyNoUpdate()
                }
            }
        val fragment = dialogFragment.fragment
        if (isForceUpdate){
            fragment.setCancelable(false)
        }
        fragment.show((context as AppCompatActivity).supportFragmentManager, "update")
    }

    fun startDefaultDownload(){
        startDownload(false)
    }

    fun handleVersionInfo(info: VersionResponse.VersionInfo, isShowLoadingDialog:Boolean){
        val serverVersion = info.versionCode
        val currentVersion = AppUtils.getVersionName(context!!)
        val updateType = info.updateType
        // Only updateType "2" counts as forced.
        val isForceUpdate = updateType != null && updateType.toInt() == 2
        val ignoreUpdate = SPUtils.getBoolean(SPUtils.ignoreVersionKey, false)!!
        if (AppUtils.hasNewVersion(currentVersion,serverVersion)){
            if (fromSource== fromAuto){
                // Auto checks never show forced updates; an optional one is shown if not ignored
                // and either the network type is 1 or the version differs from the saved one, e.g.
                // saved "1.2.0", server "1.3.0".
                if (!isForceUpdate&&!ignoreUpdate&&(NetworkUtils.getNetworkType(context)==1 || getSavedVersion() != serverVersion)){
                    showUpdateDialog(false, info)
                }
            }else if (fromSource== fromSettings){
                if (!isForceUpdate){
                    if (getSavedVersion()!=serverVersion){
                        saveVersion(serverVersion ?: "")
                        showUpdateDialog(false, info)
                    } else if (!ignoreUpdate) {
                        if (NetworkUtils.getNetworkType(context) == 1) {
                            showUpdateDialog(false, info)
                        }else{
                            updateListener?.onNoUpdate()
                        }
                    }else{
                        updateListener?.onNoUpdate()
                    }
                }else{
                    showUpdateDialog(isForceUpdate, info)
                }
            }else{
                // Other sources (startup, check) always show the dialog, passing the server's
                // forced flag.
                showUpdateDialog(isForceUpdate, info)
            }
        }else{
            // No newer version clears the flag; the "latest version" toast appears only when the
            // check was visible to the user.
            SPUtils.put(SPUtils.hasNewVersionKey, false)
            if (isShowLoadingDialog){
                context?.let { Toast.makeText(it,"目前是最新版本",Toast.LENGTH_SHORT).show() }
            }
        }
    }

    /**
     * isShowLoadingDialog 是否显示加载条
     */
    fun fetchVersionInfo(isShowLoadingDialog:Boolean){
        // When offline nothing is sent and no listener callback fires.
        if (isNetworkConnected()){
            if (isShowLoadingDialog){
                showLoading()
            }
            val params = mutableMapOf<String, String>()
            params.putAll(MyApp.requestSuffix)
            checkDisposable = Api.getApiService()
                    .version(params)
                    .subscribeOn(Schedulers.io())
                    .observeOn(AndroidSchedulers.mainThread())
                    .subscribe(Consumer {
                        // A null context skips all handling; a response without data only hides
                        // the loading dialog.
                        if (context!=null){
                            hideLoading()
                            val data = it.data
                            if (data != null) {
                                handleVersionInfo(data,isShowLoadingDialog)
                            }
                        }
                    }, Consumer {
                        if (context!=null){
                            hideLoading()
                            // On request failure only a settings-started check gets onNoUpdate.
                            notifyNoUpdate()
                        }
                    })
        }
    }

    interface UpdateListener{
        fun onNoUpdate()
        fun onUpdateFound()
    }

    /**
     * The from constants are the values of fromSource that handleVersionInfo and notifyNoUpdate
     * branch on; the download type constants choose the save directory, whether a progress dialog
     * is shown and whether the file is installed.
     */
    companion object {
        val normalUpdateType = "1"  //普通更新类型
        val forceUpdateType = "2"  //强制更新类型
        val fromAuto = 0
        val fromStartup = 1
        val fromCheck = 2
        val fromSettings = 3
        val downloadTypeNormal = 100
        val downloadTypeCamera = 101
        val downloadTypeShare = 102
        val downloadTypeSilent = 103
    }
}
