/*
 * Keeps the app's speech settings: a fixed list of eleven Speaker entries, the chosen speaker and
 * the current SpeechSpeed. The private constructor gives each speaker a table from every
 * SpeechSpeed level to an integer. It then restores the saved speaker and speed from
 * SettingsManager under "key_speaker" and "key_speed". setRole and setSpeed update the fields and
 * write to those same keys, so the next construction reads them back. Separately,
 * getBackgroundAudioResource rotates through two raw audio clips using static state.
 */
package com.iflytek.news.business.broadcast;

import android.text.TextUtils;

import com.iflytek.common.settings.SettingsManager;
import com.iflytek.common.log.NewsLog;
import com.iflytek.news.R;
import com.iflytek.news.base.util.IflyHelper;
import com.iflytek.news.business.tts.model.ControlAction;
import com.iflytek.news.business.tts.model.Speaker;
import com.iflytek.news.business.tts.model.SpeechSpeed;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;

/**
 * Tts Helper
 */
public class BroadcastHelper {

    private static final String TAG = "BroadcastHelper";

    /**
     * volatile makes the double-checked locking in getInstance publish a fully built object.
     * Without it, another thread could see a non-null reference before the speaker list and
     * restored settings are written.
     */
    private static volatile BroadcastHelper instance = null;

    private SettingsManager preferences = SettingsManager.getInstance();

    private Speaker role;

    /**
     * Filled once by the constructor. findRole scans it front to back by role name, and getRoles
     * returns this same list object, not a copy.
     */
    private List<Speaker> roles = new ArrayList<Speaker>();

    private SpeechSpeed speed;

    /**
     * Lazily creates the single instance. The second null check inside the lock stops two threads
     * that both passed the first check from each building one.
     */
    public static BroadcastHelper getInstance() {
        if (instance == null) {
            synchronized (BroadcastHelper.class) {
                if (instance == null) {
                    instance = new BroadcastHelper();
                }
            }
        }
        return instance;
    }

