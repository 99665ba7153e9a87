/*
 * Forwards each synthesized audio buffer, tagged with speaker.getCed(), to the current
 * AudioPlayerThread while the state is RUNNING or PAUSE, and drops it in any other state. onAudio
 * returns true in every case.
 */
package com.iflytek.speech.msc.tts;

import com.iflytek.speech.msc.audio.AudioListener;

/**
 * 语音合成音频数据回调
 */
final class OutputCallback implements AudioListener
{
    // 引擎对象
    private final MscTtsManager owner;

    /**
     * 构造方法
     * 
     * @param owner
     *            引擎对象
     */
    OutputCallback(MscTtsManager owner)
    {
        this.owner = owner;
    }
    
    @Override
    public final boolean onAudio(byte[] data)
    {
        if (owner.getState() == TtsState.RUNNING || owner.getState() == TtsState.PAUSE)
        {
            owner.audioPlayer.addAudioData(data, owner.speaker.getCed());
        }

        return true;
    }
}
