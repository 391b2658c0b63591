/*
 * Reads package facts of the application that UtilInitial holds, through its PackageManager,
 * asking afresh on each call and keeping nothing. The lookups name the app's own package, so
 * NameNotFoundException is not expected and is rethrown unchecked.
 */
package com.obsarex.xbqcore.utils;

import android.app.Application;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Bundle;

/**
 * Facts about the application handed to {@link UtilInitial#init}.
 */
public final class PublicUtils {
    private PublicUtils() {
    }

    /** The application's label. */
    public static String getAppName() {
        Application app = UtilInitial.application();
        // loadLabel resolves the label resource for the current locale and falls back to the
        // package name when no label is set.
        return app.getApplicationInfo().loadLabel(app.getPackageManager()).toString();
    }

    /** The manifest's versionName. */
    public static String getAppVersionName() {
        Application app = UtilInitial.application();
        try {
            return app.getPackageManager().getPackageInfo(app.getPackageName(), 0).versionName;
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("own package not found: " + app.getPackageName(), e);
        }
    }

    /** The application's manifest meta-data value for key as text, or null when absent. */
    public static String metadata(String key) {
        Application app = UtilInitial.application();
        try {
            ApplicationInfo info = app.getPackageManager()
                    .getApplicationInfo(app.getPackageName(), PackageManager.GET_META_DATA);
            Bundle metaData = info.metaData;
            Object value = metaData == null ? null : metaData.get(key);
            // Values keep their manifest type in the Bundle; e.g. an integer value 5 comes back as
            // the text 5 through toString.
            return value == null ? null : value.toString();
        } catch (PackageManager.NameNotFoundException e) {
            throw new IllegalStateException("own package not found: " + app.getPackageName(), e);
        }
    }
}
