/*
 * Stand-in for the Weibo SDK's users API (under the shortened name the app uses), not the real SDK: no network; a(uid, listener) answers on the main looper with the user's JSON made from the uid (id, screen_name, avatar_large).
 */
package b.a;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import org.json.JSONException;
import org.json.JSONObject;

public class b_2 {
    private final String mAppKey;
    private final com.sina.weibo.sdk.a.b_2 mToken;

    public b_2(Context context, String appKey, com.sina.weibo.sdk.a.b_2 token) {
        mAppKey = appKey;
        mToken = token;
    }

    public void a(final long uid, final com.sina.weibo.sdk.net.h listener) {
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                if (mToken == null || !mToken.a()) {
                    listener.a(new com.sina.weibo.sdk.c.c("invalid access token"));
                    return;
                }
                try {
                    listener.a(new JSONObject().put("id", uid).put("screen_name", "weibo" + uid)
                            .put("avatar_large", "http://tp.weibo.example/" + uid + ".png").toString());
                } catch (JSONException e) {
                    listener.a(new com.sina.weibo.sdk.c.c(e.getMessage()));
                }
            }
        });
    }
}
