/*
 * An AppCompat text field that carries its own validation settings, which SmartFormValidation
 * reads and whose pass flag it writes. Setters record each setting together with a flag marking it
 * as set, and the validator applies a check only when that flag is true. Settings come from XML
 * attributes in the two-argument constructor or from code: the required flag, a pattern, the empty
 * and pattern-failure texts, length bounds with one shared length error, and a partner field for
 * an equality check. The pass flag holds the outcome of the last validation run.
 */
package com.gartevex.smartform.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.support.v7.widget.AppCompatEditText;
import android.util.AttributeSet;
import android.util.Log;

import com.gartevex.smartform.R;

import java.util.regex.Pattern;

public class SmartAppCompatEditText extends AppCompatEditText {

    public static final String REQUIRED = "true";
    private static final String TAG = "SmartEditText";
    /**
     * When false, an empty field passes validation with no other check; the XML default is false.
     */
    private boolean required;
    /**
     * Outcome of the last validateFields run that included this field; false before any run.
     */
    private boolean validationPassed;
    Pattern validation;
    String onEmptyText;
    String patternValidationFailedText;
    int fieldType, minLength, maxLength, length;
    /**
     * Each flag tells the validator that the matching setting was given through its setter; values
     * assigned directly, as in the XML constructor, leave these false.
     */
    private boolean validationAdded = false, lengthSet = false, minLengthSet = false, maxLengthSet = false, isLengthErrorSet, isMatchesWithSet;
    public boolean patternValidationFailedTextSet = false;
    private boolean emptyTextSet = false;
    /**
     * Field whose text must equal this one's; only consulted when isMatchesWithSet is true, and
     * then it must not be null.
     */
    SmartAppCompatEditText toMatchEditText;
    String minLengthError, maxLengthError, lengthError, matchFailedText;
    boolean matchFailedTextSet;

    public SmartAppCompatEditText getToMatchEditText() {
        return toMatchEditText;
    }

    private void setToMatchEditText(SmartAppCompatEditText toMatchEditText) {
        this.toMatchEditText = toMatchEditText;
    }

    public boolean isMatchFailedTextSet() {
        return matchFailedTextSet;
    }

    private void setMatchFailedTextSet(boolean matchFailedTextSet) {
        this.matchFailedTextSet = matchFailedTextSet;
    }

    public String getMatchFailedText() {
        return matchFailedText;
    }

    /**
     * Marks the text as set, so a mismatch shows it on both fields instead of the built-in match
     * message.
     */
    public void setMatchFailedText(String matchFailedText) {
        setMatchFailedTextSet(true);
        this.matchFailedText = matchFailedText;
    }

    public boolean isLengthErrorSet() {
        return isLengthErrorSet;
    }

    private void setLengthErrorSet(boolean lengthErrorSet) {
        isLengthErrorSet = lengthErrorSet;
    }

    public boolean isMatchesWithSet() {
        return isMatchesWithSet;
    }

    private void setMatchesWithSet(boolean matchesWithSet) {
        isMatchesWithSet = matchesWithSet;
    }

    public String getLengthError() {
        return lengthError;
    }

    /**
     * One message shown for any length failure, whether too short or too long, in place of the
     * generated messages that quote the bounds.
     */
    public void setLengthError(String lengthError) {
        this.lengthError = lengthError;
        setLengthErrorSet(true);
    }

    public boolean isMaxLengthSet() {
        return maxLengthSet;
    }

    public boolean isMinLengthSet() {
        return minLengthSet;
    }

    public String getMinLengthError() {
        return minLengthError;
    }

    public void setMinLengthError(String minLengthError) {
        this.minLengthError = minLengthError;
    }

    public String getMaxLengthError() {
        return maxLengthError;
    }

    public void setMaxLengthError(String maxLengthError) {
        this.maxLengthError = maxLengthError;
    }

    /**
     * To get minimum length
     *
     * @return minLength
     */
    public int getMinLength() {
        return minLength;
    }

    /**
     * To set minimum length
     *
     * @param minLength
     */
    public void setMinLength(int minLength) {
        this.minLength = minLength;
        setMinLengthSet(true);

    }

    /**
     * To get maximum length length
     *
     * @return maxLength
     */
    public int getMaxLength() {
        return maxLength;
    }

    /**
     * To set Maximum length
     *
     * @param maxLength
     */
    public void setMaxLength(int maxLength) {
        this.maxLength = maxLength;
        setMaxLengthSet(true);

    }

    /**
     * To get the accepted length
     */
    public int getLength() {
        return length;
    }

