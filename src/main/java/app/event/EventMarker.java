package app.event;

import com.google.android.gms.common.annotation.KeepForSdk;

/** Empty marker interface. */
@KeepForSdk
public interface EventMarker {}
