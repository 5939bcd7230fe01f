/*
 * Checks each given field in turn and records the result on the field itself, as its error text
 * and its pass flag. For a non-empty field the pattern, length and match checks run in that order,
 * and the first failing check leaves its error visible. validateFields also remembers the fields,
 * and setOnValidatedListener later reads their pass flags to call onSuccess or onFailure at once,
 * so it must follow a validateFields call. The isValid flag is kept apart from this and only
 * changes through setIsValid.
 */
package com.gartevex.smartform.view;

import android.util.Log;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SmartFormValidation implements SmartForm, SmartForm.ValidityCheck {

    private static final String TAG = "SmartFormValidation";
    private boolean isValid;
    /**
     * Fields from the latest validateFields call; null until one is made.
     */
    List<SmartAppCompatEditText> smartAppCompatEditTextsCollection;


    public SmartFormValidation() {
    }

    @Override
    public boolean isValid() {
        return isValid;
    }

    @Override
    public void validateFields(SmartAppCompatEditText... smartAppCompatEditTexts) {
        // Copied into a new list so the stored fields are exactly the ones passed in this call.
        smartAppCompatEditTextsCollection = new ArrayList<>(Arrays.asList(smartAppCompatEditTexts));
        for (SmartAppCompatEditText smartEditText : smartAppCompatEditTexts) {
            // Clears any error from an earlier run; because a match failure also marks the
            // partner, a partner checked later in the same run loses that error here, while one
            // checked earlier keeps it.
            smartEditText.setError(null);

            // Only the empty string counts as empty; text of spaces goes through the pattern,
            // length and match checks.
            if (smartEditText.getText().toString().equals("")) {

                if (!smartEditText.isSetRequired()) {
                    smartEditText.setValidationPassed(true);
                } else if (smartEditText.isEmptyTextSet()) {
                    smartEditText.setError(smartEditText.getOnEmptyText());
                    smartEditText.setValidationPassed(false);

                } else {
                    smartEditText.setError("This field is required");
                    smartEditText.setValidationPassed(false);
                }
            } else {

                // The && stops at the first failure, so the length check runs only when the
                // pattern passes, and the match check only when both pass.
                if (isValidPattern(smartEditText) && validateLength(smartEditText)) {
                    if (validateMatcher(smartEditText)) {
                        smartEditText.setValidationPassed(true);
                    } else {
                        smartEditText.setValidationPassed(false);
                    }
                } else {
                    smartEditText.setValidationPassed(false);
                }

            }
        }
    }

    @Override
    public void validateFields(final List<SmartAppCompatEditText> smartAppCompatEditTextsCollection) {
        // Keeps the caller's list itself, so changes the caller later makes to it are seen by
        // setOnValidatedListener.
        this.smartAppCompatEditTextsCollection = smartAppCompatEditTextsCollection;
        for (SmartAppCompatEditText smartAppCompatEditText : smartAppCompatEditTextsCollection) {
            smartAppCompatEditText.setError(null);

            if (smartAppCompatEditText.getText().toString().equals("")) {

                if (!smartAppCompatEditText.isSetRequired()) {
                    smartAppCompatEditText.setValidationPassed(true);
                } else if (smartAppCompatEditText.isEmptyTextSet()) {
                    smartAppCompatEditText.setError(smartAppCompatEditText.getOnEmptyText());
                    smartAppCompatEditText.setValidationPassed(false);
                } else {
                    smartAppCompatEditText.setError("This field is required");
                    smartAppCompatEditText.setValidationPassed(false);
                }
            } else {

                if (isValidPattern(smartAppCompatEditText) && validateLength(smartAppCompatEditText)) {
                    if (validateMatcher(smartAppCompatEditText)) {
                        Log.i(TAG, "validateFields: Validation Passed");
                        smartAppCompatEditText.setValidationPassed(true);
                    } else {
                        Log.e(TAG, "validateFields: >>>>Fail");
                        smartAppCompatEditText.setValidationPassed(false);
                    }
                } else {
                    Log.e(TAG, "validateFields: >>>>Fail");
                    smartAppCompatEditText.setValidationPassed(false);
                }

            }
        }
    }


    @Override
    public void setOnValidatedListener(OnValidatedListener listener) {
        // i counts fields found passed; the first field not passed triggers onFailure and ends the
        // call.
        int i = 0;
        do {

            for (int j = 0; j < smartAppCompatEditTextsCollection.size(); j++) {
                if (!smartAppCompatEditTextsCollection.get(j).isValidationPassed()) {
                    listener.onFailure();
                    return;
                }
                i++;
            }
        } while (i != smartAppCompatEditTextsCollection.size());
        // The listener is called, not stored, so later validations do not reach it.
        listener.onSuccess();
        Log.i(TAG, "setOnValidatedListener: Validation Passed>>>>> " + i);
    }


    @Override
    public void setIsValid(boolean isValid) {
        this.isValid = isValid;
    }

    @Override
    public boolean isValidPattern(SmartAppCompatEditText smartAppCompatEditText) {
        // With no pattern added the check passes.
        if (smartAppCompatEditText.isValidationAdded()) {
            Log.i(TAG, "isValidPattern: ValidationAdded>>>True");
            // lookingAt needs only the start of the text to match, so with [a-z]+ the text "ab12"
            // passes.
            if (smartAppCompatEditText.getValidation().matcher(smartAppCompatEditText.getText().toString()).lookingAt()) {
                return true;
            }
            Log.d(TAG, "isValidPattern: Pattern failed");
            if (smartAppCompatEditText.isPatternValidationFailedTextSet()) {
                smartAppCompatEditText.setError(smartAppCompatEditText.getPatternValidationFailedText());
                return false;
            } else {
                smartAppCompatEditText.setError("Invalid Input");
            }
            return false;
        } else return true;
    }

    /**
     * Returns false at the first bound broken, setting the field's error to the custom length text
     * if one is set, otherwise to a message quoting the bounds.
     */
    boolean validateLength(SmartAppCompatEditText smartAppCompatEditText) {
        // With bounds 4 and 6 and no custom text, "abc" gets "This field should have a minimum of
        // 4 and maximum of 6 characters"; when both bounds are set and the length is in range, the
        // two single-bound checks below repeat the same tests and pass.
        if (smartAppCompatEditText.isMinLengthSet() && smartAppCompatEditText.isMaxLengthSet()) {
            if (smartAppCompatEditText.length() < smartAppCompatEditText.getMinLength() || smartAppCompatEditText.length() > smartAppCompatEditText.getMaxLength()) {
                if (smartAppCompatEditText.isLengthErrorSet()) {
                    smartAppCompatEditText.setError(smartAppCompatEditText.getLengthError());
                    return false;
                } else {
                    smartAppCompatEditText.setError("This field should have a minimum of " + smartAppCompatEditText.getMinLength() + " and " +
                            "maximum of " + smartAppCompatEditText.getMaxLength() + " characters");
                    return false;
                }
            }
        }
        // Reached on its own when only the minimum is set.
        if (smartAppCompatEditText.isMinLengthSet()) {
            if (smartAppCompatEditText.length() < smartAppCompatEditText.getMinLength()) {
                if (smartAppCompatEditText.isLengthErrorSet()) {
                    smartAppCompatEditText.setError(smartAppCompatEditText.getLengthError());
                    return false;
                } else {
                    smartAppCompatEditText.setError("This field should have a minimum of " + smartAppCompatEditText.getMinLength() + " characters");
                    return false;
                }
            }
        }
        if (smartAppCompatEditText.isMaxLengthSet()) {
            if (smartAppCompatEditText.length() > smartAppCompatEditText.getMaxLength()) {
                if (smartAppCompatEditText.isLengthErrorSet()) {
                    smartAppCompatEditText.setError(smartAppCompatEditText.getLengthError());
                    return false;
                } else {
                    smartAppCompatEditText.setError("This field should have a maximum of " + smartAppCompatEditText.getMaxLength() + " characters");
                    return false;
                }
            }
        }
        return true;
    }

    boolean validateMatcher(SmartAppCompatEditText smartAppCompatEditText) {
        // The comparison is exact and case-sensitive; matchesWith must have been given a non-null
        // field, or reading its text fails.
        if (smartAppCompatEditText.isMatchesWithSet()) {
            if (smartAppCompatEditText.getText().toString().equals(smartAppCompatEditText.getToMatchEditText().getText().toString())) {
                return true;
            } else {
                if (smartAppCompatEditText.isMatchFailedTextSet()) {
                    // The error goes to both fields so each shows why they differ.
                    smartAppCompatEditText.setError(smartAppCompatEditText.getMatchFailedText());
                    smartAppCompatEditText.getToMatchEditText().setError(smartAppCompatEditText.getMatchFailedText());
                } else {
                    smartAppCompatEditText.setError("Please Confirm field.Fields should match.");
                    smartAppCompatEditText.getToMatchEditText().setError("Please Confirm field.Fields should match.");
                }
                return false;
            }
        } else return true;
    }
}
