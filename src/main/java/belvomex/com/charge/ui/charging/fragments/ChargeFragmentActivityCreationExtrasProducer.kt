/*
 * Supplies CreationExtras for a view model lookup: the given producer's result when the producer
 * exists and returns non-null, otherwise the host activity's defaults.
 */
package belvomex.com.charge.ui.charging.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ChargeFragmentActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras =
        extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
}
