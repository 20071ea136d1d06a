/*
 * Wraps the item_state row and exposes its one TextView, which the layout identifies as
 * textCountry, as a final field. Static inflate overloads create the row from R.layout.item_state,
 * and bind overloads attach to a view already inflated from it. Overloads without a component pass
 * DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

/**
 * Typed handle on the single text view of R.layout.item_state.
 */
public abstract class ItemStateBinding extends ViewDataBinding {
  @NonNull
  public final TextView textCountry;

  /**
   * The subclass supplies the view already cast from the mapped hierarchy.
   */
  protected ItemStateBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView textCountry) {
    super(_bindingComponent, _root, _localFieldCount);
    this.textCountry = textCountry;
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // With attachToRoot false, the root only lends layout parameters and the caller adds the row.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.item_state, root, attachToRoot, component);
  }

  @NonNull
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemStateBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent and not attached: the caller must add the row to a container.
    return ViewDataBinding.<ItemStateBinding>inflateInternal(inflater, R.layout.item_state, null, false, component);
  }

  public static ItemStateBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemStateBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast holds only for a view inflated from item_state.
    return (ItemStateBinding)bind(component, view, R.layout.item_state);
  }
}
