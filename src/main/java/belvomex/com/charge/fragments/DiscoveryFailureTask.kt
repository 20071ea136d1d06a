/*
 * A Runnable whose run method does nothing.
 */
package belvomex.com.charge.fragments

class DiscoveryFailureTask : Runnable {
    override fun run() {

    }
}
