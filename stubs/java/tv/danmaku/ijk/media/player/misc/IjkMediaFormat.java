/*
 * Stand-in for ijkplayer's IjkMediaFormat, not the real library: a track's description as
 * key/value texts.
 */
package tv.danmaku.ijk.media.player.misc;

import java.util.HashMap;
import java.util.Map;

public class IjkMediaFormat implements IMediaFormat {
    public static final String KEY_IJK_CODEC_LONG_NAME_UI = "ijk-codec-long-name-ui";
    public static final String KEY_IJK_PROFILE_LEVEL_UI = "ijk-profile-level-ui";
    public static final String KEY_IJK_PIXEL_FORMAT_UI = "ijk-pixel-format-ui";
    public static final String KEY_IJK_RESOLUTION_UI = "ijk-resolution-ui";
    public static final String KEY_IJK_FRAME_RATE_UI = "ijk-frame-rate-ui";
    public static final String KEY_IJK_BIT_RATE_UI = "ijk-bit-rate-ui";
    public static final String KEY_IJK_SAMPLE_RATE_UI = "ijk-sample-rate-ui";
    public static final String KEY_IJK_CHANNEL_UI = "ijk-channel-ui";

    private final Map<String, String> mValues;

    /**
     * Takes ready texts; the library's takes stream metadata and formats each key's text from it.
     */
    public IjkMediaFormat(Map<String, String> values) {
        mValues = new HashMap<String, String>(values);
    }

    @Override
    public String getString(String name) {
        return mValues.get(name);
    }
}
