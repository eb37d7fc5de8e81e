/*
 * Shows a fingerprint prompt inside a MaterialDialog and drives Reprint authentication, forwarding
 * outcomes to one FingerprintRecognizedListener. newInstance puts the title and button text in the
 * arguments, and onCreateDialog reads them, falls back to string resources and binds the icon and
 * status views. onResume starts authentication, and Reprint then calls onSuccess or onFailure,
 * which switch the icon and text between success, error and hint states using delayed posts on
 * those views. Success notifies the listener and dismisses after 1300 ms, while user cancellation
 * or an error code equal to UNKNOWN's ordinal reports onCancel.
 */
package com.obledor.android.core.utils.biometrics

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.view.View
import android.widget.ImageView
import android.widget.TextView

import androidx.core.content.ContextCompat
import androidx.fragment.app.DialogFragment

import com.afollestad.materialdialogs.MaterialDialog
import com.afollestad.materialdialogs.WhichButton
import com.afollestad.materialdialogs.actions.setActionButtonEnabled
import com.afollestad.materialdialogs.customview.customView
import com.obledor.android.core.R
import com.github.ajalt.reprint.core.AuthenticationFailureReason
import com.github.ajalt.reprint.core.AuthenticationListener
import com.github.ajalt.reprint.core.Reprint

/**
 * Material design "Fingerprint Access" dialog fragment.
 */
@Deprecated("")
class FingerprintDialog : DialogFragment(), AuthenticationListener {
    /**
     * Bound in onCreateDialog; the callbacks dereference it with !!, so they must not run before
     * the dialog is created.
     */
    private var icon: ImageView? = null
    private var statusText: TextView? = null
    private var title: String? = null
    private var negativeButtonText: String? = null
    /**
     * Holds a single listener; a later add call replaces it.
     */
    private var recognizedListener: FingerprintRecognizedListener? = null
    /**
     * Latest module tag from Reprint, passed along when the user cancels.
     */
    private var lastModuleTag = 0

