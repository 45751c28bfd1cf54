// Stand-in for the Umeng push SDK's PushAgent (not served; it needs Umeng's servers). It makes the
// device token itself, keeps aliases, and answers through the callbacks given, on the main looper
// as the SDK does. Messages come from Umeng's servers, which this stand-in has not: a caller plays
// them through the handlers set here.
package com.umeng.message;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

import com.umeng.message.tag.TagManager;

import java.util.HashSet;
import java.util.Set;
import java.util.UUID;

public class PushAgent {
    private static PushAgent instance;
    public static boolean DEBUG;

    private final String packageName;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final TagManager tagManager = new TagManager(handler);
    private final Set<String> aliases = new HashSet<>();
    private String deviceToken;
    private UmengNotificationClickHandler notificationClickHandler;
    private UmengMessageHandler messageHandler;
    private int displayNotificationNumber;

    private PushAgent(Context context) {
        packageName = context.getPackageName();
    }

    public static synchronized PushAgent getInstance(Context context) {
        if (instance == null) {
            instance = new PushAgent(context);
        }
        return instance;
    }

    public void register(final IUmengRegisterCallback callback) {
        deviceToken = UUID.nameUUIDFromBytes(("umeng/" + packageName).getBytes()).toString().replace("-", "");
        final String token = deviceToken;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess(token);
            }
        });
    }

    public void disable(final IUmengCallback callback) {
        deviceToken = null;
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onSuccess();
            }
        });
    }

    public void onAppStart() {
        Log.d("PushAgent", "onAppStart " + packageName);
    }

    public void setNotificationClickHandler(UmengNotificationClickHandler handler) {
        notificationClickHandler = handler;
    }

    public void setMessageHandler(UmengMessageHandler handler) {
        messageHandler = handler;
    }

    public void setDisplayNotificationNumber(int number) {
        displayNotificationNumber = number;
    }

    /** Needs a device token; the alias type is only passed on by the SDK. */
    public void setAlias(final String alias, String aliasType, final UTrack.ICallBack callback) {
        boolean ok = deviceToken != null && alias != null && !alias.isEmpty();
        if (ok) {
            aliases.add(alias);
        }
        reply(callback, ok, alias);
    }

    public void deleteAlias(final String alias, String aliasType, final UTrack.ICallBack callback) {
        reply(callback, deviceToken != null && aliases.remove(alias), alias);
    }

    private void reply(final UTrack.ICallBack callback, final boolean ok, final String alias) {
        handler.post(new Runnable() {
            @Override
            public void run() {
                callback.onMessage(ok, ok ? "alias:" + alias : "failed");
            }
        });
    }

    public TagManager getTagManager() {
        return tagManager;
    }
}
