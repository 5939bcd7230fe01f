/*
 * Binds the activity's fields and click handlers to views in its layout, and releases them again.
 * The constructor looks up each view under the source view and casts it to the field's type. For
 * the four clickable views it also sets a listener that forwards to the matching activity method,
 * and it keeps the view in a field. unbind clears the activity's fields and those listeners, and
 * it can succeed only once per binding.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.quarevik.R;
import com.gartevex.smartform.view.SmartAppCompatEditText;

public class PickUpInformationActivity_ViewBinding implements Unbinder {
    private PickUpInformationActivity target;

    private View view2131296456;

    private View view2131296552;

    private View view2131296453;

    private View view2131296632;

    @UiThread
    public PickUpInformationActivity_ViewBinding(PickUpInformationActivity target) {
        // The window's decor view is the root to search, so the whole content layout is covered.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public PickUpInformationActivity_ViewBinding(final PickUpInformationActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is absent from the layout, and the quoted text names
        // the field and method in that error.
        target.countryCodeET = Utils.castView(view = Utils.findRequiredView(source, R.id.countryCodeET, "field 'countryCodeET' and method 'showCountryPickerDialog'"), R.id.countryCodeET, "field 'countryCodeET'", TextView.class);
        view2131296456 = view;
        // DebouncingOnClickListener ignores clicks that follow one another too quickly, so a rapid
        // double tap runs the handler once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.showCountryPickerDialog();
            }
        });
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.flagIV = Utils.castView(view = Utils.findRequiredView(source, R.id.flagIV, "field 'flagIV' and method 'onFlagClick'"), R.id.flagIV, "field 'flagIV'", ImageView.class);
        view2131296552 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onFlagClick();
            }
        });
        // continueButton and ivPhoneCode have no field in the activity, so only their listeners
        // are bound; the view is kept so unbind can clear it.
        view = Utils.findRequiredView(source, R.id.continueButton, "method 'onContinue'");
        view2131296453 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onContinue();
            }
        });
        view = Utils.findRequiredView(source, R.id.ivPhoneCode, "method 'onDropDownArrowClick'");
        view2131296632 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onDropDownArrowClick();
            }
        });
        // The list follows the @BindViews order, which the activity's index reads depend on.
        target.pickUpInfoForm = Utils.listOf(
                Utils.findRequiredViewAsType(source, R.id.pickupNameET, "field 'pickUpInfoForm'", SmartAppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.pickUpPhoneET, "field 'pickUpInfoForm'", SmartAppCompatEditText.class),
                Utils.findRequiredViewAsType(source, R.id.pickUpEmailET, "field 'pickUpInfoForm'", SmartAppCompatEditText.class));
    }

    @Override
    @CallSuper
    public void unbind() {
        PickUpInformationActivity target = this.target;
        // A second unbind call fails here because target was already set to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.countryCodeET = null;
        target.toolbar = null;
        target.flagIV = null;
        target.pickUpInfoForm = null;

        // Removing the listeners drops their references to the activity's handlers.
        view2131296456.setOnClickListener(null);
        view2131296456 = null;
        view2131296552.setOnClickListener(null);
        view2131296552 = null;
        view2131296453.setOnClickListener(null);
        view2131296453 = null;
        view2131296632.setOnClickListener(null);
        view2131296632 = null;
    }
}
