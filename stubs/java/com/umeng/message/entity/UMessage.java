/*
 * Stand-in for the Umeng push SDK's message, not the real SDK: the fields the app reads, taken
 * from the message's JSON (a "body" object and an "extra" object of strings).
 */
package com.umeng.message.entity;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class UMessage {
    public String msg_id;
    public String title;
    public String text;
    public String ticker;
    public String alias;
    public String custom;
    public boolean play_lights;
    public boolean play_sound;
    public boolean play_vibrate;
    public Map<String, String> extra;

    private final JSONObject mRaw;

    public UMessage(JSONObject raw) {
        mRaw = raw;
        msg_id = raw.optString("msg_id", null);
        alias = raw.optString("alias", null);
        JSONObject body = raw.optJSONObject("body");
        if (body != null) {
            title = body.optString("title", null);
            text = body.optString("text", null);
            ticker = body.optString("ticker", null);
            custom = body.optString("custom", null);
            play_lights = body.optBoolean("play_lights");
            play_sound = body.optBoolean("play_sound");
            play_vibrate = body.optBoolean("play_vibrate");
        }
        JSONObject extras = raw.optJSONObject("extra");
        if (extras != null) {
            extra = new HashMap<String, String>();
            for (Iterator<String> keys = extras.keys(); keys.hasNext(); ) {
                String key = keys.next();
                extra.put(key, extras.optString(key));
            }
        }
    }

    public JSONObject getRaw() {
        return mRaw;
    }
}
