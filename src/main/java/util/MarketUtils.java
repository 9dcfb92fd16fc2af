package util;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

public class MarketUtils {

    /**
     * Opens the market's detail page of appPkg, in the market app marketPkg when one is given.
     */
    public static void launchAppDetail(Context context, String appPkg, String marketPkg) {
        Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse("market://details?id=" + appPkg));
        // With no market package, any app that handles market links may answer, and the system may
        // ask the user to choose.
        if (!TextUtils.isEmpty(marketPkg)) {
            intent.setPackage(marketPkg);
        }
        // NEW_TASK lets a non-activity context start it. If no app handles the intent,
        // startActivity throws, and nothing here catches it.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
