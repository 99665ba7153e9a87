/*
 * Stand-in for ijkplayer's IMediaFormat, not the real library.
 */
package tv.danmaku.ijk.media.player.misc;

public interface IMediaFormat {
    String getString(String name);
}
