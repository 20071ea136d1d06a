package belvomex.com.charge.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val owner: Fragment
) : () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // A supplied extras producer takes priority. When it or its result is null, the activity's
        // default creation extras are used.
        return extrasProducer?.invoke()
            ?: owner.requireActivity().defaultViewModelCreationExtras
    }
}
