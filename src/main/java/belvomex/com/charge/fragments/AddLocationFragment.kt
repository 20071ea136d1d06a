/*
 * Runs a form for creating a terminal location. The country and state fields fetch their lists
 * through StripeManager and open picker screens, and onResume reads the chosen values back from
 * the StripeManager singleton. Saving checks that every required field has text, shows the
 * activity's shared loading overlay and calls createTerminalLocation. On success it posts an
 * "ADD_LOCATION" fragment result and pops this screen. initViews runs in onViewCreated and must
 * come before any call to showHideLoadingLayout, because loadingLayout is lateinit.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.Menu
import android.view.MenuItem
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.databinding.DataBindingUtil
import dagger.hilt.android.AndroidEntryPoint
import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.data.repositories.network.api.StripeManager
import belvomex.com.charge.data.repositories.network.api.dto.CountryResponse
import belvomex.com.charge.data.repositories.network.api.dto.StateResponse
import belvomex.com.charge.databinding.FragmentAddLocationBinding
import belvomex.com.charge.ui.charging.fragments.SelectCountryFragment
import belvomex.com.charge.utils.actionBarTitle

@AndroidEntryPoint
class AddLocationFragment : Hilt_AddLocationFragment() {

    /**
     * Set in onCreateView; onResume and the listeners read it, so they work only once the view
     * exists.
     */
    private lateinit var binding: FragmentAddLocationBinding

    /**
     * This is the activity's overlay, not a view in this fragment's layout, so one overlay is
     * shared with other screens.
     */
    private lateinit var loadingLayout: ConstraintLayout

    /**
     * Filled only in onResume from StripeManager; its code is sent as the state when saving.
     */
    var stateSelected: StateResponse? = null

    /**
     * Filled only in onResume; its code2 is sent as the country when saving and is also the key
     * for loading states.
     */
    var countrySelected: CountryResponse? = null

    private var menuItem: MenuItem? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = DataBindingUtil.inflate(inflater, R.layout.fragment_add_location, container, false)
        binding.lifecycleOwner = viewLifecycleOwner

        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        initViews()

        actionBarTitle("Add Location")

        initListeners()

        onBackButtonPressed()
    }

    private fun onBackButtonPressed() {

        // Tied to viewLifecycleOwner, so the callback goes away with the view; while enabled it
        // takes every back press and pops two back-stack entries instead of one.
        requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {

                fragmentManager?.popBackStack()
                fragmentManager?.popBackStack()
            }
        })
    }

    private fun initViews() {
        loadingLayout = requireActivity().findViewById(R.id.loading_screen_container)
        // Raises the overlay above its sibling views so it covers this fragment's content when
        // shown.
        loadingLayout.bringToFront()
    }

    internal fun showHideLoadingLayout(show: Boolean) {
        if (show) {
            loadingLayout.visibility = View.VISIBLE
        } else {
            loadingLayout.visibility = View.GONE
        }
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)

        actionBarTitle("Add Location")

        // Runs on each resume, so returning from a picker fills the matching field. A value left
        // in StripeManager from an earlier visit is picked up too.
        StripeManager.getInstance().countrySelected?.let {
            countrySelected = it
            binding.countryEditText.setText(countrySelected?.name)
        }

        StripeManager.getInstance().stateSelected?.let {
            stateSelected = it
            binding.stateEditText.setText(stateSelected?.name)
        }
    }

    override fun onPrepareOptionsMenu(menu: Menu) {
        super.onPrepareOptionsMenu(menu)
    }

    /**
     * Any menu item starts a save; the result still comes from the superclass.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        addLocation()

        return super.onOptionsItemSelected(item)
    }

    private fun addLocation() {

        val locationNameValid: Boolean = binding.locationNameEditText.text.isNotEmpty()
        val countryValid: Boolean = binding.countryEditText.text.isNotEmpty()
        val address1Valid: Boolean = binding.addressLine1EditText.text.isNotEmpty()
        val cityValid: Boolean = binding.cityEditText.text.isNotEmpty()
        val stateValid: Boolean = binding.stateEditText.text.isNotEmpty()
        val postCodeValid: Boolean = binding.postCodeEditText.text.isNotEmpty()

        if (locationNameValid && countryValid && address1Valid && cityValid && stateValid && postCodeValid) {

            requireActivity().runOnUiThread {
                showHideLoadingLayout(true)
            }

            var addressLine2 = ""
            // An empty second address line is passed as "".
            if (binding.addressLine2EditText.text.toString() != "") {
                addressLine2 = binding.addressLine2EditText.text.toString()
            }
            StripeManager.getInstance().createTerminalLocation(
                binding.locationNameEditText.text.toString(),
                countrySelected?.code2.toString(),
                binding.addressLine1EditText.text.toString(),
                addressLine2,
                binding.cityEditText.text.toString(),
                stateSelected?.code.toString(),
                binding.postCodeEditText.text.toString(),
                {
                    // Uses activity?. so the success UI work is skipped if the fragment has lost
                    // its activity by the time the call returns.
                    activity?.runOnUiThread {

                        // The result is set before the pop so the fragment below can react to
                        // "ADD_LOCATION" as soon as it is shown.
                        parentFragmentManager.setFragmentResult("ADD_LOCATION", Bundle.EMPTY)
                        parentFragmentManager.popBackStack()

                        context?.apply {
                            Toast.makeText(this,"Success! Location Added",Toast.LENGTH_LONG).show()
                        }

                        showHideLoadingLayout(false)
                    }
                },
                {
                    requireActivity().runOnUiThread {

                        context?.apply {
                            // The callback's message is shown when there is one; null falls back
                            // to the fixed text.
                            Toast.makeText(this,it ?: "Error Saving Location",Toast.LENGTH_LONG).show()
                        }

                        showHideLoadingLayout(false)
                    }
                })
        } else {
            Toast.makeText(requireActivity(), "You need to fill all forms first",Toast.LENGTH_LONG).show()
        }
    }

    /**
     * Requests the options menu before super.onCreate, so onOptionsItemSelected receives the
     * action bar items.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        //Enable the options menu on the action bar
        setHasOptionsMenu(true)

        super.onCreate(savedInstanceState)
    }

    private fun initListeners() {
        // Acts only on ACTION_UP, so a tap starts one request. Returning false lets the EditText
        // handle the touch as usual.
        binding.countryEditText.setOnTouchListener { view, motionEvent ->
            if (motionEvent.action == MotionEvent.ACTION_UP) {

                requireActivity().runOnUiThread {

                    showHideLoadingLayout(true)
                }

                StripeManager.getInstance().getCountries(
                    success = { countries ->

                        requireActivity().runOnUiThread {
                            // Only hiding the overlay is posted to the UI thread; the picker is
                            // built and shown directly in the callback.
                            showHideLoadingLayout(false)
                        }

                        val nextFrag = SelectCountryFragment()
                        val bundle = Bundle()
                        bundle.putSerializable("countries", countries)
                        nextFrag.arguments = bundle
                        (activity as MainActivity).replaceFragment(true, nextFrag)
                    },
                    error = {
                        requireActivity().runOnUiThread {

                            context?.apply {
                                Toast.makeText(this,"Error when list the Countries",Toast.LENGTH_LONG).show()
                            }

                            showHideLoadingLayout(false)
                        }
                    })
            }

            return@setOnTouchListener false
        }

        binding.stateEditText.setOnTouchListener { _, motionEvent ->

            if (motionEvent.action == MotionEvent.ACTION_UP) {

                // States are looked up by the country's code2, so a country must have been picked
                // and read back in onResume first.
                if (countrySelected == null) {
                    Toast.makeText(requireActivity(), "Select a Country and try again", Toast.LENGTH_LONG).show()
                } else {
                    requireActivity().runOnUiThread {

                        showHideLoadingLayout(true)
                    }

                    StripeManager.getInstance().getStates(
                        countrySelected?.code2 ?: "",
                        success = {
                            requireActivity().runOnUiThread {
                                showHideLoadingLayout(false)
                            }

                            val nextFrag = SelectStateFragment()
                            val bundle1 = Bundle()
                            bundle1.putSerializable("state", it)
                            nextFrag.arguments = bundle1
                            (activity as MainActivity).replaceFragment(true, nextFrag)
                        },
                        error = {
                            requireActivity().runOnUiThread {

                                // On a failed state lookup the back stack is popped, as well as
                                // showing the message.
                                fragmentManager?.popBackStack()

                                context?.apply {
                                    Toast.makeText(this,"Error when list the states",Toast.LENGTH_LONG).show()
                                }

                                showHideLoadingLayout(false)
                            }
                        })
                }
            }

            return@setOnTouchListener false
        }

        // The save button and every options menu item both lead to addLocation.
        binding.saveButton.setOnClickListener {
            addLocation()
        }
    }
}
