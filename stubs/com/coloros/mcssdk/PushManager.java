// Stand-in for the OPPO push SDK's PushManager (not served; it needs OPPO's servers and its push
// service on the phone). It keeps the register id, aliases and tags itself and answers through the
// PushCallback given to register, on the main looper as the SDK does.
package com.coloros.mcssdk;

import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Handler;
import android.os.Looper;

import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.ArrayList;
import java.util.List;
import java.util.UUID;

public class PushManager {
    /** OPPO's push service, which the SDK needs on the phone. */
    static final String MCS_PACKAGE = "com.coloros.mcs";
    private static final PushManager INSTANCE = new PushManager();
    private final Handler handler = new Handler(Looper.getMainLooper());
    private PushCallback callback;
    private String registerId;

    public static PushManager getInstance() {
        return INSTANCE;
    }

    public static boolean isSupportPush(Context context) {
        try {
            context.getPackageManager().getPackageInfo(MCS_PACKAGE, 0);
            return true;
        } catch (PackageManager.NameNotFoundException e) {
            return false;
        }
    }

    public void register(Context context, String appKey, String appSecret, final PushCallback callback) {
        this.callback = callback;
        final String id = UUID.nameUUIDFromBytes((appKey + "/" + context.getPackageName()).getBytes()).toString();
        handler.post(new Runnable() {
            @Override
            public void run() {
                registerId = id;
                callback.onRegister(0, id);
            }
        });
    }

    public void unRegister() {
        registerId = null;
        if (callback != null) {
            answer(new Runnable() {
                @Override
                public void run() {
                    callback.onUnRegister(0);
                }
            });
        }
    }

    public String getRegister() {
        return registerId;
    }

    public void setAliases(final List<String> aliases) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onSetAliases(code(), results(aliases));
            }
        });
    }

    public void unsetAlias(final String alias) {
        answer(new Runnable() {
            @Override
            public void run() {
                List<String> aliases = new ArrayList<>();
                aliases.add(alias);
                callback.onUnsetAliases(code(), results(aliases));
            }
        });
    }

    public void setTags(final List<String> tags) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onSetTags(code(), results(tags));
            }
        });
    }

    public void unsetTags(final List<String> tags) {
        answer(new Runnable() {
            @Override
            public void run() {
                callback.onUnsetTags(code(), results(tags));
            }
        });
    }

    /** Answers only after register has given a callback, as the SDK does. */
    private void answer(Runnable runnable) {
        if (callback != null) {
            handler.post(runnable);
        }
    }

    /** 0 once registered; -2 for a call made before registration finished. */
    private int code() {
        return registerId != null ? 0 : -2;
    }

    private static List<SubscribeResult> results(List<String> contents) {
        List<SubscribeResult> results = new ArrayList<>();
        for (String content : contents) {
            results.add(new SubscribeResult(content));
        }
        return results;
    }
}
