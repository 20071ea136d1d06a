/*
 * Shows the reader choices as a list and opens the next screen for whichever choice is tapped.
 * onViewCreated fills the list and wires the click handler. The handler picks
 * ConnectCardReaderFragment or OldTapToPayFragment by row position and shows it through
 * replaceFragment. The title is set both when the view is created and on every resume, and
 * resuming also disables the host's hamburger toggle. Back finishes the host activity.
 */
package belvomex.com.charge.fragments

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.recyclerview.widget.RecyclerView

import belvomex.com.charge.R
import belvomex.com.charge.activities.MainActivity
import belvomex.com.charge.utils.actionBarTitle
import belvomex.com.charge.utils.replaceFragment

class ChooseReaderFragment: Fragment() {

    private lateinit var adapter: ChooseReaderAdapter


    override fun onCreate(savedInstanceState: Bundle?) {
        setHasOptionsMenu(true)
        // The callback is tied to this fragment's lifecycle and created enabled. While the
        // fragment is started, back finishes the activity instead of using the default handling.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                activity?.finish()
            }
        })
        super.onCreate(savedInstanceState)
    }

    override fun onResume() {
        super.onResume()
        (activity as? MainActivity)?.setHamburgerToggleEnabled(false)
        actionBarTitle("Choose Reader")
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        (activity as MainActivity).actionBarTitle("Choose Reader")
        return inflater.inflate(R.layout.fragment_choose_reader, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        initAdapter()
        initTerminal()
    }

    private fun initAdapter() {
        // The order of this list decides the routing in onItemClick, which goes by index and not
        // by text.
        val listReaderType = listOf("Card Reader", "Tap To Pay")
        adapter = ChooseReaderAdapter(listReaderType)
        // This looks the RecyclerView up in the activity's view hierarchy. Both steps use safe
        // calls, so if nothing is found the adapter is simply never attached.
        val recyclerView = activity?.findViewById<RecyclerView>(R.id.chooseReaderRecyclerView)
        recyclerView?.adapter = adapter
        adapter.setOnItemClickListener(object : ChooseReaderAdapter.OnItemClickListener {
            override fun onItemClick(readerType: String, position: Int) {
                // Index 0 ("Card Reader") opens ConnectCardReaderFragment. Any other index, which
                // here can only be 1 ("Tap To Pay"), opens OldTapToPayFragment. readerType is
                // ignored.
                if (position == 0) {
                    replaceFragment(true, ConnectCardReaderFragment())
                } else {
                    replaceFragment(true, OldTapToPayFragment())
                }
            }

        })
    }

    private fun initTerminal() {

    }

}
