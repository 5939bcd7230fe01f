/*
 * Callback pair told whether every validated form field passed or not.
 */
package com.gartevex.smartform.view;

public interface OnValidatedListener {
    void onFailure();

    void onSuccess();
}
