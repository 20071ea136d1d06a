package belvomex.com.charge.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.ViewModelProvider

class ActivityViewModelFactoryProducer(private val owner: Fragment) : () -> ViewModelProvider.Factory {
    override fun invoke(): ViewModelProvider.Factory {
        // Uses the activity's default factory, matching the activity-scoped ViewModelStore;
        // requireActivity() throws if the fragment is detached.
        return owner.requireActivity().defaultViewModelProviderFactory
    }
}
