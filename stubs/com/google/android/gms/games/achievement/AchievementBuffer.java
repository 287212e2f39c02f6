// Stand-in for Play Games' AchievementBuffer: the achievements of a reply.
package com.google.android.gms.games.achievement;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/**
 * There is no get(int) here, unlike the library's AchievementBuffer.
 */
public final class AchievementBuffer extends AbstractDataBuffer {

    public AchievementBuffer(DataHolder holder) {
        super(holder);
    }
}
