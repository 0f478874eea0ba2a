/*
 * Loads banner ads on top of AdLoader. Before a request it may check that a required support
 * library class can be loaded. Depending on the integration error mode, a missing class makes it
 * throw, send an error through the loader's error path, or only log. For each adapter it posts a
 * timeout task and starts the adapter with an AdapterListener, and a() delivers loadedView again
 * if there is one.
 */
package com.facebook.ads.x.b;

import android.content.Context;
import android.content.pm.ApplicationInfo;
import android.util.Log;
import android.view.View;

import androidx.localbroadcastmanager.content.LocalBroadcastManager;
import androidx.recyclerview.widget.RecyclerView;

import java.util.Locale;
import java.util.Map;

public class BannerLoader extends AdLoader {
    public BannerLoader(Context context, AdRequestParams request) {
        super(context, request);
    }

    @Override
    protected void a() {
        // Nothing is delivered until an adapter has returned a view.
        if (this.loadedView != null) {
            this.listener.a(this.loadedView);
        }
    }

    @Override
    protected void a(com.facebook.ads.internal.adapters.a_2 adapter, com.facebook.ads.x.m.c_2 placement, com.facebook.ads.x.m.a_2 additionalPlacement, Map dataModel) {
        // The cast assumes the adapter for a banner is an m; any other type throws
        // ClassCastException.
        com.facebook.ads.internal.adapters.m adapterData = (com.facebook.ads.internal.adapters.m) adapter;
        AdapterTimeoutRunnable task = new AdapterTimeoutRunnable(this, adapterData);
        // The timeout task runs after the placement's delay unless AdapterListener removes it first.
        handler().postDelayed(task, placement.a().h());
        com.facebook.ads.x.q.g placementType = this.request.c;
        // The listener gets the same task instance that was posted, so its removeCallbacks cancels
        // this exact timeout.
        adapterData.a(this.context, this.eventSink, new AdapterListener(this, task), dataModel);
    }

    @Override
    protected void a(String withFbsvc) {
        boolean okay;
        com.facebook.ads.x.q.c_2 errorMesage = null;
        // The check runs only when this setting reads false; when the setting is absent, its
        // default of true skips straight to the request.
        boolean dependenciesCheckDisabled = com.facebook.ads.x.s.a_2.e(this.context).a("adnw_disable_dependencies_check", true);
        if (!dependenciesCheckDisabled) {
            Context context = this.context;
            // An unset mode falls back to crash-debug mode, which the next step turns into
            // callback mode for apps that are not debuggable.
            com.facebook.ads.IntegrationErrorMode integrationErrorMode = (com.facebook.ads.IntegrationErrorMode) com.facebook.ads.x.u.a_2.a.getSerializable("SRL_INTEGRATION_ERROR_MODE_KEY");
            if (integrationErrorMode == null) {
                integrationErrorMode = com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE;
            }
            // apps that are not debuggable report through the callback instead of crashing
            if (integrationErrorMode == com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CRASH_DEBUG_MODE && (context.getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) == 0) {
                integrationErrorMode = com.facebook.ads.IntegrationErrorMode.INTEGRATION_ERROR_CALLBACK_MODE;
            }
            // The message is the error's format string filled in with the log tag.
            String message = String.format(Locale.US, com.facebook.ads.x.q.a_2.MISSING_DEPENDENCIES_ERROR.a(), "FBAudienceNetwork");
            switch (integrationErrorMode) {
                case INTEGRATION_ERROR_CRASH_DEBUG_MODE:
                case INTEGRATION_ERROR_CALLBACK_MODE:
                    okay = true;
                    // Each listed class is loaded by name; any Throwable logs the class name,
                    // reports it under code 1017 and clears okay.
                    for (int dependency : new int[]{0}) {
                        String className = null;
                        try {
                            switch (dependency) {
                                case 0:
                                    className = "androidx.localbroadcastmanager.content.LocalBroadcastManager";
                                    Class.forName(LocalBroadcastManager.class.getName());
                                    continue;
                                case 1:
                                    className = "androidx.recyclerview.widget.RecyclerView";
                                    Class.forName(RecyclerView.class.getName());
                                    break;
                                default:
                                    break;
                            }
                        } catch (Throwable exception) {
                            Log.e("FBAudienceNetwork", "Dependency not found: " + className);
                            com.facebook.ads.x.x.g.c_2.a(context, "api", 1017, new Exception("Missing dependency class: " + className));
                            okay = false;
                        }
                    }
                    // With a class missing, crash-debug mode throws out of the load, while
                    // callback mode builds the error, logs it and reports it.
                    if (!okay) {
                        switch (integrationErrorMode) {
                            case INTEGRATION_ERROR_CRASH_DEBUG_MODE:
                                throw new RuntimeException(message + ". You can change Integration Error mode by setting AdSettings.setIntegrationErrorMode()");
                            case INTEGRATION_ERROR_CALLBACK_MODE:
                                errorMesage = new com.facebook.ads.x.q.c_2(com.facebook.ads.x.q.a_2.MISSING_DEPENDENCIES_ERROR, message);
                                Log.e("FBAudienceNetwork", message);
                                com.facebook.ads.x.x.g.c_2.a(context, "api", 1017, new Exception(message));
                                break;
                        }
                    }
                    break;
                // Any other mode only logs the message and goes on with the request without
                // loading any classes.
                default:
                    Log.e("FBAudienceNetwork", message);
                    break;
            }
            // A built error goes to the loader's error handling and the request is skipped.
            if (errorMesage != null) {
                a(errorMesage);
                return;
            }
        }
        // Reached when the check is disabled, when it passes, or when the mode only logs.
        super.a(withFbsvc);
    }
}
