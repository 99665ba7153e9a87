/*
 * Carries the recognizer's current volume, posted only while the session is in RECORDING.
 */
package com.iflytek.news.business.comment;

import com.iflytek.news.business.event.EventBaseParam;

public final class VolumeChangedEvent extends EventBaseParam
{
    public int volume;
    
    public VolumeChangedEvent(int volume)
    {
        super(null, null);
        this.volume = volume;
    }
}
