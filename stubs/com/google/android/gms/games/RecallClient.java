// Stand-in for Play Games' RecallClient.
package com.google.android.gms.games;

import tasks.TaskHandle;

public interface RecallClient {
    TaskHandle requestRecallAccess();
}
