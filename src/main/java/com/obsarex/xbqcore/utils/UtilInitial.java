/*
 * Holds the one Application in a static field for the library's utilities. application() throws
 * until init has run, and a later init replaces the held application.
 */
package com.obsarex.xbqcore.utils;

import android.app.Application;

/**
 * Hands the application to the library's utilities; call once from Application.onCreate.
 */
public final class UtilInitial {
    private static Application application;

    private UtilInitial() {
    }

    public static void init(Application app) {
        application = app;
    }

    /** The application handed to init; throws if init has not run. */
    static Application application() {
        if (application == null) {
            throw new IllegalStateException("UtilInitial.init(application) has not been called");
        }
        return application;
    }
}
