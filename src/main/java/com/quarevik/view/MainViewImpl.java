package com.quarevik.view;

import android.app.DatePickerDialog;
import android.content.Context;
import android.widget.DatePicker;
import android.widget.TextView;
import android.widget.Toast;

import com.quarevik.R;
import com.quarevik.presenter.MainPresenter;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Locale;

/**
 * Shows dialogs and messages on the presenter's screen. The context is read from the presenter
 * only when something is shown.
 */
public class MainViewImpl implements MainView {

    private final MainPresenter mainPresenter;

    public MainViewImpl(MainPresenter mainPresenter) {
        this.mainPresenter = mainPresenter;
    }

    /** A date of birth: no later than today, written into field as dd-MM-yyyy. */
    @Override
    public void showDateOfBirthDialog(final TextView field) {
        dateFromDialog(true, new PickerDialog() {
            @Override
            public void onDatePicked(String date) {
                field.setText(date);
            }

            @Override
            public void onTimePicked(String time) {
            }
        });
    }

    @Override
    public void showToast(String message, int duration) {
        Toast.makeText(mainPresenter.getContext(), message, duration).show();
    }

    /**
     * Opens a date picker on today; the picked date goes to pickerDialog as dd-MM-yyyy. With
     * noFutureDates no date after today can be picked.
     */
    @Override
    public void dateFromDialog(boolean noFutureDates, final PickerDialog pickerDialog) {
        Context context = mainPresenter.getContext();
        Calendar today = Calendar.getInstance();
        DatePickerDialog dialog = new DatePickerDialog(context, R.style.DatePickerStyle,
                new DatePickerDialog.OnDateSetListener() {
                    @Override
                    public void onDateSet(DatePicker view, int year, int month, int day) {
                        Calendar picked = Calendar.getInstance();
                        picked.set(year, month, day);
                        pickerDialog.onDatePicked(new SimpleDateFormat("dd-MM-yyyy", Locale.ENGLISH)
                                .format(picked.getTime()));
                    }
                }, today.get(Calendar.YEAR), today.get(Calendar.MONTH), today.get(Calendar.DAY_OF_MONTH));
        if (noFutureDates) {
            dialog.getDatePicker().setMaxDate(System.currentTimeMillis());
        }
        dialog.show();
    }
}
