package com.quarevik.fragments;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevik.R;

import java.util.ArrayList;
import java.util.List;

/**
 * A bookings tab of MyBookingsActivity. setData may come before the view exists; the list is kept
 * and shown when it does.
 */
public abstract class BookingsFragment<T> extends Fragment {

    private final List<T> tasks = new ArrayList<>();
    private RecyclerView recyclerView;

    /** The tab's adapter over the kept list. */
    abstract RecyclerView.Adapter adapter(List<T> tasks);

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        recyclerView = view.findViewById(R.id.bookingsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(adapter(tasks));
        return view;
    }

    public void setData(List<T> tasks) {
        this.tasks.clear();
        if (tasks != null) {
            this.tasks.addAll(tasks);
        }
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }
}
