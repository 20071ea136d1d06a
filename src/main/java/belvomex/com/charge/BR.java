/*
 * Two integer constants: _all fixed at 0 and viewModel at 1.
 */
package belvomex.com.charge;

public class BR {
  public static final int _all = 0;

  public static final int viewModel = 1;
}
