/*
 * Getui channel. init starts the SDK and registers GeTuiMessageIntentService as its intent
 * service, and register and unRegister switch push on and off. The alias calls return the SDK's
 * boolean at once, and report wraps it into a PushResult that goes to event straight away. Tags
 * live in an instance set, and the whole set is sent after each change, with the result's sequence
 * string passed as the SDK's serial.
 */
package com.pririra.push.getui;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.igexin.sdk.PushManager;
import com.igexin.sdk.Tag;
import com.pririra.push.core.PushResult;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.utils.LoggerOrder;

import java.util.LinkedHashSet;
import java.util.Set;

/**
 * Push channel backed by the Getui SDK. The client id and messages reach event through
 * GeTuiMessageIntentService.
 */
public class GeTuiManager implements com.pririra.push.core.PushManager {
    private static final String TAG = "GeTuiManager";
    public static final String NAME = "getui";

    //----------------------------------相关回调接口  event是个静态变量 需要跟service同时修改
    public static ReceiveEvent event;
    /**
     * The last client id sent to event; GeTuiMessageIntentService forwards only a new one.
     */
    public static String clientId;
    public static String appId;
    private static String appKey;

    private Context context;
    /**
     * Getui replaces all tags at once, so the channel keeps the whole set.
     */
    private final Set<String> tags = new LinkedHashSet<>();

    public static void stopService(Context context) {
        LoggerOrder.d(TAG, "stopService");
        context.stopService(new Intent(context, GeTuiMessageIntentService.class));
    }

    public GeTuiManager(String appId, String appKey) {
        GeTuiManager.appId = appId;
        GeTuiManager.appKey = appKey;
    }

    @Override
    public String getName() {
        return NAME;
    }

    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getClientId() {
        return PushManager.getInstance().getClientid(context);
    }

    @Override
    public void setEvent(ReceiveEvent event) {
        GeTuiManager.event = event;
    }

    @Override
    public void init(Context context, Activity mainActivity) {
        // Every later call passes this context, so init must run before any of them.
        this.context = context.getApplicationContext();
        PushManager.getInstance().initialize(this.context);
        PushManager.getInstance().registerPushIntentService(this.context, GeTuiMessageIntentService.class);
    }

    @Override
    public void register() {
        LoggerOrder.d(TAG, "register");
        PushManager.getInstance().turnOnPush(context);
    }

    @Override
    public void unRegister() {
        PushManager.getInstance().turnOffPush(context);
    }

    @Override
    public void setAlias(String alias) {
        // The boolean from bindAlias becomes the result's state. It is reported synchronously,
        // before any server answer.
        report(new PushResult("onAliasChange"), alias, PushManager.getInstance().bindAlias(context, alias));
    }

    @Override
    public void unSetAlias(String alias) {
        // The boolean from unBindAlias becomes the state of an onAliasRemove result, and it too is
        // reported at once.
        report(new PushResult("onAliasRemove"), alias, PushManager.getInstance().unBindAlias(context, alias, true));
    }

    @Override
    public void setTags(Set<String> codes) {
        // Adding a tag that is already in the set leaves the set unchanged, but the full set is
        // still sent again.
        tags.addAll(codes);
        sendTags();
    }

    @Override
    public void unSetTags(Set<String> codes) {
        // The remaining tags are sent again; removing every tag sends an empty array.
        tags.removeAll(codes);
        sendTags();
    }

    private void sendTags() {
        // The array is sized from the set and filled in insertion order, which LinkedHashSet
        // keeps.
        Tag[] tagArray = new Tag[tags.size()];
        int i = 0;
        for (String name : tags) {
            tagArray[i] = new Tag();
            tagArray[i++].setName(name);
        }
        // The result is created first so that its sequence string serves as the serial of this
        // setTag call; the same number then identifies both the request and the reported result.
        PushResult result = new PushResult("onTagChange");
        int code = PushManager.getInstance().setTag(context, tagArray, result.getSequenceStr());
        // Only a return code of 0 counts as success. The data is the set's toString, such as "[a,
        // b]".
        report(result, tags.toString(), code == 0);
    }

    private void report(PushResult result, String data, boolean state) {
        LoggerOrder.d(TAG, result.getEvent() + " " + data + " " + state);
        result.setData(data);
        result.setState(state);
        // The log line and the data and state are set even without an event; the result is then
        // discarded.
        if (event != null) {
            event.onReceiveResult(context, NAME, appId, result);
        }
    }
}
