/*
 * Shows a non-cancelable dialog that asks for a numeric PIN and passes the entered text to an
 * optional callback when confirmed. onCreateView inflates the layout through data binding and
 * makes the window transparent and titleless; onViewCreated then wires the buttons and keys, so it
 * relies on binding already being set. Confirming logs an analytics event, invokes the callback
 * and dismisses; cancel and back only dismiss.
 */
package belvomex.com.charge.ui.login.dialogs

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.text.method.DigitsKeyListener
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.Window
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.DialogFragment
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.databinding.DialogApproverModeBinding
import belvomex.com.charge.ui.di.analytics.interfaces.IAnalyticService
import belvomex.com.charge.utils.showSoftKeyboard
import javax.inject.Inject

@AndroidEntryPoint
class ApprovedModeDialog(private var listener: ((pin: String) -> Unit)? = null) :
    Hilt_ApprovedModeDialog() {

    @Inject
    lateinit var analyticService: IAnalyticService

    private lateinit var binding: DialogApproverModeBinding

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        binding = DataBindingUtil.inflate<DialogApproverModeBinding>(
            layoutInflater,
            R.layout.dialog_approver_mode,
            container,
            false
        )
        dialog?.window?.also {
            it.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
            // Window features must be requested before the dialog's content is set, which is why
            // this happens in onCreateView.
            it.requestFeature(Window.FEATURE_NO_TITLE)
        }
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            btnDialogCancelApprover.setOnClickListener { dismiss() }
            btnDialogOkApprover.setOnClickListener {
                analyticService.logEvent("waiting_for_approval")
                // The text is passed as-is, so it may be empty.
                listener?.invoke(pinEditText.text.toString())
                dismiss()
            }
            lifecycleOwner = this@ApprovedModeDialog
            // Blocks the default back and outside-touch cancel; handleOnBackPress then restores
            // dismissal on the back key only.
            setCancelable(false)
            handleOnBackPress()
            pinEditText.apply {
                // Only the digits 0 to 9 can be typed.
                this.keyListener = DigitsKeyListener.getInstance("0123456789")
                requestFocus()
                this@ApprovedModeDialog.showSoftKeyboard(pinEditText)
            }

        }
    }

    private fun handleOnBackPress() {
        dialog?.setOnKeyListener { _, keyCode, _ ->
            if (keyCode == KeyEvent.KEYCODE_BACK) dismiss()

            // Returning false means the key event is not consumed here.
            return@setOnKeyListener false
        }

    }


}
