/*
 * Adapts the Umeng push SDK to the shared PushManager interface under the name "umeng". init must
 * run before register or any alias or tag call, because it creates the static PushAgent they all
 * use and saves the application context passed to event. register, setAlias, unSetAlias, setTags
 * and unSetTags start asynchronous SDK requests and report through callbacks that build PushResult
 * objects and pass them to the static event. appId, appKey, deviceToken, event and the agent are
 * static and shared by every instance.
 */
package com.pririra.push.umeng;

import android.app.Activity;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;

import com.pririra.push.core.PushManager;
import com.pririra.push.core.PushResult;
import com.pririra.push.core.ReceiveEvent;
import com.taobao.accs.ChannelService;
import com.taobao.accs.data.MsgDistributeService;
import com.umeng.message.IUmengCallback;
import com.umeng.message.IUmengRegisterCallback;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;
import com.umeng.message.UmengDownloadResourceService;
import com.umeng.message.UmengIntentService;
import com.umeng.message.UmengMessageCallbackHandlerService;
import com.umeng.message.UmengMessageIntentReceiverService;
import com.umeng.message.UmengMessageService;
import com.umeng.message.XiaomiIntentService;
import com.umeng.message.common.inter.ITagManager;
import com.umeng.message.tag.TagManager;

import java.util.Set;

import org.android.agoo.accs.AgooService;

public class UmengPushManager implements PushManager {

    public static final String NAME = "umeng";

    public static String appId;
    private static String appKey;
    public static String deviceToken;

    private Context context;
    private static PushAgent mPushAgent;

    public static void stopService(Context context) {
        // 友盟关闭逻辑：先关闭推送，再停止相关的 service
        PushAgent mPushAgent = PushAgent.getInstance(context);
        // The result of disable is only logged; the stopService calls below run straight after
        // disable returns, not inside its callbacks.
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
                Log.d("umeng", "onSuccess: StopService");
            }

