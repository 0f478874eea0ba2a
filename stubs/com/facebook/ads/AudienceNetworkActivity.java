// Stand-in for the ad SDK's full-screen ad activity: only what the bundled ad code calls.
package com.facebook.ads;

import android.app.Activity;
import android.os.Bundle;
import android.widget.RelativeLayout;

/** Shows the ad views that l adds into b_3; nothing here acts on the views' events. */
public class AudienceNetworkActivity extends Activity {
	RelativeLayout b_3;

	@Override
	protected void onCreate(Bundle state) {
		super.onCreate(state);
		b_3 = new RelativeLayout(this);
		setContentView(b_3);
	}

	static void access$300(AudienceNetworkActivity activity, String event) {
	}

	static void access$400(AudienceNetworkActivity activity, String event, com.facebook.ads.x.o.c_2 data) {
	}

	static void access$500(AudienceNetworkActivity activity, String event, boolean flag, com.facebook.ads.internal.view.q view) {
	}
}
