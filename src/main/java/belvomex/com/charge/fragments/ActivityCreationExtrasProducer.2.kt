package belvomex.com.charge.fragments

import androidx.fragment.app.Fragment
import androidx.lifecycle.viewmodel.CreationExtras

private class ActivityCreationExtrasProducer(
    private val extrasProducer: (() -> CreationExtras?)?,
    private val fragment: Fragment,
): () -> CreationExtras {
    override fun invoke(): CreationExtras {
        // The caller's extras come first; a null producer or null result falls back to activity
        // defaults.
        return extrasProducer?.invoke() ?: fragment.requireActivity().defaultViewModelCreationExtras
    }
}
