/*
 * Stand-in for the debug-build leak detector, not the real library: install() only records that
 * it was asked for; it watches nothing.
 */
package com.debug.leak;

public final class LeakDetector {
    private static boolean sInstalled;

    private LeakDetector() {
    }

    public static void install() {
        sInstalled = true;
    }
}
