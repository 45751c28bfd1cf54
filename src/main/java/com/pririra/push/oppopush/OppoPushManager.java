/*
 * Adapts the ColorOS push SDK (com.coloros.mcssdk) to the shared PushManager interface under the
 * name "oppo". Calls are expected in this order: construct with the credentials, call setEvent,
 * call init to keep the application context, then call register. register hands appKey, appSecret
 * and mPushCallback to the SDK singleton. Alias and tag requests go straight to the SDK, and their
 * outcomes come back only through mPushCallback, which forwards successful ones to the static
 * event as PushResult objects. The credentials and event are static, so the last instance
 * constructed or configured sets them for every instance and for OppoPushMessageService, which
 * reads event directly.
 */
package com.pririra.push.oppopush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;

import com.coloros.mcssdk.callback.PushAdapter;
import com.coloros.mcssdk.callback.PushCallback;
import com.coloros.mcssdk.mode.SubscribeResult;
import com.pririra.push.core.PushManager;
import com.pririra.push.core.PushResult;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.utils.LoggerOrder;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.Set;

public class OppoPushManager implements PushManager {

    private final String TAG = "OppoPushManager";
    public static final String NAME = "oppo";

    /**
     * Static, so each constructor call replaces these values for all instances; register reads
     * appKey and appSecret from here.
     */
    public static String appId;
    private static String appKey;
    private static String appSecret;

    private Context context;
    /**
     * Filled only by a successful onRegister and set to the empty string by a successful
     * onUnRegister; it stays null until the first successful registration.
     */
    public String registerId;

    //----------------------------------相关回调接口  event是个静态变量 需要跟service同时修改
    public static ReceiveEvent event;

    /**
     * The single callback object given to the SDK in register. Every handled result needs
     * responseCode 0 before anything reaches event, and non-zero codes are only logged or ignored.
     * List results are flattened with Arrays.toString, so two entries become "[x, y]", built from
     * each SubscribeResult's toString.
     */
    private PushCallback mPushCallback = new PushAdapter() {

        // 注册结果回调
        @Override
        public void onRegister(int responseCode, String s) {
            LoggerOrder.d(TAG, "PushCallback code = " + responseCode + "   s=" + s + "   registerId=" + registerId);
            if (responseCode == 0) {
                registerId = s;
                PushResult result = new PushResult("onRegistrationId");
                result.setData(registerId);
                // Uses the context saved by init, so init must have run before the SDK reports
                // back.
                event.onReceiveResult(context, NAME, appId, result);
            }
        }

        //注销结果回调
        @Override
        public void onUnRegister(int responseCode) {
            LoggerOrder.d(TAG, "onUnRegister code=" + responseCode);

            if (responseCode == 0) {
                registerId = "";
            }
        }

        //获取别名结果回调，只记录日志
        @Override
        public void onGetAliases(int responseCode, List<SubscribeResult> subscribeResults) {
            LoggerOrder.d(TAG, "onGetAliases code=" + responseCode);
        }

        //设置别名结果回调
        @Override
        public void onSetAliases(int responseCode, List<SubscribeResult> subscribeResults) {

            LoggerOrder.d(TAG, "onSetAliases code=" + responseCode);
            if (responseCode == 0) {
                PushResult result = new PushResult("onAliasChange");
                // The data is the list the SDK returns, not the aliases that were sent.
                result.setData(Arrays.toString(subscribeResults.toArray()));
                event.onReceiveResult(context, NAME, appId, result);
            }
        }

        //移除别名结果回调
        @Override
        public void onUnsetAliases(int responseCode, List<SubscribeResult> subscribeResults) {

            LoggerOrder.d(TAG, "onUnsetAliases code=" + responseCode);

            if (responseCode == 0) {
                PushResult result = new PushResult("onAliasRemove");
                result.setData(Arrays.toString(subscribeResults.toArray()));
                event.onReceiveResult(context, NAME, appId, result);
            }

        }

        //获取用户标签结果回调，不做处理
        @Override
        public void onGetTags(int responseCode, List<SubscribeResult> subscribeResults) {

        }

        //设置标签结果回调
        @Override
        public void onSetTags(int responseCode, List<SubscribeResult> subscribeResults) {
            LoggerOrder.d(TAG, "onSetTags code=" + responseCode);
            if (responseCode == 0) {
                PushResult result = new PushResult("onTagChange");
                result.setData(Arrays.toString(subscribeResults.toArray()));
                event.onReceiveResult(context, NAME, appId, result);
            }


        }

        //移除标签结果回调
        @Override
        public void onUnsetTags(int responseCode, List<SubscribeResult> subscribeResults) {
            // Reports the same "onTagChange" type as onSetTags, so a receiver cannot tell a
            // removal from an addition by type alone.
            LoggerOrder.d(TAG, "onUnsetTags code=" + responseCode);
            if (responseCode == 0) {
                PushResult result = new PushResult("onTagChange");
                result.setData(Arrays.toString(subscribeResults.toArray()));
                event.onReceiveResult(context, NAME, appId, result);
            }

        }

        //获取推送通道的状态回调，不做处理
        @Override
        public void onGetPushStatus(int responseCode, int status) {

        }

        //获取通知状态回调，不做处理
        @Override
        public void onGetNotificationStatus(int responseCode, int status) {

        }

        //设置推送时间回调
        @Override
        public void onSetPushTime(int responseCode, String s) {

        }
    };


