// Stand-in for the ad SDK's link opener: only what the bundled ad code calls.
package com.facebook.ads.x.x.d;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

public class g {
    /** Opens the link in whatever app views it. */
    public static void a(g opener, Context context, Uri uri, String placementId) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }
}
