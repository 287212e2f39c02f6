/*
 * Builds its whole view in the constructor from an AlertParams. The title and the dismiss listener
 * go on the dialog itself, and a vertical layout stacks the message, then the positive button,
 * then the negative button.
 */
package compat;

import android.app.Dialog;
import android.content.DialogInterface;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A dialog with a title, a message and two buttons (ids android.R.id.button1 and button2). A button
 * only tells its listener, with BUTTON_POSITIVE or BUTTON_NEGATIVE; the listener closes the dialog.
 */
public final class ConfirmDialog extends Dialog {

    public ConfirmDialog(AlertParams params) {
        super(params.context);
        setTitle(params.title);
        setOnDismissListener(params.cancelListener);
        LinearLayout layout = new LinearLayout(params.context);
        layout.setOrientation(LinearLayout.VERTICAL);
        TextView message = new TextView(params.context);
        message.setText(params.message);
        layout.addView(message);
        layout.addView(button(android.R.id.button1, params.positiveText, params.positiveListener,
                DialogInterface.BUTTON_POSITIVE));
        layout.addView(button(android.R.id.button2, params.negativeText, params.negativeListener,
                DialogInterface.BUTTON_NEGATIVE));
        setContentView(layout);
    }

    /**
     * Each click calls the given listener with this dialog and which. The lambda has no null
     * check, so both listeners must be set before the dialog is built.
     */
    private Button button(int id, CharSequence text, DialogInterface.OnClickListener listener, int which) {
        Button button = new Button(getContext());
        button.setId(id);
        button.setText(text);
        button.setOnClickListener(view -> listener.onClick(this, which));
        return button;
    }
}
