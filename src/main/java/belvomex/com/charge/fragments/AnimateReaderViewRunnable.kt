/*
 * Builds a Runnable that, when run while the fragment is visible, slides the reader layout upward
 * by its own height over 500 ms.
 */
package belvomex.com.charge.fragments

private class AnimateReaderViewRunnable(private val fragment: ConnectCardReaderFragment) : Runnable {
    override fun run() {
        if (fragment.isVisible){
            val binding=fragment.binding
            // A layout 200 px tall ends at translationY -200, just above its starting position.
            binding.connectCardReaderLinearLayout.animate().translationY(-binding.connectCardReaderLinearLayout.height.toFloat())
                .setDuration(500)
        }
    }
}

internal fun hideAnimationLater(fragment: ConnectCardReaderFragment): Runnable =
    AnimateReaderViewRunnable(fragment)
