/*
 * Stand-in for the crash-report service's entry point (not served by any registry here). It
 * starts nothing and sends nothing; it only lets App.onCreate run.
 */
package io.fabric.sdk.android;

import android.content.Context;

public class Fabric {

    /**
     * Returns nothing here, whereas Fabric's with returns the Fabric instance.
     */
    public static void with(Context context, Object... kits) {
    }
}
