/*
 * Wraps a bare ProgressBar in an untitled Dialog over the activity given at construction; back
 * cannot close it, showDialog builds a new Dialog on each call and hideDialog dismisses the latest
 * one.
 */
package com.Beltatix.WhatsappHindiStatus.ProgressLoading;

import android.app.Activity;
import android.app.Dialog;
import android.view.Window;
import android.widget.ProgressBar;

/**
 * Loading dialog: a progress bar shown over the given activity until hideDialog.
 */
public class ViewDialog {

    Activity activity;
    Dialog dialog;

    public ViewDialog(Activity activity) {
        this.activity = activity;
    }

    public void showDialog() {
        dialog = new Dialog(activity);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setCancelable(false);
        dialog.setContentView(new ProgressBar(activity));
        dialog.show();
    }

    public void hideDialog() {
        // Needs a prior showDialog; before it, dialog is null.
        dialog.dismiss();
    }
}
