package belvomex.com.charge.fragments;

/**
 * Entry point through which a SelectStateFragment receives its dependencies.
 */
public interface SelectStateFragment_GeneratedInjector {
  void injectSelectStateFragment(SelectStateFragment selectStateFragment);
}
