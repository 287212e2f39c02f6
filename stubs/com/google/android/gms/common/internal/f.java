// Stand-in for Google Play services' GmsClient: a client of a service of Play services, connected on
// first use.
package com.google.android.gms.common.internal;

import android.os.IBinder;

import services.RecallService;

public abstract class f {
    private Object service;

    public synchronized Object getService() {
        if (service == null) {
            service = connect();
        }
        return service;
    }

    /** Builds the service interface, e.g. a proxy of bindService(). */
    protected abstract Object connect();

    /** Binds to Play services; the stand-in serves its sign-in service. */
    protected IBinder bindService() {
        return new RecallService();
    }
}
