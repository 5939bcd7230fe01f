package com.quarevik.fragments;

import android.net.Uri;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.quarevik.R;
import com.quarevik.adapters.UpcomingBookingsAdapter;
import com.quarevik.model.MyBookingData.UpcomingTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Upcoming bookings tab of MyBookingsActivity. setData may come before the view exists; the list
 * is kept and shown when it does.
 */
public class FragmentUpcoming extends Fragment {

    private List<UpcomingTask> upcomingTasks = new ArrayList<>();
    private RecyclerView recyclerView;

    public FragmentUpcoming() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.bookingsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // The host activity receives the details screen's result (request 1000).
        recyclerView.setAdapter(new UpcomingBookingsAdapter(getContext(), getActivity(), upcomingTasks));
        return view;
    }

    public void setData(List<UpcomingTask> tasks) {
        upcomingTasks.clear();
        if (tasks != null) {
            upcomingTasks.addAll(tasks);
        }
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
