package belvomex.com.charge.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

private class ActivityViewModelStoreProducer(
    private val fragment: Fragment,
): () -> ViewModelStore {
    /**
     * The activity's store, so view models outlive this fragment and are shared.
     */
    override fun invoke(): ViewModelStore  = fragment.requireActivity().viewModelStore
}
