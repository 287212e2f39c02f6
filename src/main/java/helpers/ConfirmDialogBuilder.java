/*
 * Callers fill the public params, then call create, which builds a new dialog from their current
 * values each time.
 */
package helpers;

import android.content.Context;

import compat.AlertParams;
import compat.ConfirmDialog;

/**
 * Collects the texts and listeners of a {@link ConfirmDialog} in {@link #params}.
 */
public final class ConfirmDialogBuilder {
    public final AlertParams params;

    public ConfirmDialogBuilder(Context context) {
        params = new AlertParams(context);
    }

    public ConfirmDialog create() {
        return new ConfirmDialog(params);
    }
}
