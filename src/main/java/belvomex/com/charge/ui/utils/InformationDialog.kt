/*
 * Builds the dialog's view from the arguments that newInstance stores, so the text comes back when
 * the fragment is recreated. The OK listener is held only in a field and is set after creation.
 */
package belvomex.com.charge.ui.utils

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment

import belvomex.com.charge.databinding.DialogInformationBinding

/**
 * A title, a text and an OK button; OK runs the listener given, then closes the dialog.
 */
class InformationDialog : DialogFragment() {

    /**
     * Null until setOnClickListener is called; OK then just closes the dialog.
     */
    private var listener: (() -> Unit)? = null

    companion object {
        private const val TITLE = "title"
        private const val TEXT = "text"

        /**
         * Title and text travel in the arguments; requireArguments in onCreateView throws for an
         * instance not made here.
         */
        fun newInstance(title: String, text: String) = InformationDialog().apply {
            arguments = bundleOf(TITLE to title, TEXT to text)
        }
    }

    fun setOnClickListener(listener: () -> Unit) {
        this.listener = listener
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val binding = DialogInformationBinding.inflate(inflater, container, false)
        binding.dialogTitle.text = requireArguments().getString(TITLE)
        binding.informationDescriptionText.text = requireArguments().getString(TEXT)
        binding.btnDialogOkApprover.setOnClickListener {
            // Runs before dismiss, while the dialog is still shown.
            listener?.invoke()
            dismiss()
        }
        return binding.root
    }
}
