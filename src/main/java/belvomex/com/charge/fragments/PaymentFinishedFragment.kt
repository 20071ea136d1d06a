/*
 * Shows the outcome of a card charge, success or decline, from the fragment's arguments and lets
 * the user email a receipt for the matching charge. onCreateView inflates a data-bound layout tied
 * to the activity-scoped ChargeViewModel. onViewCreated then fills the views, wires the buttons
 * and registers a back handler, all of which need that binding. Back, Done and a finished receipt
 * send each pop the back stack twice. A receipt send fetches charges from StripeManager, picks
 * one, then asks for an address in an Anko dialog.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import com.melvinia.beacon.internal.presentation.extensions.isNotNullOrEmpty
import com.orhanobut.hawk.Hawk
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.Charge
import belvomex.com.charge.databinding.FragmentPaymentFinishedBinding
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.isEmailValid
import org.jetbrains.anko.alert
import org.jetbrains.anko.customView
import org.jetbrains.anko.design.textInputLayout
import org.jetbrains.anko.editText

class PaymentFinishedFragment : Fragment() {

    private lateinit var binding: FragmentPaymentFinishedBinding

    var amount: String = ""
    var card: String = ""
    var email: String = ""
    var date: String = ""

    private val viewModel: ChargeViewModel by activityViewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // The binding must exist before onViewCreated reads it. attachToRoot is false because the
        // fragment manager attaches the returned root itself.
        binding =
            DataBindingUtil.inflate(layoutInflater, R.layout.fragment_payment_finished, container, false)
        Hawk.init(requireContext()).build()
        binding.viewModel = viewModel
        // Using viewLifecycleOwner stops layout-bound LiveData from updating views after this
        // fragment's view is destroyed.
        binding.lifecycleOwner = viewLifecycleOwner
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Payment Finished")
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        getExtras()
        initListeners()
        onBackButtonPressed()
    }

    private fun onBackButtonPressed() {
        // Tied to viewLifecycleOwner, so it is removed with the view. It is enabled from the
        // start, so it takes every back press while this screen shows.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object :
            OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                fragmentManager?.popBackStack()
                fragmentManager?.popBackStack()
            }

        })
    }

    private fun getExtras() {
        if (arguments?.getBoolean("IS_CARD_ENTRY") == true) {
            binding.customerDetailsView.visibility = View.VISIBLE
        }
        // A missing ERROR becomes the string "null" through toString on null, which picks the
        // success branch. Any other value, even an empty one, shows the failure image with that
        // text as the decline message.
        if (arguments?.getString("ERROR").toString() == "null") {
            binding.backgroundPaymentImageView.setBackgroundResource(R.drawable.ic_payment_success)
            binding.declinedMessageTextView.visibility = View.GONE
            binding.sendReceiptButton.visibility = View.VISIBLE
        } else {
            binding.backgroundPaymentImageView.setBackgroundResource(R.drawable.ic_payment_failure)
            binding.declinedMessageTextView.visibility = View.VISIBLE
            binding.declinedMessageTextView.text = arguments?.getString("ERROR").toString()
            binding.sendReceiptButton.visibility = View.GONE
        }
        // The arguments are read with toString, so a missing AMOUNT or DATE shows as the text
        // "null".
        binding.totalAmountTextView.text = arguments?.getString("AMOUNT").toString()
        binding.dateTextView.text = arguments?.getString("DATE").toString()
        binding.emailTextView.text = "-"
        // The text starts as "-". When EMAIL is present, the first test already holds, so its text
        // replaces the dash.
        if (arguments?.getString("EMAIL").toString() != "null" || arguments?.getString("EMAIL").isNotNullOrEmpty()) {
            binding.emailTextView.text = arguments?.getString("EMAIL").toString()
        }
        binding.cardNumberTextView.text = "-"
        if (arguments?.getString("CARD").toString() != "null" || arguments?.getString("CARD").isNotNullOrEmpty()) {
            binding.cardNumberTextView.text = arguments?.getString("CARD").toString()
        }
        // The currency symbol comes from the shared view model, not from the arguments.
        binding.currencyTextView.text = viewModel.currencySymbol
    }

    private fun initListeners() {
        binding.sendReceiptButton.setOnClickListener {
            // The receipt is for the charge of the payment just made (PAYMENT_INTENT); screens that
            // hand on no payment intent take the account's newest charge.
            val paymentIntent = arguments?.getString("PAYMENT_INTENT")
            // The first callback gets the charge list and the second handles failure. If no charge
            // matches, firstOrNull gives null and nothing happens: no dialog and no toast.
            StripeManager.getInstance().charges({ charges ->
                charges.firstOrNull { paymentIntent == null || it.paymentIntent == paymentIntent }?.let { sendReceipt(it) }
            }, {
                // The toast shows only while the fragment is still attached to a context.
                context?.run { Toast.makeText(this, getString(R.string.ErrorReceipt), Toast.LENGTH_SHORT).show() }
            })
        }

        binding.doneButton.setOnClickListener {
            fragmentManager?.popBackStack()
            fragmentManager?.popBackStack()
        }
    }

    fun sendReceipt(charge: Charge) {
        // This placeholder is swapped for the field built inside the dialog. The confirm lambda
        // reads whatever field this var holds when it is clicked.
        var emailInput = EditText(context)
        context?.alert(getString(R.string.send_receipt), "") {
            customView {
                textInputLayout {
                    emailInput = editText {
                        hint = resources.getString(R.string.please_type_in_the_email_address)
                    }
                }

                positiveButton(getString(R.string.Confirm)) {
                    val emailAddress = emailInput.text.toString().replace(" ", "").lowercase()
                    if (isEmailValid(emailAddress)) {
                        // Both outcomes show a toast and then pop twice, so the screen closes
                        // whether or not the send worked.
                        StripeManager.getInstance().sendReceipt(charge.chargeId, emailAddress) { sendSuccess ->
                            if (sendSuccess) {
                                context?.run {
                                    Toast.makeText(this, getString(R.string.sent_receipt), Toast.LENGTH_SHORT).show()
                                }
                                fragmentManager?.popBackStack()
                                fragmentManager?.popBackStack()
                            } else {
                                context?.run {
                                    Toast.makeText(this, getString(R.string.ErrorReceipt), Toast.LENGTH_SHORT).show()
                                }
                                fragmentManager?.popBackStack()
                                fragmentManager?.popBackStack()
                            }
                        }
                    } else {
                        context?.run {
                            Toast.makeText(this, getString(R.string.error_email), Toast.LENGTH_SHORT).show()
                        }

                        // An invalid address opens a fresh dialog for the same charge. This
                        // repeats until the address is valid or the user cancels, and the typed
                        // text is not carried over.
                        sendReceipt(charge)
                    }
                }
                // Cancel only closes the dialog and leaves this screen in place.
                negativeButton(getString(R.string.Cancel)) { }
            }
        }?.show()
    }
}
