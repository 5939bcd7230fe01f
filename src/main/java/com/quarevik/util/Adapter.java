package com.quarevik.util;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.widget.ArrayAdapter;
import android.widget.BaseAdapter;

import com.quarevik.presenter.MainPresenterImpl;

import java.util.ArrayList;
import java.util.List;

/**
 * A static registry of adapters, so that one call can refresh every registered list whichever
 * screen created it.
 */
public class Adapter extends MainPresenterImpl {

    /**
     * These lists are static, so entries outlive the screen that registered them. Nothing in this
     * class removes an entry.
     */
    private static List<RecyclerView.Adapter> recyclerViewAdapters = new ArrayList<>();

    private static List<ArrayAdapter<?>> spinnerAdapters = new ArrayList<>();

    private static List<BaseAdapter> baseAdapters = new ArrayList<>();

    public Adapter(Context context) {
        super(context);
    }

    public static void register(RecyclerView.Adapter adapter) {
        recyclerViewAdapters.add(adapter);
    }

    public static void register(ArrayAdapter adapter) {
        spinnerAdapters.add(adapter);
    }

    /**
     * Refreshes every registered adapter, and does nothing if none are registered. Call it on the
     * main thread, since adapters update views.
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

    public static void notifyDataSetChanged(RecyclerView.Adapter adapter) {
        adapter.notifyDataSetChanged();
    }

    public static void notifyDataSetChanged(RecyclerView.Adapter adapter, int position) {
        adapter.notifyDataSetChanged();
    }

    public static void register(BaseAdapter adapter) {
        baseAdapters.add(adapter);
    }
}
