/*
 * Stand-in for the Weibo SDK's user model (under the shortened name the app uses), not the real SDK: a(json) parses a user; c is the screen name, A the large avatar url.
 */
package b.a.a;

import org.json.JSONException;
import org.json.JSONObject;

public class a_2 {
    public String c;
    public String A;

    public static a_2 a(String json) {
        try {
            JSONObject object = new JSONObject(json);
            a_2 user = new a_2();
            user.c = object.optString("screen_name", null);
            user.A = object.optString("avatar_large", null);
            return user;
        } catch (JSONException e) {
            return null;
        }
    }
}
