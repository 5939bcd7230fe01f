/*
 * Assigns RequestsActivity's four bound fields from its layout and clears them again in unbind. No
 * click listeners are attached, so unbind only nulls fields, and calling it a second time throws
 * IllegalStateException.
 */
package com.quarevik.activities;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.Spinner;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.quarevik.R;

public class RequestsActivity_ViewBinding implements Unbinder {
    private RequestsActivity target;

    @UiThread
    public RequestsActivity_ViewBinding(RequestsActivity target) {
        // Searches the window's decor view, which holds the whole layout.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public RequestsActivity_ViewBinding(RequestsActivity target, View source) {
        this.target = target;

        // Each lookup fails with the field's name if the id is absent or has another type.
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recyclerView'", RecyclerView.class);
        target.noTasksTV = Utils.findRequiredViewAsType(source, R.id.emptyTasksTV, "field 'noTasksTV'", TextView.class);
        target.stateSpinner = Utils.findRequiredViewAsType(source, R.id.stateSpinner, "field 'stateSpinner'", Spinner.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        // A null target means bindings were already cleared.
        RequestsActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.toolbar = null;
        target.recyclerView = null;
        target.noTasksTV = null;
        target.stateSpinner = null;
    }
}
