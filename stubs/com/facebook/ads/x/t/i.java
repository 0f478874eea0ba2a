// Stand-in for the ad SDK's event sink: only what the bundled ad code calls.
package com.facebook.ads.x.t;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/** No event server is here: each event is kept in a, oldest first, as the arguments given. */
public class i implements g {
    public final List<Object[]> a = new ArrayList<>();

    public void a(String placementId, Map extras, String type, j priority) {
        a.add(new Object[] {placementId, extras, type, priority});
    }

    public void l(String placementId, Map data) {
        a.add(new Object[] {placementId, data});
    }
}