    @Override
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Missing arguments or null values fall back below, e.g. newInstance(null, null) shows the
        // fingerprint_sign_in title and the platform "Cancel" text.
        val args: Bundle? = getArguments()
        if (args != null) {
            title = args.getString(ARGS_TITLE)
            negativeButtonText = args.getString(ARGS_NEGATIVE_BUTTON_TEXT)
        }
        if (title == null) title = requireContext().getString(R.string.fingerprint_sign_in)
        if (negativeButtonText == null) negativeButtonText = requireContext().getString(android.R.string.cancel)
        // The cancel action uses the positive slot, and noAutoDismiss keeps it from closing the
        // dialog directly; it calls cancel(), which the DialogFragment routes to onCancel.
        val dialog = MaterialDialog(requireActivity())
            .customView(R.layout.fingerprint_dialog_container)
            .positiveButton(null, negativeButtonText) { materialDialog -> materialDialog.cancel() }
            .noAutoDismiss()
        dialog.setTitle(title)
        val dialogRoot: View = dialog.view
        icon = dialogRoot.findViewById<View>(R.id.fingerprint_icon) as ImageView
        statusText = dialogRoot.findViewById<View>(R.id.fingerprint_status) as TextView
        return dialog
    }

    @Override
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        // Stops the Reprint session so that no success or failure callback arrives after the user
        // has cancelled.
        Reprint.cancelAuthentication()
        if (recognizedListener != null) {
            recognizedListener!!.onCancel(
                AuthenticationFailureReason.UNKNOWN, false,
                getResources().getString(R.string.fingerprint_error_canceled), lastModuleTag,
                "6".toInt()
            )
        }
    }

    /**
     * Sets the fingerprint recognized usage listener.
     *
     * @param fingerprintRecognizedListener listener
     * @return `this`, fluent interface
     */
    fun addFingerprintRecognizedListener(fingerprintRecognizedListener: FingerprintRecognizedListener?): FingerprintDialog {
        // Passing null clears the listener, and the null checks elsewhere then skip every
        // notification.
        recognizedListener = fingerprintRecognizedListener
        return this
    }

    @Override
    override fun onResume() {
        super.onResume()
        // Restarts authentication on every resume, with this fragment as the callback target.
        Reprint.authenticate(this)
    }

    @Override
    override fun onSuccess(moduleTag: Int) {
        lastModuleTag = moduleTag
        val dialog = getDialog() as MaterialDialog

        // Both buttons are disabled so the user cannot cancel during the 1300 ms before dismissal.
        dialog.setActionButtonEnabled(WhichButton.POSITIVE, false)
        dialog.setActionButtonEnabled(WhichButton.NEGATIVE, false)

        // Drops any pending hint reset from an earlier failure, which would otherwise overwrite
        // the success text.
        statusText!!.removeCallbacks(mResetErrorTextRunnable)
        icon!!.setImageResource(R.drawable.ic_fingerprint_success)
        statusText!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.success))
        statusText!!.setText(getResources().getString(R.string.fingerprint_success))
        // Posted on the icon, so the delayed call runs on the main thread; a null
        // recognizedListener is skipped.
        icon!!.postDelayed({ notifySuccessAndDismiss(this@FingerprintDialog) }, 1300)
    }

    @Override
    override fun onFailure(
        failureReason: AuthenticationFailureReason, fatal: Boolean, errorMessage: CharSequence, moduleTag: Int,
        errorCode: Int
    ) {
        lastModuleTag = moduleTag
        // Skips the UI update when the fragment is no longer attached to an activity.
        if (getActivity() == null) return
        icon!!.setImageResource(R.drawable.ic_fingerprint_error)
        statusText!!.setText(getResources().getString(R.string.fingerprint_notRecognized))
        statusText!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.error))
        // Removing before posting restarts the 1600 ms window on repeated failures instead of
        // queueing several resets.
        statusText!!.removeCallbacks(mResetErrorTextRunnable)
        statusText!!.postDelayed(mResetErrorTextRunnable, 1600)

        if (recognizedListener != null) {
            // Every failure is reported; only an errorCode equal to UNKNOWN's ordinal also cancels
            // and closes the dialog, while other codes leave it open.
            recognizedListener!!.onFailure()
            // cancel
            if (errorCode == AuthenticationFailureReason.UNKNOWN.ordinal) {
                recognizedListener!!.onCancel(failureReason, fatal, errorMessage, moduleTag, errorCode)
                // Allows dismissal even after the host has saved its state.
                dismissAllowingStateLoss()
            }
        }
    }

    /**
     * A single shared instance, so removeCallbacks matches the runnable posted earlier.
     */
    var mResetErrorTextRunnable: Runnable = Runnable { showHintState() }

    private fun showHintState() {
        // This runs delayed and may fire after the fragment has detached.
        if (getActivity() == null) return
        statusText!!.setTextColor(ContextCompat.getColor(requireActivity(), R.color.hint))
        statusText!!.setText(getResources().getString(R.string.fingerprint_hint))
        icon!!.setImageResource(R.drawable.ic_fp_40px)
    }

    private fun notifySuccessAndDismiss(fingerprintDialog: FingerprintDialog) {
        // A null listener is skipped, but the dialog is still dismissed.
        fingerprintDialog.recognizedListener?.onSuccess()
        fingerprintDialog.dismissAllowingStateLoss()
    }

    companion object {
        private const val ARGS_TITLE = "fingerprintTitle"
        private const val ARGS_NEGATIVE_BUTTON_TEXT = "fingerprintNegativeButtonText"

        @JvmStatic
        fun newInstance(title: String?, negativeButtonText: String?): FingerprintDialog {
            val args = Bundle()
            args.putString(ARGS_TITLE, title)
            args.putString(ARGS_NEGATIVE_BUTTON_TEXT, negativeButtonText)
            val fingerprintDialog = FingerprintDialog()
            fingerprintDialog.setArguments(args)
            return fingerprintDialog
        }
    }
}
