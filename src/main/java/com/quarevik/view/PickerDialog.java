package com.quarevik.view;

/**
 * Receives what a picker dialog returns.
 */
public interface PickerDialog {
    void onDatePicked(String date);

    void onTimePicked(String time);
}
