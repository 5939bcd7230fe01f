/*
 * Supplies a two-tab pager: position 0 is the upcoming-bookings fragment titled "Upcoming", and
 * position 1 is the past-bookings fragment titled "Past". The state pager calls getItem to create
 * a fragment on demand.
 */
package com.quarevik.adapters;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentStatePagerAdapter;

import com.quarevik.fragments.FragmentPast;
import com.quarevik.fragments.FragmentUpcoming;

public class PagerAdapter extends FragmentStatePagerAdapter {

    public PagerAdapter(FragmentManager fm) {
        super(fm);
    }

    @Override
    public Fragment getItem(int position) {
        // Positions other than 0 and 1 return null, but getCount limits the pager to those two.
        Fragment fragment = null;
        switch (position) {
            case 0:
                fragment = new FragmentUpcoming();
                break;
            case 1:
                fragment = new FragmentPast();
                break;
        }
        return fragment;
    }

    @Override
    public int getCount() {
        return 2;
    }

    @Override
    public CharSequence getPageTitle(int position) {
        // Any other position gets a single-space title.
        String title = " ";

        switch (position) {
            case 0:
                title = "Upcoming";
                break;
            case 1:
                title = "Past";
                break;
        }

        return title;

    }
}
