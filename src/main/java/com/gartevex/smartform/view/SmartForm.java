/*
 * Contract for checking a group of SmartAppCompatEditText fields, given as varargs or a list, and
 * reporting the combined outcome; ValidityCheck adds a stored flag and a per-field pattern test.
 */
package com.gartevex.smartform.view;

import java.util.List;

public interface SmartForm {

    void validateFields(SmartAppCompatEditText... smartAppCompatEditTexts);

    void validateFields(List<SmartAppCompatEditText> smartAppCompatEditTextsCollection);

    void setOnValidatedListener(OnValidatedListener listener);

    interface ValidityCheck {
        boolean isValid();

        void setIsValid(boolean isValid);

        boolean isValidPattern(SmartAppCompatEditText smartAppCompatEditText);
    }
}