    private BroadcastHelper() {

        // init available roles
        Speaker humanSpeaker = new Speaker(R.drawable.news_role_mandarin_human, R.drawable.news_role_xiaohui_shadow, "humanfirst", "普通话(真人优先)",
                "aisound");
        humanSpeaker.setVolumes(buildDefaultSpeedMap());

        Speaker mandarinSpeaker = new Speaker(R.drawable.news_role_mandarin_synthesize, R.drawable.news_role_xiaohui_shadow, "aisxhui", "普通话",
                "aisound");
        mandarinSpeaker.setVolumes(buildDefaultSpeedMap());

        Speaker yueyuSpeaker = new Speaker(R.drawable.news_role_yueyu, R.drawable.news_role_zhilin_shadow, "dalong", "粤语",
                "aisound");
        // Each per-speaker table fills the same four levels as the two builder methods, with
        // values rising from slow to fastest; here they are 29, 52, 70 and 94.
        HashMap<SpeechSpeed, Integer> yueyuSpeeds = new HashMap<SpeechSpeed, Integer>();
        yueyuSpeeds.put(SpeechSpeed.slow, 29);
        yueyuSpeeds.put(SpeechSpeed.normal, 52);
        yueyuSpeeds.put(SpeechSpeed.fast, 70);
        yueyuSpeeds.put(SpeechSpeed.fastest, 94);
        yueyuSpeaker.setVolumes(yueyuSpeeds);

        Speaker dongbeihuaSpeaker = new Speaker(R.drawable.news_role_dongbeihua, R.drawable.news_role_zhilin_shadow, "aisxqian", "东北话",
                "aisound");
        HashMap<SpeechSpeed, Integer> dongbeihuaSpeeds = new HashMap<SpeechSpeed, Integer>();
        dongbeihuaSpeeds.put(SpeechSpeed.slow, 29);
        dongbeihuaSpeeds.put(SpeechSpeed.normal, 52);
        dongbeihuaSpeeds.put(SpeechSpeed.fast, 70);
        dongbeihuaSpeeds.put(SpeechSpeed.fastest, 94);
        dongbeihuaSpeaker.setVolumes(dongbeihuaSpeeds);

        Speaker sichuanhuaSpeaker = new Speaker(R.drawable.news_role_sichuanhua, R.drawable.news_role_zhilin_shadow, "vivixiaorong", "四川话",
                "aisound");
        HashMap<SpeechSpeed, Integer> sichuanhuaSpeeds = new HashMap<SpeechSpeed, Integer>();
        sichuanhuaSpeeds.put(SpeechSpeed.slow, 35);
        sichuanhuaSpeeds.put(SpeechSpeed.normal, 58);
        sichuanhuaSpeeds.put(SpeechSpeed.fast, 70);
        sichuanhuaSpeeds.put(SpeechSpeed.fastest, 94);
        sichuanhuaSpeaker.setVolumes(sichuanhuaSpeeds);

        Speaker henanhuaSpeaker = new Speaker(R.drawable.news_role_henanhua, R.drawable.news_role_zhilin_shadow, "xiaokun", "河南话",
                "aisound");
        HashMap<SpeechSpeed, Integer> henanhuaSpeeds = new HashMap<SpeechSpeed, Integer>();
        henanhuaSpeeds.put(SpeechSpeed.slow, 29);
        henanhuaSpeeds.put(SpeechSpeed.normal, 47);
        henanhuaSpeeds.put(SpeechSpeed.fast, 70);
        henanhuaSpeeds.put(SpeechSpeed.fastest, 94);
        henanhuaSpeaker.setVolumes(henanhuaSpeeds);

        Speaker zhilinSpeaker = new Speaker(R.drawable.news_role_zhilin, R.drawable.news_role_zhilin_shadow, "aiszl", "玲姐姐", "aisound");
        HashMap<SpeechSpeed, Integer> zhilinSpeeds = new HashMap<SpeechSpeed, Integer>();
        zhilinSpeeds.put(SpeechSpeed.slow, 35);
        zhilinSpeeds.put(SpeechSpeed.normal, 58);
        zhilinSpeeds.put(SpeechSpeed.fast, 76);
        zhilinSpeeds.put(SpeechSpeed.fastest, 100);
        zhilinSpeaker.setVolumes(zhilinSpeeds);

        Speaker zhouxingxingSpeaker = new Speaker(R.drawable.news_role_zhouxingxing, R.drawable.news_role_zhouxingxing_shadow, "aisxxing", "周星星",
                "aisound");
        HashMap<SpeechSpeed, Integer> zhouxingxingSpeeds = new HashMap<SpeechSpeed, Integer>();
        zhouxingxingSpeeds.put(SpeechSpeed.slow, 29);
        zhouxingxingSpeeds.put(SpeechSpeed.normal, 58);
        zhouxingxingSpeeds.put(SpeechSpeed.fast, 76);
        zhouxingxingSpeeds.put(SpeechSpeed.fastest, 100);
        zhouxingxingSpeaker.setVolumes(zhouxingxingSpeeds);

        Speaker masaiSpeaker = new Speaker(R.drawable.news_role_masanye, R.drawable.news_role_masanye_shadow, "aisxma", "马三爷", "aisound");
        masaiSpeaker.setVolumes(buildFastSpeedMap());

        Speaker xiaoxinSpeaker = new Speaker(R.drawable.news_role_xiaoxin, R.drawable.news_role_xiaoxin_shadow, "vivixiaoxin", "萌小新", "aisound");
        xiaoxinSpeaker.setVolumes(buildFastSpeedMap());

        Speaker xiaowanziSpeaker = new Speaker(R.drawable.news_role_xiaowanzi, R.drawable.news_role_xiaowanzi_shadow, "xiaowanzi", "萌小丸",
                "aisound");
        xiaowanziSpeaker.setVolumes(buildFastSpeedMap());

        roles.add(humanSpeaker);
        roles.add(mandarinSpeaker);
        roles.add(yueyuSpeaker);
        roles.add(dongbeihuaSpeaker);
        roles.add(sichuanhuaSpeaker);
        roles.add(henanhuaSpeaker);
        roles.add(zhilinSpeaker);
        roles.add(zhouxingxingSpeaker);
        roles.add(masaiSpeaker);
        roles.add(xiaoxinSpeaker);
        roles.add(xiaowanziSpeaker);

        // Restores the saved speaker. With nothing saved, the "humanfirst" entry is used. A saved
        // name that matches no entry makes findRole return null; setRole then ignores it, so role
        // stays null.
        String role = preferences.getString2("key_speaker");
        NewsLog.debug(TAG, "init role = " + role);
        Speaker defaultSpeaker = findRole("humanfirst");
        if (!IflyHelper.isEmptyString(role)) {
            defaultSpeaker = findRole(role);
        }
        // setRole also writes the name back to "key_speaker", so on a first run "humanfirst" is
        // stored even though nothing was chosen.
        setRole(defaultSpeaker);

        String cacheSpeed = preferences.getString2("key_speed");
        NewsLog.debug(TAG, "init cacheSpeed = " + cacheSpeed);
        // An empty or missing "key_speed" falls back to SpeechSpeed.normal. Any non-empty value is
        // passed to SpeechSpeed.fromName exactly as stored.
        if (!TextUtils.isEmpty(cacheSpeed)) {
            speed = SpeechSpeed.fromName(cacheSpeed);
        } else {
            speed = SpeechSpeed.normal;
        }
    }

