// Stand-in for Play Games' EventBuffer: the events of a reply.
package com.google.android.gms.games.event;

import com.google.android.gms.common.data.AbstractDataBuffer;
import com.google.android.gms.common.data.DataHolder;

/**
 * There is no get(int) here, unlike the library's EventBuffer.
 */
public final class EventBuffer extends AbstractDataBuffer {

    public EventBuffer(DataHolder holder) {
        super(holder);
    }
}
