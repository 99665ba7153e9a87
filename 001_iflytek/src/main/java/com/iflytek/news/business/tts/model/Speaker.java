/*
 * Describes one announcer role: picture and shadow resource ids, an internal name, a display name,
 * an engine name, and a volume for each speech speed. Volumes are looked up by speed, with a fixed
 * fallback whenever no usable entry exists.
 */
package com.iflytek.news.business.tts.model;

import java.util.HashMap;

/**
 * 播音员
 */
public final class Speaker {
    private int rolePicId;
    private int roleShadowId;
    private String roleName;
    private String roleShowName;
    private String roleEngine;

    /**
     * Starts empty, so every lookup falls back until setVolumes supplies entries.
     */
    private HashMap<SpeechSpeed, Integer> volumes;

    public Speaker(final int rolePicId, final int roleShadowId, final String roleName, final String roleShowName, final String roleEngine) {
        this.rolePicId = rolePicId;
        this.roleShadowId = roleShadowId;
        this.roleName = roleName;
        this.roleShowName = roleShowName;
        this.roleEngine = roleEngine;
        this.volumes = new HashMap<SpeechSpeed, Integer>();
    }

    public final int getRolePicId() {
        return this.rolePicId;
    }

    public final String getRoleName() {
        return this.roleName;
    }

    public final String getRoleShowName() {
        return this.roleShowName;
    }

    public final String getRoleEngine() {
        return this.roleEngine;
    }

    public final void setVolumes(final HashMap<SpeechSpeed, Integer> volumes) {
        // Stores the caller's map itself, not a copy, so later changes to it show through; null is
        // accepted.
        this.volumes = volumes;
    }

    public final int getVolume(final SpeechSpeed speed) {
        // A null speed, a null or empty map, or a missing key all give 55. For example, a map
        // holding only normal returns 55 for fast.
        if ((speed == null)
            || (this.volumes == null)
            || this.volumes.isEmpty()
            || !this.volumes.containsKey(speed)) {
            return 55;
        }

        return this.volumes.get(speed);
    }

    @Override
    public final String toString() {
        return "TTSSpeaker{"
               + "mRolePicId=" + this.rolePicId
               + ", mRoleShadowId=" + this.roleShadowId
               + ", mRoleName=\'" + this.roleName + '\''
               + ", mRoleShowName=\'" + this.roleShowName + '\''
               + ", mRoleEngine=\'" + this.roleEngine + '\''
               + '}';
    }
}
