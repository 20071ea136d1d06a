/*
 * A Runnable whose run method does nothing.
 */
package belvomex.com.charge.fragments

class DisconnectReaderTaskOne : Runnable {
    override fun run() {

    }
}
