/*
 * Mutable holder that Vad2 fills: volume from checkVAD, status and data from fixFetchData, segment
 * positions from getVadAudioInfo.
 */
package com.iflytek.vad;

public final class VadResult {
    public int status;
    public byte[] wavData;
    public byte[] featureData;
    public byte[] cmpFeatureData;

    public int volume;
    public int speechStart;
    public int speechEnd;
    public int speechQuality;
    public int firstOut;
}