            @Override
            public void onFailure(String s, String s1) {
                Log.d("umeng", "onFailure: StopService");
            }

        });

        Intent umeng = new Intent(context, UmengMessageService.class);
        context.stopService(umeng);
        Intent um = new Intent(context, UmengIntentService.class);
        context.stopService(um);
        Intent umengMessageIntentReceiverService = new Intent(context, UmengMessageIntentReceiverService.class);
        context.stopService(umengMessageIntentReceiverService);

        Intent umengMessageCallbackHandlerService = new Intent(context, UmengMessageCallbackHandlerService.class);
        context.stopService(umengMessageCallbackHandlerService);

        Intent umengDownloadResourceService = new Intent(context, UmengDownloadResourceService.class);
        context.stopService(umengDownloadResourceService);

        Intent xiaomi = new Intent(context, XiaomiIntentService.class);
        context.stopService(xiaomi);

        Intent msg = new Intent(context, MsgDistributeService.class);
        context.stopService(msg);

        // Besides the Umeng message services, the ACCS channel service, its kernel service and the
        // Agoo service are stopped too.
        Intent ac = new Intent(context, ChannelService.class);
        context.stopService(ac);

        Intent kernel = new Intent(context, ChannelService.KernelService.class);
        context.stopService(kernel);
        Intent agoo = new Intent(context, AgooService.class);
        context.stopService(agoo);
    }

    /**
     * Calls onAppStart on the shared agent whenever an activity is created. It is registered on
     * the Application in init, so it relies on mPushAgent already being set.
     */
    private Application.ActivityLifecycleCallbacks lifecycleCallbacks = new Application.ActivityLifecycleCallbacks() {
        @Override
        public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
            mPushAgent.onAppStart();
        }

        @Override
        public void onActivityStarted(Activity activity) {

        }

        @Override
        public void onActivityResumed(Activity activity) {

        }

        @Override
        public void onActivityPaused(Activity activity) {

        }

        @Override
        public void onActivityStopped(Activity activity) {

        }

        @Override
        public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

        }

        @Override
        public void onActivityDestroyed(Activity activity) {

        }
    };

    //----------------------------------相关回调接口  event是个静态变量 需要跟service同时修改
    public static ReceiveEvent event;

    @Override
    public void setEvent(ReceiveEvent event) {
        UmengPushManager.event = event;
    }

    //---------------------------------相关回调接口   结束----------


    public UmengPushManager(String appId, String appKey) {
        super();
        // Assigns static fields through this, so a later instance replaces these values for all
        // instances.
        this.appId = appId;
        this.appKey = appKey;
    }

    /**
     * The device token comes back asynchronously, is kept for getClientId and is sent to event.
     */
    @Override
    public void register() {
        mPushAgent.register(new IUmengRegisterCallback() {
            @Override
            public void onSuccess(String token) {
                deviceToken = token;
                PushResult result = new PushResult("onRegistrationId");
                result.setData(deviceToken);
                event.onReceiveResult(context, NAME, appId, result);
            }

            @Override
            public void onFailure(String s, String s1) {
                // A failed registration is only logged; event hears nothing and deviceToken keeps
                // its previous value.
                Log.d("umeng", "onFailure: register " + s + " " + s1);
            }
        });
    }

    @Override
    public void init(Context context, Activity mainActivity) {
        // Keeps the application context, which is later cast to Application to register
        // lifecycleCallbacks and is passed to event by every callback.
        this.context = context.getApplicationContext();

        // The agent is created once per process; repeated init calls reuse it but replace its
        // click and message handlers.
        if (mPushAgent == null) {
            mPushAgent = PushAgent.getInstance(context);
        }
        mPushAgent.setNotificationClickHandler(new UmengPushNotificationClickHandler());
        mPushAgent.setMessageHandler(new UmengPushMessageHandler());
        // 设置Debug模式为true，会有大量日志输出
        mPushAgent.DEBUG = true;
        mPushAgent.setDisplayNotificationNumber(0);
        ((Application) this.context).registerActivityLifecycleCallbacks(lifecycleCallbacks);
    }

    @Override
    public void unRegister() {
        // Both outcomes are ignored and deviceToken is not cleared, so getClientId keeps returning
        // the old token.
        mPushAgent.disable(new IUmengCallback() {
            @Override
            public void onSuccess() {
            }

            @Override
            public void onFailure(String s, String s1) {
            }
        });
    }

    @Override
    public void setAlias(String alias) {
        // The PushResult is built before the request so its sequence string can be sent as the
        // second argument. The same object, with its success flag set, is reported when the
        // callback fires; with no event set, the outcome is discarded.
        final PushResult result = new PushResult("onAliasChange");
        result.setData(alias);
        mPushAgent.setAlias(alias, result.getSequenceStr(), new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (UmengPushManager.event != null) {
                    result.setState(isSuccess);
                    UmengPushManager.event.onReceiveResult(UmengPushManager.this.context, UmengPushManager.NAME, UmengPushManager.appId, result);
                }
            }
        });
    }

    @Override
    public void unSetAlias(String alias) {
        // Mirrors setAlias, but reports with type "onAliasRemove" and calls deleteAlias.
        final PushResult result = new PushResult("onAliasRemove");
        result.setData(alias);
        mPushAgent.deleteAlias(alias, result.getSequenceStr(), new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                if (UmengPushManager.event != null) {
                    result.setState(isSuccess);
                    UmengPushManager.event.onReceiveResult(UmengPushManager.this.context, UmengPushManager.NAME, UmengPushManager.appId, result);
                }
            }
        });
    }

    @Override
    public void setTags(Set<String> tags) {
        final PushResult ret = new PushResult("onTagChange");
        // The data is the set's toString, e.g. "[a, b]" in the set's iteration order.
        ret.setData(tags.toString());
        TagManager.TCallBack callback = new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                ret.setState(isSuccess);
                UmengPushManager.event.onReceiveResult(UmengPushManager.this.context, UmengPushManager.NAME, UmengPushManager.appId, ret);
            }


        };
        // Converts the set to an array sized to its element count for the tag manager call.
        String[] tagArray = tags.toArray(new String[tags.size()]);
        mPushAgent.getTagManager().addTags(callback, tagArray);
    }

    @Override
    public void unSetTags(Set<String> tags) {
        // A removal is reported with the same "onTagChange" type as an addition in setTags, so
        // only the call that was made tells them apart.
        final PushResult ret = new PushResult("onTagChange");
        ret.setData(tags.toString());
        TagManager.TCallBack callback = new TagManager.TCallBack() {
            @Override
            public void onMessage(boolean isSuccess, ITagManager.Result result) {
                ret.setState(isSuccess);
                UmengPushManager.event.onReceiveResult(UmengPushManager.this.context, UmengPushManager.NAME, UmengPushManager.appId, ret);
            }
        };

        String[] tagArray = tags.toArray(new String[tags.size()]);
        mPushAgent.getTagManager().deleteTags(callback, tagArray);
    }


    @Override
    public String getAppId() {
        return appId;
    }

    @Override
    public String getClientId() {
        Log.d("TAG", "getClientId deviceToken=" + deviceToken);
        // Returns the static deviceToken, which stays null until register's callback assigns it.
        return deviceToken;
    }


    @Override
    public String getName() {
        return NAME;
    }

}