    /**
     * A null speed is logged and ignored, keeping the old one. Otherwise the field changes first,
     * and the name is saved only when SpeechSpeed.toName gives a non-empty string; a value with no
     * name is held in memory but not persisted.
     */
    public final void setSpeed(SpeechSpeed speed) {
        if (null == speed) {
            NewsLog.info(TAG, "setTtsSpeed but speed or ttsrole is empty");
            return;
        }
        this.speed = speed;
        String name = SpeechSpeed.toName(speed);
        if (!TextUtils.isEmpty(name)) {
            preferences.putString("key_speed", name);
        }
    }

    /**
     * A null speaker is logged and ignored. Otherwise the field is replaced and the speaker's role
     * name is saved under "key_speaker", which the constructor later looks up through findRole.
     */
    public final void setRole(Speaker role) {
        if (null == role) {
            NewsLog.info(TAG, "setTtsRole role is empty");
            return;
        }
        this.role = role;
        if (null != preferences) {
            preferences.putString("key_speaker", role.getRoleName());
        }
    }

    public final Speaker getRole() {
        return role;
    }

    public final SpeechSpeed getSpeed() {
        return speed;
    }

    /**
     * Static, so it reads the table of the speaker passed in, not the stored role. If either
     * argument is null it returns the fixed value 55 instead of doing a lookup.
     */
    public static int getSpeedValue(SpeechSpeed newsSpeed, Speaker speaker) {
        if (newsSpeed == null || speaker == null) {
            NewsLog.info(TAG, "getTtsSpeed param is empty");
            return 55;
        }
        return speaker.getVolume(newsSpeed);
    }

    public final List<Speaker> getRoles() {
        return roles;
    }

    private Speaker findRole(String name) {
        Iterator<Speaker> iter = roles.iterator();

        while (iter.hasNext()) {
            Speaker ttsrole = iter.next();
            if (ttsrole.getRoleName().equals(name)) {
                return ttsrole;
            }
        }

        return null;
    }

    /**
     * Rotation state shared by all callers. lastAudioResource is the clip returned last, with -1
     * meaning none yet, and audioResourceIndex points at the next clip in audioResources.
     */
    private static int lastAudioResource = -1;
    private static int audioResourceIndex = 0;

    private static int[] audioResources = new int[] { R.raw.recommend1, R.raw.recommend2 };

    /**
     * ADJUST_SPEED repeats the previous clip. Any other action, null included, takes the clip at
     * the index and advances the index modulo the array length. Trace: another action returns
     * recommend1 and moves the index to 1; ADJUST_SPEED then returns recommend1 again; the next
     * other action returns recommend2 and wraps the index to 0.
     */
    public static int getBackgroundAudioResource(ControlAction controlAction) {
        int backgroundResource = -1;

        NewsLog.debug(TAG, "getBackgoundAudioResource() entry= " + controlAction);
        boolean repeat = (ControlAction.ADJUST_SPEED == controlAction);
        if (repeat) {
            // 重复播放
            if (-1 == lastAudioResource) {
                // If ADJUST_SPEED comes before any rotating call, it takes the clip at the current
                // index without advancing. The next rotating call therefore returns that same
                // clip.
                lastAudioResource = audioResources[audioResourceIndex];
            }
            backgroundResource = lastAudioResource;

        } else {
            // 轮流播放
            lastAudioResource = audioResources[audioResourceIndex];
            backgroundResource = lastAudioResource;
            audioResourceIndex = (audioResourceIndex + 1) % audioResources.length;
        }
        return backgroundResource;
    }

    /**
     * Table for the humanfirst and aisxhui speakers: 23, 47, 70 and 88 from slow to fastest. Each
     * call builds a new map, so speakers never share one map object.
     */
    private static HashMap<SpeechSpeed, Integer> buildDefaultSpeedMap() {
        HashMap<SpeechSpeed, Integer> speedMap = new HashMap<SpeechSpeed, Integer>();
        speedMap.put(SpeechSpeed.slow, 23);
        speedMap.put(SpeechSpeed.normal, 47);
        speedMap.put(SpeechSpeed.fast, 70);
        speedMap.put(SpeechSpeed.fastest, 88);
        return speedMap;
    }

    /**
     * Table for the aisxma, vivixiaoxin and xiaowanzi speakers, reaching 100 at fastest. Like
     * buildDefaultSpeedMap, it returns a new map on every call.
     */
    private static HashMap<SpeechSpeed, Integer> buildFastSpeedMap() {
        HashMap<SpeechSpeed, Integer> speedMap = new HashMap<SpeechSpeed, Integer>();
        speedMap.put(SpeechSpeed.slow, 29);
        speedMap.put(SpeechSpeed.normal, 52);
        speedMap.put(SpeechSpeed.fast, 76);
        speedMap.put(SpeechSpeed.fastest, 100);
        return speedMap;
    }
}
