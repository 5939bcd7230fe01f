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
import com.quarevik.adapters.PastBookingsAdapter;
import com.quarevik.model.MyBookingData.SuccfullTask;

import java.util.ArrayList;
import java.util.List;

/**
 * Past bookings tab of MyBookingsActivity. setData may come before the view exists; the list
 * is kept and shown when it does.
 */
public class FragmentPast extends Fragment {

    private List<SuccfullTask> pastTasks = new ArrayList<>();
    private RecyclerView recyclerView;

    public FragmentPast() {
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_bookings, container, false);
        recyclerView = (RecyclerView) view.findViewById(R.id.bookingsRecycler);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        recyclerView.setAdapter(new PastBookingsAdapter(getContext(), getActivity(), pastTasks));
        return view;
    }

    public void setData(List<SuccfullTask> tasks) {
        pastTasks.clear();
        if (tasks != null) {
            pastTasks.addAll(tasks);
        }
        if (recyclerView != null) {
            recyclerView.getAdapter().notifyDataSetChanged();
        }
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
