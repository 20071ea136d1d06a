/*
 * Returns the host activity's default ViewModelProvider.Factory, looked up on each invoke, so the
 * fragment must be attached by then.
 */
package belvomex.com.charge.ui.charging.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

private class ChargeFragmentActivityViewModelFactoryProducer(private val fragment: Fragment) :
    () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory =
        fragment.requireActivity().defaultViewModelProviderFactory
}
