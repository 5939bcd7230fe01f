/*
 * Static helpers that build dialogs from layouts, connect their buttons to callback interfaces
 * from CommonUtils, and dismiss the dialog after each callback. The alert variants share one
 * setup: a translucent theme, a 60% dim behind, and no closing by back press or outside touch, so
 * they close only through a button. Exceptions during setup or show are caught and logged, so the
 * caller gets no dialog instead of a crash. clientTypePopUp also saves the chosen customer type
 * through Prefs. The image dialogs can be cancelled and show a bitmap with different sets of
 * buttons.
 */
package com.quarevik.util;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.annotation.IdRes;
import android.support.annotation.Nullable;
import android.support.v4.content.ContextCompat;
import android.support.v7.widget.AppCompatButton;
import android.util.Log;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.RadioButton;
import android.widget.RadioGroup;
import android.widget.TextView;

import carbon.widget.Button;

import com.quarevik.R;
import com.quarevik.sharedpreferences.Prefs;
import com.quarevik.sharedpreferences.SharedPreferencesName;

public class DialogPopUps {

    static Dialog progressDialog;
    /**
     * Returns the shown dialog, or null if any step throws, so callers must check for null. Both
     * buttons are shown with the texts passed. The premium sub-text is shown only when
     * isShowPremiumText is true.
     */
    public static Dialog showCustomDialogWithButtons(Activity activity, String message, String positiveButtonText, String negativeButtonText, boolean isShowPremiumText, final CommonUtils.AlertCallBackWithButtonsInterface alertCallBackWithButtonsInterface) {

        Dialog dialog = null;
        try {

            dialog = new Dialog(activity, R.style.Theme_AppCompat_Translucent);
            dialog.setContentView(R.layout.custom_dialog_layout);
            // The dim amount takes effect only together with FLAG_DIM_BEHIND.
            dialog.getWindow().getAttributes().dimAmount = 0.6f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            // Back press and outside touch are ignored, so the user can close the dialog only with
            // a button, whose callback runs first.
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMessage = dialog.findViewById(R.id.dialog_message);
            tvMessage.setText(message);

            TextView tvPopUpSubText = dialog.findViewById(R.id.tvPremiumText);
            if(isShowPremiumText) {
                tvPopUpSubText.setVisibility(View.VISIBLE);
            } else {
                tvPopUpSubText.setVisibility(View.GONE);
            }

            Button positiveButton = dialog.findViewById(R.id.action_positive);
            Button negativeButton = dialog.findViewById(R.id.action_negative);

            if (positiveButtonText.isEmpty() && negativeButtonText.isEmpty()) {
                negativeButton.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.VISIBLE);
                negativeButton.setText(negativeButtonText);
                positiveButton.setText(positiveButtonText);
            } else {
                negativeButton.setVisibility(View.VISIBLE);
                positiveButton.setVisibility(View.VISIBLE);

                negativeButton.setText(negativeButtonText);
                positiveButton.setText(positiveButtonText);
            }

            // The listeners need an effectively final reference, and dialog is not final because
            // it starts as null.
            final Dialog finalDialog = dialog;
            positiveButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The callback runs before dismiss; if it throws, the dialog stays open.
                    alertCallBackWithButtonsInterface.positiveClick();
                    finalDialog.dismiss();
                }
            });

            negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertCallBackWithButtonsInterface.negativeClick();
                    finalDialog.dismiss();
                }
            });
            // This catch handles failures of show alone, logging them under "Dialog_crash"; the
            // outer catch handles setup failures. Both return null.
            try {
                dialog.show();
                return dialog;
            } catch (Exception e) {
                Log.v("Dialog_crash", e.getMessage());
                return null;
            }
        } catch (Exception e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * One-button alert on the neutral layout. Java picks this overload over the Context one
     * whenever the argument's static type is an Activity.
     */
    public static void alertPopUp(final Activity ctx, String message, String buttonName, final CommonUtils.AlertCallBackInterface alertCallBackInterface) {
        try {
            final Dialog dialog = new Dialog(ctx, R.style.Theme_AppCompat_Translucent);
            dialog.setContentView(R.layout.custom_dialog_neutral_layout);
            dialog.getWindow().getAttributes().dimAmount = 0.6f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMessage = dialog.findViewById(R.id.dialog_message);
            tvMessage.setText(message);
            Button neutralButton = dialog.findViewById(R.id.action_neutral);
            neutralButton.setText(buttonName);


            neutralButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertCallBackInterface.neutralClick();
                    dialog.dismiss();
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                Log.v("CPS_Dialog_crash", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Same neutral layout as the Activity overload, but it also hides the view with id
     * action_positive.
     */
    public static void alertPopUp(final Context ctx, String message, String buttonName, final CommonUtils.AlertCallBackInterface alertCallBackInterface) {
        try {
            final Dialog dialog = new Dialog(ctx, R.style.Theme_AppCompat_Translucent);
            dialog.setContentView(R.layout.custom_dialog_neutral_layout);
            dialog.getWindow().getAttributes().dimAmount = 0.6f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMessage = dialog.findViewById(R.id.dialog_message);
            tvMessage.setText(message);
            Button neutralButton = dialog.findViewById(R.id.action_neutral);
            neutralButton.setText(buttonName);

            Button positiveButton = dialog.findViewById(R.id.action_positive);
            positiveButton.setVisibility(View.GONE);

            neutralButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertCallBackInterface.neutralClick();
                    dialog.dismiss();
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                Log.v("CPS_Dialog_crash", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Two-button alert. The positive button is set up only when positiveButtonName is not null;
     * otherwise it stays as the layout defines it and has no listener.
     */
    public static void alertPopUp(final Context ctx, String message, String negativeButtonName, @Nullable String positiveButtonName, final CommonUtils.AlertCallBackWithButtonsInterface alertCallBackInterface) {
        try {
            final Dialog dialog = new Dialog(ctx, R.style.Theme_AppCompat_Translucent);
            dialog.setContentView(R.layout.custom_dialog_layout);
            dialog.getWindow().getAttributes().dimAmount = 0.6f;
            dialog.getWindow().addFlags(WindowManager.LayoutParams.FLAG_DIM_BEHIND);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            TextView tvMessage = dialog.findViewById(R.id.dialog_message);
            tvMessage.setText(message);
            Button negativeButton = dialog.findViewById(R.id.action_negative);
            negativeButton.setText(negativeButtonName);

            if (positiveButtonName != null) {
                Button positiveButton = dialog.findViewById(R.id.action_positive);
                positiveButton.setText(positiveButtonName);
                positiveButton.setVisibility(View.VISIBLE);
                positiveButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        alertCallBackInterface.positiveClick();
                        dialog.dismiss();
                    }
                });
            }

            negativeButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    alertCallBackInterface.negativeClick();
                    dialog.dismiss();
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                Log.v("CPS_Dialog_crash", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    public static void clientTypePopUp(final Activity activity, final CommonUtils.AlertCallBackInterface alertCallBackInterface) {
        try {
            // Uses the default theme, with the title removed and a transparent window background,
            // so only the layout's own shape shows.
            final Dialog dialog = new Dialog(activity);
            dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            dialog.setContentView(R.layout.pop_up_user_type);
            dialog.setCancelable(false);
            dialog.setCanceledOnTouchOutside(false);
            RadioGroup rgUserType = dialog.findViewById(R.id.rgClientType);
            final RadioButton rbIndividual = dialog.findViewById(R.id.rbIndividual);
            final RadioButton rbCompany = dialog.findViewById(R.id.rbCompany);
            Button proceedButton = dialog.findViewById(R.id.btnProceed);

            // Each change recolors the two options and saves "Individual" or "Company" under
            // SELECTED_CUSTOMER_TYPE, so the choice is stored before Proceed is pressed.
            rgUserType.setOnCheckedChangeListener(new RadioGroup.OnCheckedChangeListener() {
                @Override
                public void onCheckedChanged(RadioGroup radioGroup, @IdRes int i) {
                    if(rbIndividual.isChecked()){

                        rbIndividual.setTextColor(ContextCompat.getColor(activity,R.color.client_type_popUp_text_dark));
                        rbCompany.setTextColor(ContextCompat.getColor(activity,R.color.client_type_popUp_text_light));

                        Prefs.with(activity).save(SharedPreferencesName.SELECTED_CUSTOMER_TYPE,"Individual");
                    }else {

                        rbCompany.setTextColor(ContextCompat.getColor(activity,R.color.client_type_popUp_text_dark));
                        rbIndividual.setTextColor(ContextCompat.getColor(activity,R.color.client_type_popUp_text_light));

                        Prefs.with(activity).save(SharedPreferencesName.SELECTED_CUSTOMER_TYPE,"Company");
                    }
                }
            });

            // Checked after the listener is attached, so the listener runs at once and saves
            // "Individual" even if the user never touches the options.
            rbIndividual.setChecked(true);

            proceedButton.setOnClickListener(new View.OnClickListener() {

                @Override
                public void onClick(View view) {
                    // The callback gets no value; the selection has to be read from preferences.
                    alertCallBackInterface.neutralClick();
                    dialog.dismiss();
                }
            });
            try {
                dialog.show();
            } catch (Exception e) {
                Log.v("CPS_Dialog_crash", e.getMessage());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Image dialog with Delete and Edit and with Cancel hidden. It can be closed by back or an
     * outside touch, which calls no callback.
     */
    public static void showImage(final Context c, Bitmap bitmap, final CommonUtils.ImageDialogButtonsInterface imageDialogButtons) {

        final Dialog myDialog = new Dialog(c);
        myDialog.setContentView(R.layout.image_dialog);
        myDialog.setCancelable(true);
        myDialog.setCanceledOnTouchOutside(true);
        // The declared type is only a cast of the inflated view, so it must be compatible with the
        // class the layout creates.
        android.widget.Button delete = myDialog.findViewById(R.id.imageDelete);
        android.widget.Button edit = myDialog.findViewById(R.id.imageEdit);
        android.widget.Button cancel = myDialog.findViewById(R.id.imageDialogCancel);
        ImageView img = myDialog.findViewById(R.id.image_dialog_image_view);
        img.setImageBitmap(bitmap);
        cancel.setVisibility(View.GONE);

        delete.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                imageDialogButtons.delete();
                myDialog.dismiss();
            }
        });

        edit.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                imageDialogButtons.edit();
                myDialog.dismiss();

            }
        });

        // Unlike the alert helpers, this show is not wrapped in a try, so any exception reaches
        // the caller.
        myDialog.show();
    }

    /**
     * View-only variant: Delete and Edit are hidden and Cancel is the only button.
     */
    public static void showImage(final Context c, Bitmap bitmap, final CommonUtils.AlertCallBackInterface alertCallBackInterface) {

        final Dialog myDialog = new Dialog(c);
        myDialog.setContentView(R.layout.image_dialog);
        myDialog.setCancelable(true);
        myDialog.setCanceledOnTouchOutside(true);
        android.widget.Button delete = myDialog.findViewById(R.id.imageDelete);
        android.widget.Button edit = myDialog.findViewById(R.id.imageEdit);
        android.widget.Button cancel = myDialog.findViewById(R.id.imageDialogCancel);
        ImageView img = myDialog.findViewById(R.id.image_dialog_image_view);
        img.setImageBitmap(bitmap);
        delete.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        cancel.setVisibility(View.VISIBLE);
        // Cancel notifies the callback and then dismisses, like the other buttons. The dialog also
        // closes on back or an outside touch.
        cancel.setOnClickListener(new View.OnClickListener() {

            public void onClick(View v) {

                alertCallBackInterface.neutralClick();
                myDialog.dismiss();
            }
        });

        myDialog.show();
    }
    /**
     * Display only: all three buttons are hidden, so back or an outside touch is the only way to
     * close it, and no callback exists.
     */
    public static void showImage(final Context c, Bitmap bitmap) {

        final Dialog myDialog = new Dialog(c);
        myDialog.setContentView(R.layout.image_dialog);
        myDialog.setCancelable(true);
        myDialog.setCanceledOnTouchOutside(true);
        AppCompatButton delete = myDialog.findViewById(R.id.imageDelete);
        AppCompatButton edit = myDialog.findViewById(R.id.imageEdit);
        AppCompatButton cancel = myDialog.findViewById(R.id.imageDialogCancel);
        ImageView img = myDialog.findViewById(R.id.image_dialog_image_view);
        img.setImageBitmap(bitmap);
        delete.setVisibility(View.GONE);
        edit.setVisibility(View.GONE);
        cancel.setVisibility(View.GONE);

        myDialog.show();
    }
}
