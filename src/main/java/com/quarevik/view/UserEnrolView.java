/*
 * Shows a date picker for a birth date and writes the chosen day into the given text view. The
 * picker opens on today and no later day can be picked.
 */
package com.quarevik.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.util.Log;
import android.widget.DatePicker;
import android.widget.TextView;

import com.quarevik.R;
import com.quarevik.presenter.MainPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class UserEnrolView extends MainViewImpl {
    private static final String TAG = "UserEnrolView";
    private Context context;

    public UserEnrolView(MainPresenter mainPresenter) {
        super(mainPresenter);
        // The presenter's context is kept for building the dialog.
        context = mainPresenter.getContext();
    }

    @Override
    public void showDateOfBirthDialog(final TextView tvDateOfBirth) {

        Calendar c = Calendar.getInstance();
        int mYear = c.get(Calendar.YEAR);
        int mMonth = c.get(Calendar.MONTH);
        int mDay = c.get(Calendar.DAY_OF_MONTH);
        final DatePickerDialog datePickerDialog = new DatePickerDialog(context, R.style.DatePickerStyle, new
                DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int mYear, int
                            mMonth, int mDay) {

                        Calendar newDate = Calendar.getInstance();
                        // The picker's month is zero-based, as Calendar expects, so it is passed
                        // straight through; the time of day stays at the current time.
                        newDate.set(mYear, mMonth, mDay);
                        // Month index 2 is printed as 03, and day and month are padded to two
                        // digits.
                        SimpleDateFormat dateFormat = new SimpleDateFormat("dd-MM-yyyy");
                        String dateSelected = dateFormat.format(newDate.getTime());
                        tvDateOfBirth.setText(dateSelected);
                    }
                }, mYear, mMonth, mDay);

        Log.i(TAG, "showDateDialog: " + tvDateOfBirth.getId());
        // The limit is the current instant, so future days cannot be chosen.
        datePickerDialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        datePickerDialog.show();
    }

}
