/*
 * Shows a confirmation screen for charging a saved customer, then runs the charge. onResume reads
 * the customer, amount, description, optional plan and payment method from the arguments and fills
 * the views. The options-menu action then takes one of two paths. With a plan it creates a
 * subscription. Without one it charges the customer's default payment method; if Stripe needs a
 * further step, the SDK takes over and onActivityResult finishes the charge. isFrag, the loading
 * overlay's visibility, confirmPaymentTest and stripe are shared between these callbacks, and
 * every success path ends in confirmInUI.
 */
package belvomex.com.charge.fragments.customers

import android.animation.Animator
import android.content.Intent
import android.os.Bundle
import android.util.Log
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.Toast

import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment

import com.stripe.android.ApiResultCallback
import com.stripe.android.PaymentAuthConfig
import com.stripe.android.PaymentConfiguration
import com.stripe.android.PaymentIntentResult
import com.stripe.android.Stripe
import com.stripe.android.model.StripeIntent

import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.database.PrefsModels
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.ConfirmPayment
import belvomex.com.charge.data.repositories.network.api.dto.Plan
import belvomex.com.charge.data.repositories.network.api.dto.customers.DefaultPaymentMethod
import belvomex.com.charge.data.repositories.network.api.dto.customers.LocalCustomer
import belvomex.com.charge.databinding.FragmentCustomerConfirmationBinding
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.convertStringAmountToLong

import java.util.Currency

import org.jetbrains.anko.internals.AnkoInternals

class CustomerConfirmationFragment : Fragment() {

    /**
     * Inflated in onCreateView and used by every other method, so no method may run before
     * onCreateView.
     */
    private lateinit var binding: FragmentCustomerConfirmationBinding
    /**
     * Filled in onResume by a non-null cast, so a missing "CUSTOMER" argument throws there.
     */
    lateinit var customer: LocalCustomer
    private var amountStr: String? = null
    private var description: String? = null
    /**
     * True between onResume and onPause; confirmInUI and the charge error callback skip view
     * updates when it is false.
     */
    private var isFrag = true
    /**
     * A non-null plan selects the subscription path; null selects the one-off card charge.
     */
    private var plan: Plan? = null
    var paymentMethod: DefaultPaymentMethod? = null

    /**
     * Set in the charge callback before Stripe's next action starts, and read again in
     * onActivityResult to confirm on the server.
     */
    lateinit var confirmPaymentTest: ConfirmPayment
    /**
     * Created only when a charge needs a further step; onActivityResult depends on it having been
     * set.
     */
    lateinit var stripe: Stripe

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        actionBarTitle(getString(R.string.Confirm))
        // Without this, onPrepareOptionsMenu and onOptionsItemSelected are never called for this
        // fragment.
        setHasOptionsMenu(true)
        binding =
            DataBindingUtil.inflate(
                layoutInflater,
                R.layout.fragment_customer_confirmation,
                container,
                false
            )
        return binding.root
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Customer")
        isFrag = true
        // Arguments are re-read on every resume, including the return from Stripe's authentication
        // screen.
        customer = arguments?.getSerializable("CUSTOMER") as LocalCustomer
        amountStr = arguments?.getString("AMOUNT")
        description = arguments?.getString("DESCRIPTION")
        plan = arguments?.getSerializable("PLAN") as? Plan
        paymentMethod = arguments?.getSerializable("PAYMENT_METHOD") as DefaultPaymentMethod?

