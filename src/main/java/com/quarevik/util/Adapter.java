/*
 * Keeps static registries of list adapters, RecyclerView, ArrayAdapter and BaseAdapter, so code
 * can refresh every registered adapter with one call. Adapters are added through the overloaded
 * register methods. The no-argument notifyDataSetChanged then walks all three sets and tells each
 * adapter its data changed. The class also extends MainPresenterImpl and only forwards its Context
 * to that constructor.
 */
package com.quarevik.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.quarevik.presenter.MainPresenterImpl;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

public class Adapter extends MainPresenterImpl {

    /**
     * These sets are static but hold their adapters weakly, so an adapter drops out once the
     * screen that registered it is gone.
     */
    private static Set<RecyclerView.Adapter> recyclerViewAdapters = Collections.newSetFromMap(new WeakHashMap<>());

    private static Set<ArrayAdapter<?>> spinnerAdapters = Collections.newSetFromMap(new WeakHashMap<>());

    private static Set<BaseAdapter> baseAdapters = Collections.newSetFromMap(new WeakHashMap<>());

    public Adapter(Context context) {
        super(context);
    }

    /**
     * The sets are backed by a WeakHashMap, so registering the same adapter twice keeps one entry
     * and it is notified once per broadcast.
     */
    public static void register(RecyclerView.Adapter adapter) {
        recyclerViewAdapters.add(adapter);
    }

    public static void register(ArrayAdapter adapter) {
        spinnerAdapters.add(adapter);
    }

    /**
     * Notifies adapters in a fixed order: recycler adapters first, then spinner adapters, then
     * base adapters. Adapters already collected are no longer in the sets and are skipped.
     */
    public static void notifyDataSetChanged() {
        for (RecyclerView.Adapter adapter : recyclerViewAdapters) {
            adapter.notifyDataSetChanged();
        }

        for (ArrayAdapter adapter : spinnerAdapters) {
            adapter.notifyDataSetChanged();
        }

        for (BaseAdapter adapter : baseAdapters) {
            adapter.notifyDataSetChanged();
        }
    }

    /**
     * Refreshes only the given adapter and leaves the registries untouched.
     */
    public static void notifyDataSetChanged(RecyclerView.Adapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public static void notifyDataSetChanged(RecyclerView.Adapter adapter, int position) {
        adapter.notifyDataSetChanged();
    }

    /**
     * Adds the adapter to the BaseAdapter set, which the broadcast method notifies last.
     */
    public static void register(BaseAdapter adapter) {
        baseAdapters.add(adapter);
    }
}
