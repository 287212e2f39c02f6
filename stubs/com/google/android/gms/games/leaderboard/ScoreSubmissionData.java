// Stand-in for Play Games' ScoreSubmissionData: the answer to a score submission.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData {

    /**
     * The holder is ignored here, so no results are kept, unlike Play Games' ScoreSubmissionData.
     */
    public ScoreSubmissionData(DataHolder holder) {
    }
}