        if (plan != null) {
            // Example: plan name "Pro", amount "10.00", interval "month" and code USD in a US
            // locale give "Pro - $10.00 /month".
            val title = plan?.name + " - " +
                    Currency.getInstance(PrefsModels.currencyCode).symbol + amountStr + " /" + plan?.interval
            binding.textAmount.text = title
            setInformations()
        } else {
            // One-off path: the amount and the currency symbol go into separate views.
            binding.textAmount.text = amountStr
            setInformations()
            binding.textCurrency.text =
                Currency.getInstance(PrefsModels.currencyCode).symbol
        }
    }

    private fun setInformations() {
        binding.textEmail.text = customer.email
        // The card line is written only when both the payment method and its card are non-null,
        // e.g. "visa | ****4242 | 12/2030".
        paymentMethod?.card?.run {
            binding.textCardInfo.text = "$brand | ****$last4 | $expMonth/$expYear"
        }
    }

    override fun onPause() {
        super.onPause()
        isFrag = false
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        // A visible overlay means a request is already running, so a second tap cannot start a
        // second charge.
        if (binding.lottieLoading.visibility == View.VISIBLE) return super.onOptionsItemSelected(item)
        binding.lottieLoading.visibility = View.VISIBLE
        binding.viewBackground.visibility = View.VISIBLE
        if (plan != null) {
            // The !! holds because plan was checked for null just above.
            StripeManager.instance.createSubscription(plan?.id!!, customer.id, {
                Log.d("DEBUG", "YEEEEES")
                confirmInUI()
            }, {
                stopLoading()
                Log.d("DEBUG", "NOOOO $it")
                context?.let { ctx -> Toast.makeText(ctx, "Error", Toast.LENGTH_SHORT).show() }
            })
        } else {
            // The charge runs only when an amount was passed.
            amountStr?.run {
                chargeCustomerCard(this)
            }
        }
        return super.onOptionsItemSelected(item)
    }



    private fun chargeCustomerCard(amountStr: String) {
        // The amount string goes through convertStringAmountToLong, then toInt, and is charged to
        // the customer's default payment method. The callback receives the ConfirmPayment and
        // whether Stripe already confirmed it.
        StripeManager.instance.chargeCardOfCustomer(
            amountStr.convertStringAmountToLong().toInt(),
            description,
            "",
            PrefsModels.currencyCode,
            false,
            customer.invoiceSettings.defaultPaymentMethod.id,
            customer.id,
            { confirmPayment, isConfirmed ->
                confirmPaymentTest = confirmPayment
                // Confirmed charges finish at once; the other branch hands the client secret to
                // Stripe for authentication.
                if (isConfirmed) {
                    confirmInUI()
                } else {
                    // The payment needs a further step (e.g. 3DS) handled by Stripe
                    PaymentAuthConfig.init(
                        PaymentAuthConfig.Builder()
                            .set3ds2Config(
                                PaymentAuthConfig.Stripe3ds2Config.Builder().setTimeout(5).build()
                            )
                            .build()
                    )
                    // Stripe is set up with the stored publishable key only here, just before it
                    // is needed.
                    PaymentConfiguration.init(requireContext(), PrefsModels.stripePublishableKey)
                    stripe = Stripe(requireContext(), PrefsModels.stripePublishableKey)

                    // Launches Stripe's next-action flow from this fragment; its result comes back
                    // through onActivityResult. A null client secret becomes the text "null" in
                    // this template.
                    stripe.handleNextActionForPayment(
                        this,
                        "${confirmPayment.paymentIntentClientSecret}"
                    )
                }
            },
            {
                // Views are touched only while the fragment is resumed; a null message falls back
                // to the generic payment error string.
                if (isFrag) {
                    binding.lottieLoading.visibility = View.GONE
                    binding.viewBackground.visibility = View.GONE
                    if (it == null) {
                        Toast.makeText(
                            requireActivity(),
                            R.string.error_processing_payment_please_check_card_details_and_try_again,
                            Toast.LENGTH_SHORT
                        ).show()
                    } else {
                        Toast.makeText(requireActivity(), it, Toast.LENGTH_SHORT).show()
                    }
                }
            })
    }

    /**
     * Unlike confirmInUI, this does not check isFrag.
     */
    internal fun stopLoading() {
        binding.lottieLoading.visibility = View.GONE
        binding.viewBackground.visibility = View.GONE
    }

    /**
     * Switches the overlay to the completion animation, rewinds it to the start and plays it. Each
     * call adds one more listener.
     */
    internal fun confirmInUI() {
        if (isFrag) {
            binding.lottieLoading.setAnimation(R.raw.load_complete)
            binding.lottieLoading.progress = 0F
            binding.lottieLoading.addAnimatorListener(object : Animator.AnimatorListener {
                // The exit steps run when the animation repeats, not when it ends.
                override fun onAnimationRepeat(animation: Animator) {
                    context?.run {
                        Toast.makeText(this, R.string.payment_successful, Toast.LENGTH_SHORT).show()
                    }
                    activity?.run {
                        // Starts MainActivity again and then finishes the current activity, so the
                        // user cannot go back to this screen.
                        AnkoInternals.internalStartActivity(this, MainActivity::class.java, emptyArray())
                    }
                    activity?.finish()
                }

                override fun onAnimationEnd(animation: Animator) {
                }

                override fun onAnimationCancel(animation: Animator) {
                }

                override fun onAnimationStart(animation: Animator) {
                }
            })
            binding.lottieLoading.playAnimation()
        }
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // Passes the result of handleNextActionForPayment to stripe, which reports the resulting
        // intent status or an exception.
        super.onActivityResult(requestCode, resultCode, data)
        // Handle the result of stripe.handleNextActionForPayment
        stripe.onPaymentResult(requestCode, data, object :
            ApiResultCallback<PaymentIntentResult> {
            override fun onSuccess(result: PaymentIntentResult) {
                when (result.intent.status) {
                    // Both Succeeded and RequiresConfirmation send the stored confirmPaymentTest
                    // to the server; only a success reply leads to confirmInUI.
                    StripeIntent.Status.Succeeded -> {
                        StripeManager.instance.confirmPayment(confirmPaymentTest, null, {
                            if (it.success) {
                                confirmInUI()
                            } else {
                                stopLoading()
                                Toast.makeText(
                                    binding.root.context,
                                    "Error",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, {
                            stopLoading()
                            Toast.makeText(
                                binding.root.context,
                                "Error",
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    }
                    StripeIntent.Status.RequiresConfirmation -> {
                        StripeManager.instance.confirmPayment(confirmPaymentTest, null, {
                            if (it.success) {
                                confirmInUI()
                            } else {
                                stopLoading()
                                Toast.makeText(
                                    binding.root.context,
                                    "Error",
                                    Toast.LENGTH_SHORT
                                ).show()
                            }
                        }, {
                            stopLoading()
                            Toast.makeText(
                                binding.root.context,
                                "Error",
                                Toast.LENGTH_SHORT
                            ).show()
                        })
                    }
                    // A cancelled authentication hides the overlay without a message.
                    StripeIntent.Status.Canceled -> {
                        stopLoading()
                    }
                    // Processing only logs, so the overlay stays visible.
                    StripeIntent.Status.Processing -> {
                        Log.d("debug", "Stripe Processing")
                    }
                    else -> {
                        stopLoading()
                        Toast.makeText(
                            requireActivity(),
                            "Error",
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }

            override fun onError(e: Exception) {
                stopLoading()
                Toast.makeText(
                    requireActivity(),
                    "Error",
                    Toast.LENGTH_SHORT
                ).show()
                Log.d("devDebug", "Stripe Error $e")
            }
        })
    }


    override fun onPrepareOptionsMenu(menu: Menu) {
        // Labels the action item "Charge", the item whose tap reaches onOptionsItemSelected.
        menu.findItem(R.id.nav_action).title = getString(R.string.Charge)
        super.onPrepareOptionsMenu(menu)
    }
}
