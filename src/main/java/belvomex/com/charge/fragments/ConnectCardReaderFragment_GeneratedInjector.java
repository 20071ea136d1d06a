/*
 * Declares the single method a component implements to inject a ConnectCardReaderFragment.
 */
package belvomex.com.charge.fragments;

public interface ConnectCardReaderFragment_GeneratedInjector {
  void injectConnectCardReaderFragment(ConnectCardReaderFragment connectCardReaderFragment);
}
