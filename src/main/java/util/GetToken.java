/*
 * Reads the saved token pair from the "token" preferences that SigninActivity writes.
 */
package util;

import android.content.Context;
import android.content.SharedPreferences;

/**
 * Reads the tokens that SigninActivity saves.
 */
public class GetToken {

    /**
     * {oauth_token, oauth_token_secret}, both empty when signed out.
     */
    public static String[] getFirst(Context context) {
        SharedPreferences preferences = context.getSharedPreferences("token", Context.MODE_PRIVATE);
        // Missing keys give empty strings, never null, so callers can put them into a URL as they
        // are.
        return new String[]{preferences.getString("oauth_token", ""), preferences.getString("oauth_token_secret", "")};
    }
}
