package com.quarevik.view;

import android.widget.TextView;

/**
 * The dialogs and messages a presenter shows on its screen.
 */
public interface MainView {
    void showDateOfBirthDialog(TextView field);

    void showToast(String message, int duration);

    void dateFromDialog(boolean noFutureDates, PickerDialog pickerDialog);
}
