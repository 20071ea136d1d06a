/*
 * Declares the abstract data-binding class for the item_notifications layout, holding two
 * ImageViews (dotIndicator, rightArrowIcon) and two TextViews set once in the protected
 * constructor. Instances come from ViewDataBinding: inflate goes through inflateInternal with
 * R.layout.item_notifications, and bind goes through the base bind with the same layout id.
 * Overloads without a component argument pass DataBindingUtil's default component to the
 * deprecated overloads, so both paths share one implementation.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;

public abstract class ItemNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final ImageView dotIndicator;

  @NonNull
  public final TextView notificationDescriptionText;

  @NonNull
  public final TextView notificationTitle;

  @NonNull
  public final ImageView rightArrowIcon;

  protected ItemNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView dotIndicator, TextView notificationDescriptionText, TextView notificationTitle,
      ImageView rightArrowIcon) {
    super(_bindingComponent, _root, _localFieldCount);
    this.dotIndicator = dotIndicator;
    this.notificationDescriptionText = notificationDescriptionText;
    this.notificationTitle = notificationTitle;
    this.rightArrowIcon = rightArrowIcon;
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    // root and attachToRoot are passed straight to inflateInternal, so attaching follows the
    // caller's choice.
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static ItemNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // Inflates with no parent and never attaches, leaving the caller to add the root to a
    // container.
    return ViewDataBinding.<ItemNotificationsBinding>inflateInternal(inflater, R.layout.item_notifications, null, false, component);
  }

  @NonNull
  public static ItemNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static ItemNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The cast assumes the base bind returns an ItemNotificationsBinding for this layout id.
    return (ItemNotificationsBinding)bind(component, view, R.layout.item_notifications);
  }
}
