// Stand-in for the consent SDK's obfuscated request runnable: reads the consent information and answers the listeners.
package com.google.android.gms.internal.ads;

import android.app.Activity;
import android.preference.PreferenceManager;

import consent.ConsentInfoUpdateFailureListener;
import consent.ConsentInfoUpdateSuccessListener;
import consent.ConsentRequestParameters;
import consent.FormError;

import consentcore.ConsentInformation;
import consentcore.ConsentLogger;
import consentcore.ConsentManager;
import consentcore.ParcelHelper;

public class Mg implements Runnable {
    private final ConsentManager manager;
    private final ConsentInfoUpdateSuccessListener success;
    private final ConsentInfoUpdateFailureListener failure;
    private final int logPriority;
    private final boolean reset;

    /** The activity and the request parameters change nothing here: there is no service to send them to. */
    public Mg(ConsentManager manager, Activity activity, ConsentRequestParameters parameters, ConsentInfoUpdateSuccessListener success,
              ConsentInfoUpdateFailureListener failure, int logPriority, boolean reset) {
        this.manager = manager;
        this.success = success;
        this.failure = failure;
        this.logPriority = logPriority;
        this.reset = reset;
    }

    @Override
    public void run() {
        ConsentInformation information = manager.informationProvider.get();
        if (reset) {
            PreferenceManager.getDefaultSharedPreferences(manager.application).edit().remove(ConsentInformation.STATUS).apply();
        }
        int status = information.getConsentStatus();
        new ConsentLogger(logPriority, "Consent status " + status).log();
        synchronized (information.lock) {
            information.updateRequested = false;
        }
        if (status == ConsentInformation.UNKNOWN) {
            ParcelHelper.mainHandler.post(() -> failure.onConsentInfoUpdateFailure(new FormError("Consent status can't be read.")));
        } else {
            ParcelHelper.mainHandler.post(success::onConsentInfoUpdateSuccess);
        }
    }
}
