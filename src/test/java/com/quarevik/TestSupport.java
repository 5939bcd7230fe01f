package com.quarevik;

import android.os.Looper;

import static org.robolectric.Shadows.shadowOf;

/** Small helpers shared by the app's tests. */
public final class TestSupport {

    private TestSupport() {
    }

    /** Runs what is queued on the main looper (Robolectric's PAUSED mode). */
    public static void idleMainLooper() {
        shadowOf(Looper.getMainLooper()).idle();
    }
}
