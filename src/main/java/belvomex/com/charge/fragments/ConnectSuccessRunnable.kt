/*
 * Runnable whose run body is empty, so running it has no effect.
 */
package belvomex.com.charge.fragments

class ConnectSuccessRunnable : Runnable {
    override fun run() {

    }
}
