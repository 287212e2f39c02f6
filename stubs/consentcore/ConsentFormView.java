// Stand-in for the consent SDK: the form itself, a question and two buttons.
package consentcore;

import android.content.Context;
import android.os.Handler;
import android.util.Log;
import android.view.Gravity;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

public class ConsentFormView extends LinearLayout {
    public final ConsentManager manager;
    public final Handler handler = MainThread.handler;

    ConsentFormView(Context context, ConsentForm form) {
        super(context);
        manager = ConsentManager.getComponent(context);
        setOrientation(VERTICAL);
        setGravity(Gravity.CENTER);
        setBackgroundColor(0xFFFFFFFF);
        // The question and both buttons are fixed in this stub; the UMP SDK shows its form, loaded
        // from Google's servers, in a web view.
        TextView question = new TextView(context);
        question.setText("May this app show ads personalised for you?");
        addView(question);
        addButton("Consent", () -> form.answer(ConsentInformation.OBTAINED));
        // Without consent the status stays required, so ads are not personalised.
        addButton("Do not consent", () -> form.answer(ConsentInformation.REQUIRED));
    }

    private void addButton(String text, Runnable action) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(view -> action.run());
        addView(button);
    }

    public void dispatchEvent(String name, String args) {
        new ConsentLogger(Log.DEBUG, name + " " + args).log();
    }
}
