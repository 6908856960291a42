package app.core.ui.listener;

import android.content.DialogInterface;

/**
 * What a dialog button does when it is tapped.
 */
public interface ActivityListener extends DialogInterface.OnClickListener {
}
