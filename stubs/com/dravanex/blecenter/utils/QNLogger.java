/*
 * Stand-in for the scale SDK's logger, which can't be had: each call takes a tag and a message and
 * writes one line, debug lines to standard output and error lines to standard error.
 */
package com.dravanex.blecenter.utils;

public class QNLogger {

    public static void logD(String... tagAndMessage) {
        System.out.println(String.join(": ", tagAndMessage));
    }

    public static void logE(String... tagAndMessage) {
        System.err.println(String.join(": ", tagAndMessage));
    }
}
