// Stand-in for Play Games' RecallAccess: the recall session granted by the sign-in service.
package com.google.android.gms.games;

import app.games.auth.RecallData;

public final class RecallAccess {
    private final String sessionId;

    private RecallAccess(String sessionId) {
        this.sessionId = sessionId;
    }

    public static RecallAccess zza(RecallData data) {
        return new RecallAccess(data.sessionId);
    }

    public String getSessionId() {
        return sessionId;
    }
}
