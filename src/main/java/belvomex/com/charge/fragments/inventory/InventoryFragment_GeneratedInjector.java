/*
 * Declares the single method a component implements to inject an InventoryFragment.
 */
package belvomex.com.charge.fragments.inventory;

public interface InventoryFragment_GeneratedInjector {
  void injectInventoryFragment(InventoryFragment inventoryFragment);
}
