/*
 * Returns the host activity's ViewModelStore, so view models kept in it live as long as the
 * activity.
 */
package belvomex.com.charge.ui.charging.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ChargeFragmentActivityViewModelStoreProducer(private val fragment: Fragment) :
    () -> ViewModelStore {
    override fun invoke(): ViewModelStore = fragment.requireActivity().viewModelStore
}
