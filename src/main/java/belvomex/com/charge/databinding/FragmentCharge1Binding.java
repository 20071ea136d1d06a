/*
 * Declares the abstract binding for the fragment_charge1 layout: one public final reference per
 * view with an id, plus a view-model slot that subclasses fill through setViewModel. The
 * constructor only copies the views it receives, so the subclass that maps the inflated tree
 * decides which view lands in which field. Static inflate methods build a binding by inflating
 * fragment_charge1, and bind methods attach one to a view tree that already exists. The shorter
 * overloads pass the library's default component to the deprecated ones that do the work.
 */
package belvomex.com.charge.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import belvomex.com.charge.R;
import belvomex.com.charge.ui.charging.viewmodels.ChargeViewModel;

public abstract class FragmentCharge1Binding extends ViewDataBinding {
    @Bindable
    protected ChargeViewModel mViewModel;

    public final Button button;

    public final Button button11;

    public final Button button12;

    public final Button button13;

    public final EditText editAmount;

    public final ImageView imageView6;

    public final ImageView imageView7;

    public final Button keyboard0;

    public final Button keyboard1;

    public final Button keyboard2;

    public final Button keyboard3;

    public final Button keyboard4;

    public final Button keyboard5;

    public final Button keyboard6;

    public final Button keyboard7;

    public final Button keyboard8;

    public final Button keyboard9;

    public final Button keyboardBackSpace;

    public final Button keyboardDot;

    public final TextView textView20;

    public final TextView textView21;

    public final TextView textView24;

    public final TextView textView25;

    public final TextView textView26;

    public final View view;

    public final View view10;

    public final ImageView view11;

    public final ImageView view12;

    public final View view9;


    /**
     * Parameters come in the same order as the fields are declared, and a subclass must pass them
     * in exactly that order. With 29 views of few distinct types, swapping two of the same type
     * still compiles but wires the wrong view into a field.
     */
    protected FragmentCharge1Binding(Object _bindingComponent, View _root, int _localFieldCount
        , Button button, Button button11, Button button12, Button button13, EditText editAmount
        , ImageView imageView6, ImageView imageView7, Button keyboard0, Button keyboard1, Button keyboard2
        , Button keyboard3, Button keyboard4, Button keyboard5, Button keyboard6, Button keyboard7
        , Button keyboard8, Button keyboard9, Button keyboardBackSpace, Button keyboardDot
        , TextView textView20, TextView textView21, TextView textView24, TextView textView25, TextView textView26
        , View view, View view10, ImageView view11, ImageView view12, View view9
    ) {
        // _localFieldCount tells the superclass how many observable fields this binding tracks for
        // change notices.
        super(_bindingComponent, _root, _localFieldCount);
        this.button = button;
        this.button11 = button11;
        this.button12 = button12;
        this.button13 = button13;
        this.editAmount = editAmount;
        this.imageView6 = imageView6;
        this.imageView7 = imageView7;
        this.keyboard0 = keyboard0;
        this.keyboard1 = keyboard1;
        this.keyboard2 = keyboard2;
        this.keyboard3 = keyboard3;
        this.keyboard4 = keyboard4;
        this.keyboard5 = keyboard5;
        this.keyboard6 = keyboard6;
        this.keyboard7 = keyboard7;
        this.keyboard8 = keyboard8;
        this.keyboard9 = keyboard9;
        this.keyboardBackSpace = keyboardBackSpace;
        this.keyboardDot = keyboardDot;
        this.textView20 = textView20;
        this.textView21 = textView21;
        this.textView24 = textView24;
        this.textView25 = textView25;
        this.textView26 = textView26;
        this.view = view;
        this.view10 = view10;
        this.view11 = view11;
        this.view12 = view12;
        this.view9 = view9;
    }

    public abstract void setViewModel(@Nullable ChargeViewModel viewModel);
    public ChargeViewModel getViewModel() {
        return mViewModel;
    }

    @NonNull
    public static FragmentCharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // root only supplies layout parameters unless attachToRoot is true, in which case the
        // inflated tree is also added to root as a child.
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return ViewDataBinding.<FragmentCharge1Binding>inflateInternal(inflater, R.layout.fragment_charge1, root, attachToRoot, component);
    }
    @NonNull
    public static FragmentCharge1Binding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and attachToRoot false, so the caller must add the returned
        // binding's root view to a container itself.
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    @NonNull
    @Deprecated
    public static FragmentCharge1Binding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        return ViewDataBinding.<FragmentCharge1Binding>inflateInternal(inflater, R.layout.fragment_charge1, null, false, component);
    }
    public static FragmentCharge1Binding bind(@NonNull View view) {
        return bind(view, DataBindingUtil.getDefaultComponent());
    }
    @Deprecated
    public static FragmentCharge1Binding bind(@NonNull View view, @Nullable Object component) {
        // Looks up or creates the binding for this view under fragment_charge1 and casts the
        // result to this class.
        return (FragmentCharge1Binding)bind(component, view, R.layout.fragment_charge1);
    }
}
