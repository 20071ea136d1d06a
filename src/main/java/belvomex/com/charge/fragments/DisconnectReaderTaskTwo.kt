/*
 * A Runnable whose run method does nothing.
 */
package belvomex.com.charge.fragments

class DisconnectReaderTaskTwo : Runnable {
    override fun run() {

    }
}
