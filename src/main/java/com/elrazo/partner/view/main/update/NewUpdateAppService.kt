/*
 * Downloads an update APK or other file through RxDownload after asking for storage permission,
 * then installs the APK through an ACTION_VIEW intent. Progress, failure and completion go to a
 * caller Handler as Message.what 0 (arg1 holds the percent), 1 and 2. downloadApk resumes an
 * interrupted download with OkHttp and a Range header. It writes into the same savePath/fileName
 * file from the byte count recorded earlier. So it depends on a prior startUpdate having set the
 * handler, fileName and sizes. Call a constructor, then startUpdate, then downloadApk only to
 * resume.
 */
package com.elrazo.partner.view.main.update

import android.Manifest
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.os.Build
import android.os.Environment
import android.os.Handler
import android.os.Message
import android.text.TextUtils
import android.widget.Toast

import androidx.appcompat.app.AppCompatActivity
import androidx.core.content.FileProvider

import com.chinapnr.android.realmefaceauthsdk.utils.FileTools
import com.elrazo.partner.appl.MyApp
import com.elrazo.partner.base.BaseActivity
import com.elrazo.partner.utils.LogUtils
import com.elrazo.partner.widgets.CustomDialogFragment
import com.tbruyelle.rxpermissions2.RxPermissions

import io.reactivex.Observer
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.disposables.Disposable
import io.reactivex.schedulers.Schedulers

import java.io.File
import java.io.IOException
import java.io.InputStream
import java.io.RandomAccessFile

import okhttp3.Call
import okhttp3.Callback
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.Response

import zlc.season.rxdownload2.RxDownload
import zlc.season.rxdownload2.entity.DownloadStatus

/**
 * One instance carries the state of one download: where it saves, under what name, and how many
 * bytes have arrived.
 */
class NewUpdateAppService {
    private var context: Context? = null
    private var disposable: Disposable? = null
    private var rxDownload: RxDownload? = null
    private var handler: Handler? = null
    /**
     * Reset only by startDownload, so downloadApk's retries share one budget per startUpdate.
     */
    private var retryCount: Int = 0
    /**
     * Written by onNext (only for typeDownloadDefault) and by downloadApk's write loop; it is the
     * resume offset for the Range header.
     */
    private var downloadedSize:Long = 0
    private var totalSize:Long = 0
    private var from: Int = 0
    private var downloadUrl: String? = null
    private var fileName: String? = null
    private var version: String = ""
    private var savePath: String? = null
    /**
     * Selects the target directory in init, whether onNext reports progress, and whether
     * onComplete installs.
     */
    private var downloadType:Int = 0

    companion object {
        val typeNormal = 100 // 保存到download目录，下载完成后提示
        val typeCamera = 101 // 保存到相机的目录
        val typeDownloadDefault = 102 // 保存到download目录，下载完成后安装
        val typeDownloadAlt = 103 // 保存到download目录，下载完成后安装
    }

    /**
     * Uses an empty download URL and the install-after-download type.
     */
    constructor(context: Context, from: Int) {
        init(context, from, "", typeDownloadDefault)
    }

    constructor(context: Context, downloadUrl: String, downLoadType: Int) {
        init(context, 0, downloadUrl, downLoadType)
    }

