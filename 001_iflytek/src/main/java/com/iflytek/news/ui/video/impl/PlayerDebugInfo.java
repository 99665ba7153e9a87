/*
 * Builds a multi-line text report describing a player and its media streams, for debugging. The
 * caller passes the displayed width and height along with the player. The duration and track list
 * are read from the player, and each track is formatted in order. A null player gives null rather
 * than a report. Codec details are appended only when a track's format is an IjkMediaFormat and
 * the track is video or audio.
 */
package com.iflytek.news.ui.video.impl;

import android.text.TextUtils;

import com.iflytek.videolib.IVideoPlayer;

import tv.danmaku.ijk.media.player.misc.IMediaFormat;
import tv.danmaku.ijk.media.player.misc.ITrackInfo;
import tv.danmaku.ijk.media.player.misc.IjkMediaFormat;

public final class PlayerDebugInfo {

    /**
     * The result starts with fixed header lines for player, resolution and length, followed by one
     * block per track. For example, a single video track gives "Stream0 * ", then "type : video",
     * then "language : und" when the track reports no language, then the codec lines.
     */
    public static String buildPlayerInfo(int videoWidth, int videoHeight, IVideoPlayer player) {

        if (player == null) {
            return null;
        }

        StringBuilder sb = new StringBuilder();
        sb.append("Player : ").append("ijkplayer").append("\n");
        sb.append("Resolution : ").append(videoWidth).append(" x ").append(videoHeight)
            .append("\n");
        sb.append("Length : ").append(player.getDuration()).append("\n");

        ITrackInfo[] trackInfo = player.getTrackInfo();
        if (trackInfo != null) {
            // Starts at -1 and is incremented before use, so the first stream is labelled
            // "Stream0".
            int index = -1;
            for (ITrackInfo track : trackInfo) {
                index++;
                int type = track.getTrackType();
                // The leading newline also ends the previous block, whose last "bit rate" line is
                // written without a trailing newline.
                sb.append("\n");
                sb.append("Stream" + index).append(" * ").append("\n");
                sb.append("type : ");
                switch (type) {
                    case ITrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                        sb.append("video");
                        break;
                    case ITrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                        sb.append("audio");
                        break;
                    case ITrackInfo.MEDIA_TRACK_TYPE_TIMEDTEXT:
                        sb.append("timetext");
                        break;
                    case ITrackInfo.MEDIA_TRACK_TYPE_SUBTITLE:
                        sb.append("subtitle");
                        break;
                    case ITrackInfo.MEDIA_TRACK_TYPE_METADATA:
                        sb.append("metadata");
                        break;
                    // Any track type outside the five listed constants is reported as "unknown"
                    // but still gets a language line.
                    default:
                        sb.append("unknown");
                }
                sb.append("\n");

                String language = track.getLanguage();
                // TextUtils.isEmpty treats both null and "" as empty, and either one becomes
                // "und".
                if (TextUtils.isEmpty(language)) {
                    language = "und";
                }
                sb.append("language : ").append(language);
                sb.append("\n");

                IMediaFormat mediaFormat = track.getFormat();
                if (mediaFormat != null) {
                    // Formats of any other IMediaFormat type add no lines, so the block for that
                    // track ends after the language.
                    if (mediaFormat instanceof IjkMediaFormat) {
                        // Only video and audio tracks have a case here, so timed text, subtitle
                        // and metadata tracks add no codec details. The two cases share the codec,
                        // profile level and bit rate keys and differ in the middle lines: pixel
                        // format, resolution and frame rate for video, sample rate and channel for
                        // audio.
                        switch (type) {
                            case ITrackInfo.MEDIA_TRACK_TYPE_VIDEO:
                                sb.append("codec : ")
                                    .append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_CODEC_LONG_NAME_UI))
                                    .append("\n");
                                sb.append("profile level : ")
                                    .append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_PROFILE_LEVEL_UI))
                                    .append("\n");
                                sb.append("pixel format : ")
                                    .append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_PIXEL_FORMAT_UI))
                                    .append("\n");
                                sb.append("resolution : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_RESOLUTION_UI))
                                    .append("\n");
                                sb.append("frame rate : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_FRAME_RATE_UI))
                                    .append("\n");
                                sb.append("bit rate : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_BIT_RATE_UI));
                                break;
                            case ITrackInfo.MEDIA_TRACK_TYPE_AUDIO:
                                sb.append("codec : ")
                                    .append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_CODEC_LONG_NAME_UI))
                                    .append("\n");
                                sb.append("profile level : ")
                                    .append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_PROFILE_LEVEL_UI))
                                    .append("\n");
                                sb.append("sample rate : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_SAMPLE_RATE_UI))
                                    .append("\n");
                                sb.append("channel : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_CHANNEL_UI))
                                    .append("\n");
                                sb.append("bit rate : ").append(mediaFormat.getString(IjkMediaFormat.KEY_IJK_BIT_RATE_UI));
                                break;
                        }
                    }
                }
            }
        }
        return sb.toString();
    }

}
