/*
 * Shows a two-button alert dialog whose title, message and button labels are stored in the
 * fragment's arguments bundle, and reports button taps to a DialogListener. Callers go through
 * show, which builds the fragment with newInstance, attaches the listener and adds it to the
 * activity's fragment manager. The listener is kept only in a field, not in the bundle, so an
 * instance the system recreates has no listener and its buttons only close the dialog.
 */
package com.lanretix.android.newspass.fragment.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import java.util.EventListener

class CommonDialogFragment : DialogFragment() {
    /**
     * Set only through setListener; while it is null, both buttons just dismiss the dialog.
     */
    private var dialogListener: DialogListener? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The four strings come back from the arguments written in newInstance, so they are still
        // present when the fragment is rebuilt from saved state.
        val title = arguments?.getString(ARGS_TITLE)
        val message = arguments?.getString(ARGS_MESSAGE)
        val positive = arguments?.getString(ARGS_POSITIVE)
        val negative = arguments?.getString(ARGS_NEGATIVE)
        return AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setPositiveButton(positive) { dialog, _ ->
                dialogListener?.onPositiveClick()
                // The listener runs before dismiss, so it sees the dialog still attached.
                dismiss()
            }
            .setNegativeButton(negative) { dialog, _ ->
                dialogListener?.onNegativeClick()
                dismiss()
            }
            .create()
    }

    fun setListener(listener: DialogListener) {
        this.dialogListener = listener
    }

    interface DialogListener : EventListener {
        fun onPositiveClick()
        fun onNegativeClick()
    }

    companion object {
        private const val ARGS_TITLE = "title"
        private const val ARGS_MESSAGE = "message"
        private const val ARGS_POSITIVE = "positive"
        private const val ARGS_NEGATIVE = "negative"

        @JvmStatic
        fun show(activity: FragmentActivity, listener: DialogListener, title: String?, message: String?,
                 positive: String?, negative: String?): Boolean {
            val dialog = newInstance(title, message, positive, negative)
            dialog.setListener(listener)
            // Every call uses the same fixed tag.
            dialog.show(
                activity.supportFragmentManager,
                "com.lanretix.android.newspass.fragment.dialog.CommonDialogFragment"
            )
            // Always returns true.
            return true
        }

        private fun newInstance(title: String?, message: String?,
                                positive: String?, negative: String?): CommonDialogFragment {
            return CommonDialogFragment().apply {
                // Written into arguments rather than fields so the framework keeps them with the
                // fragment's saved state.
                arguments = Bundle().apply {
                    putString(ARGS_TITLE, title)
                    putString(ARGS_MESSAGE, message)
                    putString(ARGS_POSITIVE, positive)
                    putString(ARGS_NEGATIVE, negative)
                }
            }
        }

    }
}
