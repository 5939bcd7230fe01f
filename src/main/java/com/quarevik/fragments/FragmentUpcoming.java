package com.quarevik.fragments;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.quarevik.adapters.UpcomingBookingsAdapter;
import com.quarevik.model.MyBookingData.UpcomingTask;

import java.util.List;

/** Upcoming bookings tab of MyBookingsActivity. */
public class FragmentUpcoming extends BookingsFragment<UpcomingTask> {

    public FragmentUpcoming() {
    }

    @Override
    RecyclerView.Adapter adapter(List<UpcomingTask> tasks) {
        // The host activity receives the details screen's result (request 1000).
        return new UpcomingBookingsAdapter(getContext(), getActivity(), tasks);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
