package belvomex.com.charge.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelStore

class ActivityViewModelStoreProducer(private val owner: Fragment) : () -> ViewModelStore {
    override fun invoke(): ViewModelStore {
        // Scopes ViewModels to the activity, so sibling fragments share one instance and outlive
        // this fragment.
        return owner.requireActivity().viewModelStore
    }
}
