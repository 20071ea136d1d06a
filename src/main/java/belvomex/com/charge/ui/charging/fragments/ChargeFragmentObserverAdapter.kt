/*
 * Lets LiveData call a (Any?) -> Unit as an Observer. equals and hashCode follow the wrapped
 * function, so two adapters around one function count as the same observer, for example when one
 * of them is removed.
 */
package belvomex.com.charge.ui.charging.fragments

import androidx.lifecycle.Observer
import kotlin.jvm.internal.FunctionAdapter

// Adapts a Kotlin function to a LiveData Observer.
private class ChargeFragmentObserverAdapter(private val function: (Any?) -> Unit) :
  Observer<Any?>, FunctionAdapter {
  override fun onChanged(value: Any?) = function.invoke(value)
  override fun getFunctionDelegate() = function
  override fun equals(other: Any?) = other is Observer<*> && other is FunctionAdapter && functionDelegate == other.functionDelegate
  override fun hashCode() = functionDelegate.hashCode()
}
