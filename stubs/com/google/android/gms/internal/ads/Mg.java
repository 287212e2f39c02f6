// Stand-in for the consent SDK's obfuscated request runnable: reads the consent information and answers the listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;

import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;
import consent.ConsentRequestParameters;
import consent.FormError;

import consentcore.ConsentInformation;
import consentcore.ConsentLogger;
import consentcore.ConsentManager;
import consentcore.MainThread;

public class Mg implements Runnable {
    private final ConsentManager manager;
    private final ConsentInfoUpdateSuccessListener success;
    private final ConsentInfoUpdateFailureListener failure;
    private final int logPriority;

    /** The activity, the request parameters and reset change nothing here: there is no service to send them to. */
    public Mg(ConsentManager manager, Activity activity, ConsentRequestParameters parameters, ConsentInfoUpdateSuccessListener success,
              ConsentInfoUpdateFailureListener failure, int logPriority, boolean reset) {
        this.manager = manager;
        this.success = success;
        this.failure = failure;
        this.logPriority = logPriority;
    }

    @Override
    public void run() {
        int status = manager.informationProvider.get().getConsentStatus();
        new ConsentLogger(logPriority, "Consent status " + status).log();
        if (status == ConsentInformation.UNKNOWN) {
            MainThread.handler.post(() -> failure.onConsentInfoUpdateFailure(new FormError("Consent status can't be read.")));
        } else {
            MainThread.handler.post(success::onConsentInfoUpdateSuccess);
        }
    }
}
