/*
 * Looks up a market app's package by id in a properties file shipped in assets.
 */
package util;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class PropertiesUtils {

    /**
     * The package of the market app with this id, from assets/market.properties, or null.
     */
    public static String getMarkeyName(Context context, String id) {
        Properties properties = new Properties();
        // The file is read again on every call, and a missing or unreadable file returns null, the
        // same result as an unknown id.
        try (InputStream in = context.getAssets().open("market.properties")) {
            properties.load(in);
        } catch (IOException e) {
            return null;
        }
        return properties.getProperty(id);
    }
}
