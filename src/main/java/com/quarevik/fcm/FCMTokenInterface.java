package com.quarevik.fcm;

/**
 * Hears the device's push token, or that none can be had.
 */
public interface FCMTokenInterface {
    void onTokenReceived(String token);

    void onFailure();
}