    //---------------------------------相关回调接口   结束----------

    public static void stopService(Context context) {
        LoggerOrder.d("OppoPushManager", "stopService");
        // Stops only the message service; SDK registration and registerId are left as they are.
        Intent service = new Intent(context, OppoPushMessageService.class);
        context.stopService(service);
    }

    public OppoPushManager(String appId, String appKey, String appSecret) {
        super();

        LoggerOrder.d("OppoPushManager", "OppoPushManager");
        // Writes the static fields, not instance ones.
        OppoPushManager.appId = appId;
        OppoPushManager.appKey = appKey;
        OppoPushManager.appSecret = appSecret;
    }


    @Override
    public String getAppId() {
        LoggerOrder.d("OppoPushManager", "OppoPushManager appid=" + appId);
        return appId;
    }

    @Override
    public String getClientId() {
        LoggerOrder.d("OppoPushManager", "getClientId");
        // The value returned is whatever registerId already holds; the result of the getRegister
        // call is not read here, and any new id arrives later through onRegister.
        com.coloros.mcssdk.PushManager.getInstance().getRegister();

        return registerId;
    }


    @Override
    public String getName() {
        LoggerOrder.d("OppoPushManager", "getName code=" + NAME);
        return NAME;
    }

    @Override
    public void setEvent(ReceiveEvent event) {
        LoggerOrder.d("OppoPushManager", "OppoPushManager event=" + event);
        OppoPushManager.event = event;
    }

    @Override
    public void init(Context context, Activity mainActivity) {

        LoggerOrder.d("OppoPushManager", "init");
        // Keeps the application context so the callbacks can pass it on after the calling Activity
        // is gone; mainActivity is not used.
        this.context = context.getApplicationContext();

    }

    @Override
    public void register() {
        LoggerOrder.d("OppoPushManager", "register");
        // Depends on init for context and on the constructor for appKey and appSecret.
        com.coloros.mcssdk.PushManager.getInstance().register(context, appKey, appSecret, mPushCallback);
    }

    @Override
    public void unRegister() {
        LoggerOrder.d("OppoPushManager", "unRegister");
        // registerId is cleared only when onUnRegister later reports code 0.
        com.coloros.mcssdk.PushManager.getInstance().unRegister();
    }

    private List<String> getList(String alias) {

        LoggerOrder.d("OppoPushManager", "getList content=" + alias);
        // Splits on ASCII and full-width punctuation and on whitespace. For example, "a,b c" gives
        // [a, b, c] and "a,,b" gives [a, , b] with an empty middle entry. String.split drops
        // trailing empties, and the list from Arrays.asList is fixed-size.
        return Arrays.asList(alias.split("[,;`~!?\\s.，。；？！·]"));
    }

    private List<String> getList(Set<String> codes) {
        LoggerOrder.d("OppoPushManager", "getList code=" + codes);
        // Copies the set into a list in the set's iteration order, since the SDK tag calls take a
        // List.
        List<String> list = new ArrayList<String>();
        for (String code : codes) {
            list.add(code);
        }
        return list;
    }

    @Override
    public void setAlias(String alias) {
        LoggerOrder.d("OppoPushManager", "setAlias code=" + alias);
        // One alias string may carry several aliases, separated as getList splits them.
        com.coloros.mcssdk.PushManager.getInstance().setAliases(getList(alias));
    }

    @Override
    public void unSetAlias(String alias) {
        LoggerOrder.d("OppoPushManager", "unSetAlias code=" + alias);
        // The string is passed whole, without the splitting that setAlias applies.
        com.coloros.mcssdk.PushManager.getInstance().unsetAlias(alias);
    }

    @Override
    public void setTags(Set<String> codes) {
        LoggerOrder.d("OppoPushManager", "setTags code=" + codes);
        com.coloros.mcssdk.PushManager.getInstance().setTags(getList(codes));

    }

    @Override
    public void unSetTags(Set<String> codes) {
        LoggerOrder.d("OppoPushManager", "unSetTags code=" + codes);
        com.coloros.mcssdk.PushManager.getInstance().unsetTags(getList(codes));
    }

    public static String sendPushMessage(String code) {
        return "";
    }
}