    private fun init(context: Context, from: Int, downloadUrl: String, downLoadType: Int) {
        this.from = from
        this.context = context
        this.downloadUrl = downloadUrl
        this.downloadType = downLoadType
        // For any other type savePath stays null.
        if (downLoadType == typeDownloadDefault || downLoadType == typeDownloadAlt
                || downLoadType == typeNormal) {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).path
        } else if (downLoadType == typeCamera) {
            savePath = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DCIM).path + "/Camera"
        }
        rxDownload = RxDownload.getInstance()
    }

    /**
     * Opens the downloaded APK in the system installer; NEW_TASK is added only for
     * typeDownloadDefault.
     */
    private fun install() {
        val intent = Intent(Intent.ACTION_VIEW)
        if (downloadType == typeDownloadDefault ) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        }
        val apkUrl = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            intent.addFlags(Intent.FLAG_GRANT_READ_URI_PERMISSION)
            val apkFile = File(savePath, fileName!!)
            //参数一 ：上下文
            //参数二： 在AndroidManifest中的android：authorities值
            //参数三：  共享的文件
            val packageNameName = MyApp.mContext.packageName
            FileProvider.getUriForFile(MyApp.mContext, "$packageNameName.fileProvider", apkFile)
        } else {
            val downLoadFileList = rxDownload!!.getRealFiles(fileName, savePath)
            Uri.fromFile(downLoadFileList[0])
        }
        intent.setDataAndType(apkUrl, "application/vnd.android.package-archive")
        context?.startActivity(intent)
    }

    private fun showPermissionDialog(isForceUpdate: Boolean) {
        val builder = CustomDialogFragment.Builder()
        builder.title("权限设置")
                .message("下载更新APP，需要您打开此应用存储权限")
                .positiveButton("确定") {
                    if (isForceUpdate) { context }
                }
        val dialog = builder.fragment
        // For a forced update the dialog cannot be dismissed with back or an outside tap.
        if (isForceUpdate) {
            dialog.isCancelable = false
        }
        // The context must be an AppCompatActivity or this cast throws ClassCastException.
        dialog.show((context as AppCompatActivity).supportFragmentManager, "permission")
    }

    /**
     * Returns true only when the path names an existing regular file and the delete succeeds; a
     * directory or a missing path returns false.
     */
    fun deleteSingleFile(filePath: String?): Boolean {
        val file = File(filePath)
        // 如果文件路径所对应的文件存在，并且是一个文件，则直接删除
        if (file.exists() && file.isFile) {
            if (file.delete()) {
                LogUtils.log("--Method--", "Copy_Delete.deleteSingleFile: 删除单个文件" + filePath
                        + "成功！")
                return true
            } else {
                LogUtils.log("删除单个文件", filePath + "失败！")
                return false
            }
        } else {
            LogUtils.log("删除单个文件失败：", filePath + "不存在！")
            return false
        }
    }

    private fun startDownload(isForceUpdate: Boolean, version: String) {
        this.version = version
        retryCount = 0
        // For example, version "1.2.0" gives "Captain_1.2.0.apk"; an empty version always reuses
        // "Captain.apk".
        fileName = if (TextUtils.isEmpty(version)) {
            "Captain.apk"
        } else {
            "Captain_" + this.version + ".apk"
        }
        // The context must be a BaseActivity for RxPermissions; a denial shows the dialog, and the
        // thrown exception ends the chain in onError.
        RxPermissions((context as BaseActivity<*, *>?)!!).request(Manifest.permission.WRITE_EXTERNAL_STORAGE)
                .doOnNext { t ->
                    if (!t) {
                        showPermissionDialog(isForceUpdate)
                        throw RuntimeException("no permission")
                    }
                }
                .observeOn(Schedulers.io())
                .compose(rxDownload!!.transform(downloadUrl!!, fileName!!, savePath))
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(object : Observer<DownloadStatus> {
                    override fun onSubscribe(d: Disposable) {
                        disposable = d
                    }

                    override fun onError(e: Throwable) {
                        // Removes the partial file. A permission denial also lands here, so it too
                        // deletes, toasts and sends what=1.
                        deleteSingleFile(File(savePath, fileName).path)
                        Toast.makeText(context, "下载失败，请重新下载", Toast.LENGTH_SHORT).show()
                        val message = Message()
                        message.what = 1
                        handler?.sendMessage(message)
                    }

                    override fun onNext(t: DownloadStatus) {
                        if(downloadType == typeDownloadDefault ){
                            val _totalSize = t.totalSize
                            val _downLoadedSize = t.downloadSize
                            totalSize = _totalSize
                            downloadedSize = _downLoadedSize
                            val message = Message()
                            message.what = 0
                            // For example, 5,000,000 of 20,000,000 bytes gives 25. If both are 0
                            // the float result is NaN, which toInt turns into 0.
                            message.arg1 = (_downLoadedSize.toFloat() / _totalSize * 100).toInt()
                            handler?.sendMessage(message)
                        }
                    }

                    override fun onComplete() {
                        // Both install types install, then send what=2; the other types only show
                        // a success Toast.
                        if(downloadType == typeDownloadDefault || downloadType == typeDownloadAlt){
                            install()
                            val message = Message()
                            message.what = 2
                            handler?.sendMessage(message)
                        } else {
                            Toast.makeText(context, "下载成功", Toast.LENGTH_SHORT).show()
                        }
                    }
                })
    }

    /**
     * The handler must be set before startDownload, because every progress, error and finish
     * message goes through it.
     */
    fun startUpdate(isForceUpdate: Boolean, handler: Handler, version: String) {
        this.handler = handler
        startDownload(isForceUpdate, version)
    }

    /**
     * 从已下载的位置续传安装包，完成后安装
     */
    fun downloadApk(downloadUrl: String) {
        val okHttpClient = OkHttpClient()
        val request = Request.Builder()
                .url(downloadUrl)
                .addHeader("RANGE", "bytes=$downloadedSize-$totalSize")
                .build()
        okHttpClient.newCall(request).enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                // Retries while retryCount is 0, 1 or 2, which allows at most three extra
                // requests; the new request is enqueued before the counter rises.
                if (retryCount <= 2) {
                    downloadApk(downloadUrl)
                    retryCount++
                }
            }

            override fun onResponse(call: Call, response: Response) {
                if (response.body() == null || !response.isSuccessful
                        || (response.code() != 206 && downloadedSize > 0)) {
                    response.close()
                    if (retryCount <= 2) {
                        downloadApk(downloadUrl)
                        retryCount++
                    }
                    return
                }
                var inputStream: InputStream? = null
                val buffer = ByteArray(1024 * 2)
                var len = 0
                var randomAccessFile: RandomAccessFile? = null
                try {
                    inputStream = response.body()?.byteStream()
                    //随机访问文件，可以指定断点续传的起始位置
                    randomAccessFile = RandomAccessFile(File(savePath, fileName), "rwd")
                    // Writing starts right after the bytes already on disk, so earlier content is
                    // kept.
                    randomAccessFile?.seek(downloadedSize)
                    val total = totalSize
                    var progress = downloadedSize
                    while (inputStream!!.read(buffer).also { len = it } != -1) {
                        randomAccessFile?.write(buffer, 0, len)
                        progress += len.toLong()
                        // Saved each chunk, so a retry after an exception resumes from the last
                        // byte written.
                        downloadedSize = progress
                        val message = Message()
                        message.what = 0
                        // Example: 15,000 of 20,000 bytes gives 75; with totalSize 0 the division
                        // gives Infinity and toInt returns Int.MAX_VALUE.
                        message.arg1 = ((progress * 1.0f / total) * 100).toInt()
                        handler?.sendMessage(message)
                    }
                    // Runs on OkHttp's callback thread, not the main thread. Unlike onComplete, no
                    // what=2 message is sent.
                    install()
                } catch (e: Exception) {
                    e.printStackTrace()
                    if (retryCount <= 2) {
                        downloadApk(downloadUrl)
                        retryCount++
                    }
                } finally {
                    try {
                        inputStream?.close()
                        randomAccessFile?.close()
                    } catch (e: Exception) {
                        e.printStackTrace()
                    }
                }
            }
        })
    }

    /**
     * 删除文件或目录
     */
    fun deleteFile(delFile: String): Boolean {
        // A regular file goes to deleteSingleFile and a directory to FileTools.deleteDir; a
        // missing path returns false.
        val file = File(delFile)
        if (!file.exists()) {
            LogUtils.log("删除文件失败:", delFile + "不存在！")
            return false
        } else {
            if (file.isFile) {
                return deleteSingleFile(delFile)
            } else {
                return FileTools.deleteDir(delFile)
            }
        }
    }

}
