/*
 * Runs the user-consent flow before the main menu. onCreate asks the consent manager for updated
 * consent information. If the status is REQUIRED after the update, the consent form is loaded and
 * then shown in a full-screen dialog; any other status, any failure and the form's dismissal call
 * goToMainMenu. goToMainMenu switches ads to non-personalized for the rest of the process unless
 * consent was obtained.
 */
package eu.alvovex.trivia;

import consent.ConsentInfoUpdateSuccessListener;
import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentFormLoadFailureListener;
import consent.ConsentRequestParameters;
import consent.FormError;
import consent.ConsentFormDismissListener;
import consent.ConsentFormLoadSuccessListener;

import android.app.Dialog;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.os.Looper;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;

import com.google.android.gms.internal.ads.Mg;

import base.BaseActivity;

import consentcore.ConsentInformation;
import consentcore.ConsentLogger;
import consentcore.ConsentTask;
import consentcore.ConsentForm;
import consentcore.ConsentFormView;
import consentcore.ConsentServiceWrapper;
import consentcore.ConsentLifecycleCallbacks;
import consentcore.ConsentManager;

public class Splash extends BaseActivity implements ConsentInfoUpdateSuccessListener, ConsentFormLoadFailureListener, ConsentInfoUpdateFailureListener, ConsentFormLoadSuccessListener, ConsentFormDismissListener {

    public ConsentInformation consentInformation;

    /**
     * Finishing this activity keeps the splash off the back stack. The status is read at call
     * time, so it reflects the outcome of whichever callback led here.
     */
    public final void goToMainMenu() {
        // Ads stay personalized only when consent is obtained.
        if (consentInformation.getConsentStatus() != ConsentInformation.OBTAINED) {
            App.nonPersonalizedAds = true;
        }
        Intent intent = new Intent(this, MainMenu.class);
        startActivity(intent);
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left);
        finish();
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        ConsentRequestParameters consentRequestParameters = new ConsentRequestParameters(0);
        // Kept in the field because each callback reads the current consent status from it.
        ConsentInformation consentInformation = ConsentManager.getComponent(this).informationProvider.get();
        this.consentInformation = consentInformation;
        // The flag is set before newRequest is built from these parameters.
        consentRequestParameters.underAgeOfConsent = false;
        ConsentRequestParameters newRequest = new ConsentRequestParameters(consentRequestParameters);
        // updateRequested is marked before the request is executed on the manager's executor.
        synchronized (consentInformation.lock) {
            consentInformation.updateRequested = true;
        }
        ConsentManager consentManager = consentInformation.manager;
        Mg mg = new Mg(consentManager, this, newRequest, this, this, 3, false);
        consentManager.executor.execute(mg);
    }

    @Override
    public final void onConsentFormLoadSuccess(ConsentForm consentForm) {
        // The form is shown only when consent is required; any other status goes on to the menu.
        if (consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
            // The form must be shown on the main thread. On any other thread this throws instead
            // of going to the menu.
            if (Looper.myLooper() != Looper.getMainLooper()) {
                throw new IllegalStateException("Method must be call on main thread.");
            }

            // showCalled can flip from false to true only once. A repeated show attempt therefore
            // logs the reason and goes to the menu instead.
            if (!consentForm.showCalled.compareAndSet(false, true)) {
                ConsentLogger consentLogger = new ConsentLogger(3, !consentForm.privacyOptionsLoading ? "ConsentForm#show can only be invoked once." : "Privacy options form is being loading. Please try again later.");
                consentLogger.log();
                goToMainMenu();
                return;
            }
            ConsentFormView consentFormView = consentForm.formView;
            ConsentManager consentManager = consentFormView.manager;
            ConsentTask consentTask = new ConsentTask(consentManager, 0);
            consentFormView.handler.post(consentTask);
            ConsentLifecycleCallbacks consentLifecycleCallbacks = new ConsentLifecycleCallbacks(consentForm, this);
            consentForm.application.registerActivityLifecycleCallbacks(consentLifecycleCallbacks);
            consentForm.lifecycleCallbacks.set(consentLifecycleCallbacks);
            ConsentServiceWrapper consentServiceWrapper = consentForm.serviceWrapper;
            consentServiceWrapper.activity = this;
            // The dialog is translucent, untitled and not cancelable, so back presses and outside
            // touches cannot close it.
            Dialog dialog = new Dialog(this, android.R.style.Theme_Translucent_NoTitleBar);
            dialog.setContentView(consentForm.formView);
            dialog.setCancelable(false);
            Window window = dialog.getWindow();
            // Without a window the dialog cannot be sized, so the flow is abandoned and the menu
            // opened.
            if (window == null) {
                ConsentLogger consentLogger2 = new ConsentLogger(3, "Activity with null windows is passed in.");
                consentLogger2.log();
                goToMainMenu();
                return;
            }
            // The window fills the screen over a transparent background, with hardware
            // acceleration turned on for the form's view.
            window.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
            window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
            window.setFlags(WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED, WindowManager.LayoutParams.FLAG_HARDWARE_ACCELERATED);
            consentForm.activityReference.set(this);
            // The dialog is stored on the form only after show() and before the presented event is
            // sent to the form view.
            dialog.show();
            consentForm.dialog = dialog;
            consentForm.formView.dispatchEvent("UMP_messagePresented", "");
        } else {
            goToMainMenu();
        }
    }

    @Override
    public final void onConsentFormLoadFailure(FormError error) {
        goToMainMenu();
    }

    @Override
    public final void onConsentInfoUpdateSuccess() {
        if (consentInformation.getConsentStatus() == ConsentInformation.REQUIRED) {
            // This activity serves as the context and the listeners for loading the form.
            ConsentForm.load(this, this, this);
        } else {
            goToMainMenu();
        }
    }

    @Override
    public final void onConsentInfoUpdateFailure(FormError error) {
        // A failed update still continues to the menu, where the current status decides ad
        // personalization.
        goToMainMenu();
    }

    @Override
    public final void onConsentFormDismissed(FormError error) {
        // Once the form is dismissed, with or without an error, the flow continues to the menu.
        goToMainMenu();
    }
}