    /**
     * Set the length you want
     *
     * @param min
     * @param max
     */
    public void setLength(int min, int max) {
        // Both bounds become active, so the validator also runs its combined range check; for
        // example setLength(4, 6) rejects "abc" and "abcdefg" but accepts "abcd".
        setMinLength(min);
        setMaxLength(max);
        lengthSet = true;
    }

    public String getPatternValidationFailedText() {
        return patternValidationFailedText;
    }

    /**
     * Set pattern validation failed text
     *
     * @param patternValidationFailedText
     */
    public void onPatternValidationFailed(String patternValidationFailedText) {
        // The flag set next makes a pattern mismatch show this text instead of "Invalid Input".
        this.patternValidationFailedText = patternValidationFailedText;
        setPatternValidationFailedTextSet(true);
    }

    public boolean isValidationAdded() {
        return validationAdded;
    }

    private void setValidationAdded(boolean validationAdded) {
        this.validationAdded = validationAdded;
    }

    private void setMinLengthSet(boolean minLengthSet) {
        this.minLengthSet = minLengthSet;
    }

    private void setMaxLengthSet(boolean maxLengthSet) {
        this.maxLengthSet = maxLengthSet;
    }

    public SmartAppCompatEditText(Context context) {
        super(context);
    }

    public SmartAppCompatEditText(Context context, AttributeSet attrs) {
        super(context, attrs);
        // Reads the custom attributes with no default style; unset attributes fall back to
        // fieldType 1, minLength 1, maxLength 1 and not required.
        TypedArray typedArray = context.getTheme().obtainStyledAttributes(attrs, R.styleable.smart_form_EditText, 0, 0);
        fieldType = typedArray.getInt(R.styleable.smart_form_EditText_smart_form_FieldType, 1);
        // These bounds are stored without setting minLengthSet or maxLengthSet, so the validator
        // ignores them until setMinLength, setMaxLength or setLength is called.
        minLength = typedArray.getInt(R.styleable.smart_form_EditText_smart_form_MinLength, 1);
        maxLength = typedArray.getInt(R.styleable.smart_form_EditText_smart_form_MaxLength, 1);
        required = typedArray.getBoolean(R.styleable.smart_form_EditText_smart_form_Required, false);
        // Going through the setter marks the empty text as set even when the attribute is absent
        // and the stored text is null.
        setOnEmptyText(typedArray.getString(R.styleable.smart_form_EditText_smart_form_onEmptyText));
        // The TypedArray must not be read after recycle, so every attribute is copied out first.
        typedArray.recycle();
    }

    /**
     * Unlike the two-argument form, this constructor reads no custom attributes, so all settings
     * keep their field defaults.
     */
    public SmartAppCompatEditText(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public boolean isPatternValidationFailedTextSet() {
        return patternValidationFailedTextSet;
    }

    public void setPatternValidationFailedTextSet(boolean patternValidationFailedTextSet) {
        this.patternValidationFailedTextSet = patternValidationFailedTextSet;
    }

    public boolean isEmptyTextSet() {
        return emptyTextSet;
    }

    private void setEmptyTextSet(boolean emptyTextSet) {
        this.emptyTextSet = emptyTextSet;
    }

    public boolean isSetRequired() {
        return required;
    }

    public void setRequired(boolean required) {
        this.required = required;
    }

    public boolean isValidationPassed() {
        return validationPassed;
    }

    public void setValidationPassed(boolean validationPassed) {
        this.validationPassed = validationPassed;
    }

    public Pattern getValidation() {
        return validation;
    }

    /**
     * The validator tests this with lookingAt, so only a prefix of the text must match: with \d+
     * the text "12ab" passes.
     */
    public void addValidation(Pattern validation) {
        this.validation = validation;
        setValidationAdded(true);
    }

    public String getOnEmptyText() {
        return onEmptyText;
    }

    public void setOnEmptyText(String onEmptyText) {
        this.onEmptyText = onEmptyText;
        setEmptyTextSet(true);
    }

    public int getFieldType() {
        // Logs the type at error level on every call before returning it.
        Log.e(TAG + " EditText", fieldType + "");
        return fieldType;
    }

    public void setFieldType(int fieldType) {

        this.fieldType = fieldType;
        invalidate();
        requestLayout();
    }


    public void matchesWith(SmartAppCompatEditText smartAppCompatEditText) {
        // Only this field records the partner; the partner is not told, so the check runs only
        // when this field is validated.
        setMatchesWithSet(true);
        setToMatchEditText(smartAppCompatEditText);
    }
}
