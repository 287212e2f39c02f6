// Stand-in for Play Games' ScoreSubmissionData: the scores a submission gave, per time span.
package com.google.android.gms.games.leaderboard;

import com.google.android.gms.common.data.DataHolder;

public final class ScoreSubmissionData {
    public final Object[] results;

    public ScoreSubmissionData(DataHolder holder) {
        this.results = holder.rows.clone();
    }
}
