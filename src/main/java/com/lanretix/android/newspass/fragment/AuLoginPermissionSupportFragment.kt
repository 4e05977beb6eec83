/*
 * Base fragment that asks for the GET_ACCOUNTS permission and hands a grant to the subclass
 * through grantedPermission. showPermissionDialog chooses the path. If Android reports that a
 * rationale should be shown, an alert offers the app settings or a cancel. Otherwise a full-screen
 * confirm dialog's button starts the system request. onRequestPermissionsResult then either calls
 * grantedPermission or shows a not-granted toast.
 */
package com.lanretix.android.newspass.fragment

import android.Manifest
import android.app.Dialog
import android.content.pm.PackageManager
import android.view.View
import android.view.Window
import android.view.WindowManager
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import com.lanretix.android.newspass.R
import com.lanretix.android.newspass.util.openPermissionSetting

abstract class AuLoginPermissionSupportFragment: Fragment() {
    companion object {
        const val PERMISSION_REQUEST_CODE = 1
    }

    private fun showConfirmDialog(permission: String) {
        val dialog = Dialog(requireContext()).apply {
            // With both cancel paths off, the dialog's button is the only way to close it.
            setCanceledOnTouchOutside(false)
            setCancelable(false)
            window!!.setFlags(
                WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN
            )
            // Window.requestFeature must come before setContentView, because Android throws once
            // content has been added.
            window!!.requestFeature(Window.FEATURE_NO_TITLE)
            setContentView(R.layout.confirm_auid_permission)
            show()
        }
        // The button is looked up after setContentView has run, so the layout's views exist.
        dialog.findViewById<View>(R.id.button)?.setOnClickListener {
            requestPermissions(arrayOf(permission), PERMISSION_REQUEST_CODE)
            dialog.dismiss()
        }
    }

    protected fun showPermissionDialog() {
        val permission = Manifest.permission.GET_ACCOUNTS
        // Android returns true here after an earlier denial, so this branch points the user to the
        // settings screen.
        if (shouldShowRequestPermissionRationale(permission)) {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.auid_permission_suppressed_dialog_content)
                .setPositiveButton(R.string.open_menu) { _, _ ->
                    requireContext().openPermissionSetting()
                }
                .setNegativeButton(R.string.cancel_button) { _, _ ->
                    Toast.makeText(context, R.string.auid_permission_not_granted, Toast.LENGTH_SHORT).show()
                }
                .show()
        } else {
            showConfirmDialog(permission)
        }
    }

    override fun onRequestPermissionsResult(requestCode: Int, permissions: Array<String>, grantResults: IntArray) {
        // grantResults can be empty when the request is interrupted. Only the first entry is
        // checked because a single permission is requested.
        if (grantResults.isNotEmpty() && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
            grantedPermission()
        } else {
            Toast.makeText(context, R.string.auid_permission_not_granted, Toast.LENGTH_SHORT).show()
        }
    }

    abstract fun grantedPermission()
}
