/*
 * Holds static dialog builders. showListAlertDialog resolves each string id to its text and shows
 * an AlertDialog with those rows. It maps the tapped position back to the id it came from before
 * calling the listener.
 */
package com.obsarex.xbqcore.customize.dialog;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.FragmentActivity;

/**
 * Ready-made dialogs.
 */
public final class DialogFragmentHelper {
    /** Receives the string resource id of the chosen row. */
    public interface OnItemChosenListener {
        void onChosen(int stringId);
    }

    private DialogFragmentHelper() {
    }

    /**
     * Shows a list of the strings stringIds names, in that order. A tap closes the dialog and hands
     * the tapped row's string id (not its position) to listener.
     */
    public static AlertDialog showListAlertDialog(FragmentActivity activity, int[] stringIds,
                                                  OnItemChosenListener listener) {
        CharSequence[] items = new CharSequence[stringIds.length];
        for (int i = 0; i < stringIds.length; i++) {
            // getText keeps any styling of the string; an id with no string resource throws here,
            // before any dialog is shown.
            items[i] = activity.getText(stringIds[i]);
        }
        return new AlertDialog.Builder(activity)
                .setItems(items, (dialog, which) -> listener.onChosen(stringIds[which]))
                .show();
    }
}
