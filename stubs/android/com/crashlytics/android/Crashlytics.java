/*
 * Stand-in for the crash-report kit (not served by any registry here). It reports nothing.
 */
package com.crashlytics.android;

public class Crashlytics {
}
