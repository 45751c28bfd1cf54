// Stand-in for the Getui push SDK's PushManager (not served; it needs Getui's servers). It makes
// the client id itself and hands it to the app's registered GTIntentService, as the SDK does.
package com.igexin.sdk;

import android.content.Context;
import android.content.Intent;

import java.util.UUID;

public class PushManager {
    private static final PushManager INSTANCE = new PushManager();
    private Class<? extends GTIntentService> intentService;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    /** The SDK's service would start here; this stand-in has none. */
    public void initialize(Context context) {
    }

    public void registerPushIntentService(Context context, Class<? extends GTIntentService> service) {
        intentService = service;
    }

    /** Starts the registered service with the client id, as the SDK does once it is online. */
    public void turnOnPush(Context context) {
        if (intentService != null) {
            context.startService(new Intent(context, intentService)
                    .putExtra(GTIntentService.EXTRA_CLIENT_ID, getClientid(context)));
        }
    }

    /** The SDK would close its connection here; this stand-in has none. */
    public void turnOffPush(Context context) {
    }

    public String getClientid(Context context) {
        return UUID.nameUUIDFromBytes(("getui/" + context.getPackageName()).getBytes()).toString().replace("-", "");
    }

    public boolean bindAlias(Context context, String alias) {
        return alias != null && !alias.isEmpty();
    }

    public boolean unBindAlias(Context context, String alias, boolean isSeft) {
        return alias != null && !alias.isEmpty();
    }

    /** Replaces the tags; 0 is success, 20001 too many tags (over 200). */
    public int setTag(Context context, Tag[] tags, String sn) {
        return tags.length > 200 ? 20001 : 0;
    }
}
