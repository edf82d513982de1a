package com.elrazo.partner.base

import android.content.pm.PackageManager
import androidx.core.content.ContextCompat

/**
 * 描述: 需要动态权限的 Fragment。checkPermissions 申请尚未获得的权限，全部获得后调用 onPermissionsGranted；
 * 有被拒绝的权限时提示 rationales。
 */
abstract class PermissionsFragment<M : MvpView, T : BasePresenter<M>> : BaseFragment<M, T>() {

    private var rationales: Array<String> = arrayOf()

    fun checkPermissions(permissions: Array<String>, rationales: Array<String>) {
        this.rationales = rationales
        val denied = permissions.filter {
            ContextCompat.checkSelfPermission(requireContext(), it) != PackageManager.PERMISSION_GRANTED
        }
        if (denied.isEmpty()) {
            onPermissionsGranted()
        } else {
            @Suppress("DEPRECATION")
            requestPermissions(denied.toTypedArray(), REQUEST_PERMISSIONS)
        }
    }

    @Suppress("DEPRECATION")
    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<out String>, grantResults: IntArray) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults)
        if (requestCode != REQUEST_PERMISSIONS) {
            return
        }
        if (grantResults.isNotEmpty() && grantResults.all { it == PackageManager.PERMISSION_GRANTED }) {
            onPermissionsGranted()
        } else {
            showToast(rationales.joinToString("\n"))
        }
    }

    /**
     * 申请的权限全部获得后调用
     */
    open fun onPermissionsGranted() {}

    companion object {
        private const val REQUEST_PERMISSIONS = 0x3E9
    }
}
