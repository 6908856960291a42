/*
 * Captures everything a two-button AlertDialog needs at construction and builds and shows it only
 * when run is called, so the task can be posted to the main looper, for example through
 * MainThread.run.
 */
package c.wallpaper.util.ui.dialog;

import android.app.Activity;

import androidx.appcompat.app.AlertDialog;

import app.core.ui.listener.ActivityListener;

/**
 * Shows a dialog with a title, a message and two buttons. A button without a listener only
 * closes the dialog.
 */
public class ShowDialogTask implements Runnable {

    public final Activity activity;
    public final String title;
    public final String message;
    public final String yesText;
    public final ActivityListener yesListener;
    public final String noText;
    public final ActivityListener noListener;

    public ShowDialogTask(Activity activity, String title, String message, String yesText, ActivityListener yesListener, String noText, ActivityListener noListener) {
        this.activity = activity;
        this.title = title;
        this.message = message;
        this.yesText = yesText;
        this.yesListener = yesListener;
        this.noText = noText;
        this.noListener = noListener;
    }

    @Override
    public void run() {
        // This must run on the main thread while the activity is still alive; yesText labels the
        // positive button and noText the negative one.
        new AlertDialog.Builder(activity)
                .setTitle(title)
                .setMessage(message)
                .setPositiveButton(yesText, yesListener)
                .setNegativeButton(noText, noListener)
                .show();
    }
}
