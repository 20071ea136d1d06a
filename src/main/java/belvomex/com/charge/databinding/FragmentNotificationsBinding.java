/*
 * Declares the binding for the notifications list screen, which holds the filter field, the
 * empty-state icon and text, and the list as final fields. It also holds one bindable variable, a
 * NotificationsViewModel. setViewModel is left to the subclass, which must store the model in
 * mViewModel, and getViewModel reads that field back. The inflate overloads pass
 * fragment_notifications to ViewDataBinding.inflateInternal, the bind overloads cast the library's
 * binding for an existing root, and the overloads that take no component use
 * DataBindingUtil.getDefaultComponent().
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.notifications.view_models.NotificationsViewModel;

/**
 * Binding for the fragment_notifications layout: the list, the filter field and the empty
 * state. Its variable viewModel is a NotificationsViewModel.
 */
public abstract class FragmentNotificationsBinding extends ViewDataBinding {
  @NonNull
  public final EditText filterEditText;

  @NonNull
  public final ImageView noNotificationsIcon;

  @NonNull
  public final TextView noNotificationsText;

  @NonNull
  public final RecyclerView notificationsRecycler;

  /**
   * Written only through the subclass's setViewModel, and it stays null until a model is set.
   */
  @Bindable
  protected NotificationsViewModel mViewModel;

  protected FragmentNotificationsBinding(Object _bindingComponent, View _root, int _localFieldCount,
      EditText filterEditText, ImageView noNotificationsIcon, TextView noNotificationsText,
      RecyclerView notificationsRecycler) {
    super(_bindingComponent, _root, _localFieldCount);
    this.filterEditText = filterEditText;
    this.noNotificationsIcon = noNotificationsIcon;
    this.noNotificationsText = noNotificationsText;
    this.notificationsRecycler = notificationsRecycler;
  }

  /**
   * The subclass stores the model, marks it dirty and schedules a rebind, so callers should use
   * this method and not write mViewModel directly.
   */
  public abstract void setViewModel(@Nullable NotificationsViewModel viewModel);

  @Nullable
  public NotificationsViewModel getViewModel() {
    // Returns whatever was last set, including null, with no copy.
    return mViewModel;
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot) {
    // Uses the default component, so both forms with a parent end in the same inflateInternal
    // call.
    return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, root, attachToRoot, component);
  }

  @NonNull
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater) {
    return inflate(inflater, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  @Deprecated
  public static FragmentNotificationsBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // No parent is given, so the returned root has no layout params until the caller attaches it.
    return ViewDataBinding.<FragmentNotificationsBinding>inflateInternal(inflater, R.layout.fragment_notifications, null, false, component);
  }

  public static FragmentNotificationsBinding bind(@NonNull View view) {
    return bind(view, DataBindingUtil.getDefaultComponent());
  }

  @Deprecated
  public static FragmentNotificationsBinding bind(@NonNull View view, @Nullable Object component) {
    // The view has to be the root of fragment_notifications, or the library will not return this
    // binding type.
    return (FragmentNotificationsBinding)bind(component, view, R.layout.fragment_notifications);
  }
}
