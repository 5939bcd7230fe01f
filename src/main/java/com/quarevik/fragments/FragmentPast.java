/*
 * Shows finished bookings with PastBookingsAdapter over the list that BookingsFragment keeps.
 */
package com.quarevik.fragments;

import android.net.Uri;
import android.support.v7.widget.RecyclerView;

import com.quarevik.adapters.PastBookingsAdapter;
import com.quarevik.model.MyBookingData.SuccessfulTask;

import java.util.List;

/** Past bookings tab of MyBookingsActivity. */
public class FragmentPast extends BookingsFragment<SuccessfulTask> {

    /**
     * The system recreates fragments through this public no-argument constructor.
     */
    public FragmentPast() {
    }

    @Override
    RecyclerView.Adapter adapter(List<SuccessfulTask> tasks) {
        // Built once per view, over the kept list that setData updates.
        return new PastBookingsAdapter(getContext(), getActivity(), tasks);
    }

    public interface OnFragmentInteractionListener {
        void onFragmentInteraction(Uri uri);
    }
}
