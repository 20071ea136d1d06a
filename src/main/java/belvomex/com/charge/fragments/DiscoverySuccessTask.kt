/*
 * A Runnable whose run method does nothing.
 */
package belvomex.com.charge.fragments

class DiscoverySuccessTask : Runnable {
    override fun run() {

    }
}
