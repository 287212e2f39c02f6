/*
 * A mutable bag of dialog settings in which every field except context starts null until the
 * caller sets it. ConfirmDialog reads the fields only while it is being constructed, so a later
 * change does not reach a dialog that already exists.
 */
package compat;

import android.content.Context;
import android.content.DialogInterface;

/**
 * What a {@link ConfirmDialog} shows and whom it tells.
 */
public final class AlertParams {
    public final Context context;
    public CharSequence title;
    public CharSequence message;
    public CharSequence positiveText;
    public CharSequence negativeText;
    public DialogInterface.OnClickListener positiveListener;
    public DialogInterface.OnClickListener negativeListener;
    /** Told when the dialog is dismissed. */
    public DialogInterface.OnDismissListener cancelListener;

    public AlertParams(Context context) {
        this.context = context;
    }
}
