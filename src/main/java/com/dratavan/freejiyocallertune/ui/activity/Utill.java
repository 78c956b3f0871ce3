package com.dratavan.freejiyocallertune.ui.activity;

import android.app.ProgressDialog;
import android.content.Context;

/**
 * Shared progress dialog: progress() shows it, and the ad callbacks dismiss it through the static
 * field.
 */
public class Utill {

    public static ProgressDialog progressDialog;

    public static void progress(Context context) {
        progressDialog = new ProgressDialog(context);
        progressDialog.setMessage("Loading...");
        progressDialog.setCancelable(false);
        progressDialog.show();
    }
}
