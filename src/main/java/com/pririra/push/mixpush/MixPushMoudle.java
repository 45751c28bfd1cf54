/*
 * Connects several vendor push SDKs to React Native: a map keyed by name holds the PushManager
 * instances, and initPush fills it in the main process from a stored channel list, skipping names
 * on a stored disable list. Every manager reports through the one static ReceiveEvent, which turns
 * each message or result into a WritableMap and passes it to sendEvent. sendEvent hands it to a
 * one-shot callback that addEvent registered, or else emits it as a device event. All state is
 * static and is set up by the constructor, so the module must be constructed before initPush,
 * register or any tag or alias call. When a notification arrives, a sound is also played through
 * SoundPlayUtil, picked from soundId.
 */
package com.pririra.push.mixpush;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.provider.Settings;
import android.support.annotation.Nullable;
import android.support.v4.app.NotificationManagerCompat;
import android.text.TextUtils;
import android.util.Log;
import android.util.SparseArray;
import android.widget.Toast;

import com.facebook.react.bridge.Arguments;
import com.facebook.react.bridge.Callback;
import com.facebook.react.bridge.ReactApplicationContext;
import com.facebook.react.bridge.ReactContextBaseJavaModule;
import com.facebook.react.bridge.ReactMethod;
import com.facebook.react.bridge.ReadableArray;
import com.facebook.react.bridge.WritableMap;
import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.pririra.personal.MainActivity;
import com.pririra.personal.MainApplication;
import com.pririra.push.core.Logger;
import com.pririra.push.core.PushManager;
import com.pririra.push.core.PushMessage;
import com.pririra.push.core.PushQueue;
import com.pririra.push.core.PushResult;
import com.pririra.push.core.PushService;
import com.pririra.push.core.ReceiveEvent;
import com.pririra.push.flymepush.FlymePushManager;
import com.pririra.push.getui.GeTuiManager;
import com.pririra.push.huaweipush.HuaweiPushManager;
import com.pririra.push.mipush.MiPushManager;
import com.pririra.push.oppopush.OppoPushManager;
import com.pririra.push.umeng.UmengPushManager;
import com.pririra.utils.LoggerOrder;
import com.pririra.utils.ShareParam;

import java.util.Collections;
import java.util.HashMap;
import java.util.LinkedHashSet;
import java.util.LinkedList;
import java.util.List;
import java.util.Map;
import java.util.Queue;
import java.util.Set;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * Exposed to JavaScript as MixPushModule, the value returned by getName, not as the class name.
 */
public class MixPushMoudle extends ReactContextBaseJavaModule {
    private static final String TAG = "MixPushMoudle";
    /**
     * Credentials that createPushManager passes to the matching vendor manager's constructor.
     */
    public static final String MIPUSH_APP_ID = "YOUR_MIPUSH_APP_ID";
    public static final String MIPUSH_APP_KEY = "YOUR_MIPUSH_APP_KEY";
    public static final String MEIZU_APP_ID = "YOUR_MEIZU_APP_ID";
    public static final String MEIZU_APP_KEY = "YOUR_MEIZU_APP_KEY";
    public static final String GETUI_APP_ID = "YOUR_GETUI_APP_ID";
    public static final String GETUI_APP_KEY = "YOUR_GETUI_APP_KEY";
    public static final String HUAWEI_APP_ID = "YOUR_HUAWEI_APP_ID";
    public static final String HUAWEI_APP_SECRET = "YOUR_HUAWEI_APP_SECRET";
    public static final String UMENG_APP_ID = "UMENG_PUSH_001";
    public static final String UMENG_APP_KEY = "YOUR_UMENG_APP_KEY";
    public static  final String OPPO_APP_ID = "YOUR_OPPO_APP_ID";
    public static final String OPPO_APP_KEY = "YOUR_OPPO_APP_KEY";
    public static final String OPPO_APP_SECRET = "YOUR_OPPO_APP_SECRET";

    public static Application application;
    /**
     * Set by each constructor call and read by every static helper, so static calls only work once
     * the module exists.
     */
    private static ReactApplicationContext context;
    /**
     * Notification opens stored by addQueue in FIFO order until JavaScript calls checkQueue to
     * replay them.
     */
    public static Queue<PushQueue> queues = new LinkedList<>();
    /**
     * Registration results keyed by sequence number; each constructor call replaces it with an
     * empty map.
     */
    private static SparseArray<PushResult> sResultMap;
    private static Class<? extends PushService> sMixPushIntentServiceClass;
    /**
     * Active managers, each stored under its own getName(); lookups by name in the tag and alias
     * methods must use that exact key.
     */
    private static Map<String, PushManager> sPushManagerMap = new HashMap<>();
    private static String sSlaveName;
    /**
     * Split from the comma-separated lists stored under push_list and disable_list in the mix_push
     * preferences; an empty stored list splits into one empty string, not an empty array.
     */
    private static String[] PushChannels;
    private static String[] DisableChannels;
    /**
     * One-shot JavaScript callbacks keyed by event name, shared between addEvent, which puts them,
     * and sendEvent, which removes them.
     */
    private static Map<String, Callback> sCallbackMap = Collections.synchronizedMap(new HashMap<String, Callback>());

    /**自定义权限*/
    private static String sReceiverPermission = null;

    /**
     * Taken from the React context in initPush and passed to each manager's init; it can be null
     * when no activity is current.
     */
    private static Activity activity;

    /**
     * The single listener that addPushManager installs on every manager; each method maps the
     * message fields to named keys for JavaScript.
     */
    private static ReceiveEvent mEvent = new ReceiveEvent() {
        /**
         * 收到纯透传信息
         */
        @Override
        public void onReceiveCustomMessage(Context context,String name, PushMessage message) {
            // Only pass-through messages carry a title; the notification maps leave it out.
            WritableMap params = Arguments.createMap();
            params.putString("source",name);
            params.putString("title",message.getTitle());
            params.putString("message",message.getContent());
            params.putString("extras",message.getExtras());
            Logger.d("###MixPush.onReceiveNotification.Map", params.toString());
            Logger.d("###MixPush.onReceiveCustomMessage.Message",message.toString() );
            sendEvent( "RECEIVE_MESSAGE",    params  );
        }
        /**
         * 收到通知
         */
        @Override
        public void onReceiveNotification(Context context, String name, PushMessage message) {
            WritableMap params = Arguments.createMap();
            params.putString("source",name);
            params.putString("message",message.getContent());
            params.putString("extras",message.getExtras());
            Logger.d("!!!MixPush.onReceiveNotification.Map", params.toString());
            Logger.d("!!!MixPush.onReceiveNotification.Message",message.toString() );
            // The sound is chosen here. If soundId is empty or the message contains the value
            // "sound", soundId plays as it is. Otherwise, for a message without "new_task",
            // sound_1.mp3 or sound_2.mp3 is swapped for new_order.mp3. For example, with soundId
            // "sound_2.mp3" and no "new_task", new_order.mp3 plays, which is sample 1 in
            // SoundPlayUtil.
            if(soundId.equals("") || message==null|| message.containsValue("sound")){
                SoundPlayUtil.play(soundId);
            }else {
                if(!message.containsValue("new_task")){
                    if(soundId.equals("sound_1.mp3") || soundId.equals("sound_2.mp3") ){
                        SoundPlayUtil.play("new_order.mp3");
                    }else{
                        SoundPlayUtil.play(soundId);
                    }
                }else{
                    SoundPlayUtil.play(soundId);
                }
            }
            sendEvent( "RECEIVE_NOTIFICATION",    params  );
        }
        /**
         * 用户点击通知
         */
        @Override
        public void onOpenNotification(Context context, String name, PushMessage message) {

            WritableMap params = Arguments.createMap();
            params.putString("source",name);
            params.putString("message",message.getContent());
            params.putString("extras",message.getExtras());
            Logger.d("$$$MixPush.onOpenNotification.Map", params.toString());
            Logger.d("$$$MixPush.onOpenNotification.Message",message.toString() );


            // The click event goes out before the relaunch, so a callback or listener still sees
            // it while the activity starts.
            sendEvent( "CLICK_NOTIFICATION",    params  );

            //app前台运行则不处理
            if(MainApplication.isBackground(context)){
                // MainActivity is started the way the launcher starts it; FLAG_ACTIVITY_NEW_TASK
                // is needed because context need not be an Activity.
                Intent launchIntent = new Intent(context, MainActivity.class);
                launchIntent.addCategory(Intent.CATEGORY_LAUNCHER);
                launchIntent.setAction(Intent.ACTION_MAIN);
                launchIntent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_RESET_TASK_IF_NEEDED);
                context.startActivity(launchIntent);
            }
        }
        /**
         * 获取各通道注册结果的方法
         */
        @Override
        public void onReceiveResult(Context context, String name, String appId, PushResult message) {
            WritableMap params = Arguments.createMap();
            params.putString("source",name);
            params.putString("appId",appId);
            params.putString("result",message.getData());
            Logger.d("MixPush.onReceiveResult.Map", params.toString());
            Logger.d("MixPush.onReceiveResult.Message",message.toString() );
            // The event name comes from the PushResult itself; for example, setupPush sends one
            // named onRegistrationId.
            sendEvent( message.getEvent(),   params );
        }

        @Override
        public PushResult getEvent(int sequence) {
            // Returns null when nothing is stored for this sequence.
            return sResultMap.get(sequence);
        }

        @Override
        public PushResult getEvent(int sequence, String name) {
            // Get-or-create: the first call for a sequence stores a new PushResult with this name,
            // and later calls return that same object whatever name they pass.
            PushResult event = sResultMap.get(sequence);
            if (event == null) {
                event = new PushResult(name);
                event.setSequence(sequence);
                sResultMap.append(sequence, event);
            }
            return event;
        }
    };

    /**
     * A registered callback is removed before it is invoked, so it fires for one event only. With
     * no callback, the data is emitted through RCTDeviceEventEmitter.
     */
    public static void sendEvent(String eventName, @Nullable String data) {
        Callback callback = sCallbackMap.remove(eventName);
        if (callback != null) {
            callback.invoke(data);
        } else {
            context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                    .emit(eventName, data);
        }
    }

    /**
     * A registered callback runs on the main looper. Its entry is removed at once, so it takes only
     * this event. Without a callback, the event is dropped while context is null.
     */
    public static void sendEvent(final String eventName, @Nullable final WritableMap params) {
        final Callback callback=sCallbackMap.remove(eventName);
        if (callback != null) {
            // Posting means the callback runs on the main thread after this method returns, not
            // inline on the caller's thread.
            Handler mHandler = new Handler(context.getMainLooper());
            mHandler.post(new Runnable() {
                public void run() {
                    callback.invoke(params);
                }
            });
        } else {
            Log.d("###context",""+context);
            if(context!=null){
                context.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class).emit(eventName, params);
            }
        }
    }

    public static  boolean   isValidTagAndAlias(String s) {
        // The whole string may hold only CJK ideographs in U+4E00–U+9FA5, ASCII digits and
        // letters, underscore and hyphen. {0,} also accepts the empty string. For example, "vip_1"
        // matches and "a b" fails on the space.
        Pattern p = Pattern.compile("^[\u4E00-\u9FA50-9a-zA-Z_-]{0,}$");
        Matcher m = p.matcher(s);
        return m.matches();
    }

    private Set<String> getSet(ReadableArray tags){
        Set<String> set=new LinkedHashSet<String>();

        // Invalid entries are dropped without notice, and LinkedHashSet keeps the first-seen order
        // while removing duplicates. For example, ["a","a","b c"] gives {"a"}.
        for(int i=0;i<tags.size();i++) {
            if(isValidTagAndAlias(tags.getString(i))){
                set.add(tags.getString(i));
            }
        }
        return set;
    }

    public static boolean isInMainProcess(Context context) {
        ActivityManager am = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
        List<ActivityManager.RunningAppProcessInfo> processInfos = am.getRunningAppProcesses();
        String mainProcessName = context.getPackageName();
        int myPid = android.os.Process.myPid();
        for (ActivityManager.RunningAppProcessInfo info : processInfos) {
            // True only when a running process has this pid and a name equal to the package name,
            // which is the default process name.
            if (info.pid == myPid && mainProcessName.equals(info.processName)) {
                return true;
            }
        }
        return false;
    }

    public static void setPushIntentService(Class<? extends PushService> intentService) {
        sMixPushIntentServiceClass = intentService;
    }

    /**
     * Returns false whenever createPushManager gives null: the name is disabled, already
     * registered, unrecognised, or its device check failed.
     */
    public static boolean addPushManager(String sName) {
        PushManager pm = createPushManager(sName);
        return addPushManager(pm);
    }

    public static boolean addPushManager(PushManager pm) {
        if (pm != null) {
            // The map key is the manager's getName(), which may differ from the requested name,
            // such as "MiPush". init runs with the current context and activity before the shared
            // listener is attached.
            sPushManagerMap.put(pm.getName(), pm);
            pm.init(context, activity);
            pm.setEvent(mEvent);
            return true;
        }
        return false;
    }

    public MixPushMoudle(ReactApplicationContext reactContext){
        super(reactContext);
        context = reactContext;
        // A new map on every construction drops results from any earlier instance.
        sResultMap = new SparseArray<>();
        //声音初始化
        soundId = "new_order.mp3";
        SoundPlayUtil.init(context);

        SharedPreferences preferences = context.getSharedPreferences("mix_push", Context.MODE_PRIVATE);

        // With nothing stored, the default "xiaomi,getui" splits into ["xiaomi","getui"].
        String sPushName = preferences.getString("push_list", "xiaomi,getui");
        PushChannels = sPushName.split(",");

        sPushName = preferences.getString("disable_list", "");
        // With nothing stored this gives [""], so checkEnable rejects only an empty name.
        DisableChannels = sPushName.split(",");
    }

    private static PushManager createPushManager(String sName) {
        Log.d("MixPushMoudle", "sName="+sName);
        // Names are matched without regard to case in alias groups. For example, Build.BRAND
        // "HONOR" yields a HuaweiPushManager only when HuaweiPushManager.check passes.
        if(checkEnable(sName) && !sPushManagerMap.containsKey(sName)) {
            if (sName.equalsIgnoreCase("FlymePush") || sName.equalsIgnoreCase("meizu")) {
                return new FlymePushManager(MEIZU_APP_ID, MEIZU_APP_KEY);
            } else if (sName.equalsIgnoreCase("MiPush") || sName.equalsIgnoreCase("xiaomi")) {
                return new MiPushManager(MIPUSH_APP_ID, MIPUSH_APP_KEY);
            } else if ((sName.equalsIgnoreCase("HuaweiPush") || sName.equalsIgnoreCase("HONOR") || sName.equalsIgnoreCase("huawei")) && HuaweiPushManager.check(context)) {
                return new HuaweiPushManager(HUAWEI_APP_ID, HUAWEI_APP_SECRET);
            } else if (sName.equalsIgnoreCase("GeTui") || sName.equalsIgnoreCase("getui")) {
                LoggerOrder.d(TAG,"***GeTui");
                return new GeTuiManager(GETUI_APP_ID, GETUI_APP_KEY);
            } else if (sName.equalsIgnoreCase("OppoPush")||sName.equalsIgnoreCase("oppo")) {
                // OPPO needs a non-null system model and support reported by the ColorOS SDK;
                // otherwise no manager is made.
                if (SystemUtil.getSystemModel() != null && com.coloros.mcssdk.PushManager.isSupportPush(context)) {
                    return new OppoPushManager(OPPO_APP_ID, OPPO_APP_KEY,OPPO_APP_SECRET);
                }
                return  null;
            } else if (sName.equalsIgnoreCase("UmengPush")||sName.equalsIgnoreCase("umeng")) {
                return new UmengPushManager(UMENG_APP_ID, UMENG_APP_KEY);
            }
        }
        return  null;
    }

    private static void stopService(){
        // For each of the six names, that SDK's stopService runs only when no manager is stored
        // under the exact lowercase key and Build.BRAND does not equal the name, ignoring case.
        if(!sPushManagerMap.containsKey("xiaomi")){
            if(!Build.BRAND.equalsIgnoreCase("xiaomi")){
                MiPushManager.stopService(context);
            }
        }
        if(!sPushManagerMap.containsKey("getui")){
            if(!Build.BRAND.equalsIgnoreCase("getui")){
                GeTuiManager.stopService(context);
            }
        }
        if(!sPushManagerMap.containsKey("umeng")){
            if(!Build.BRAND.equalsIgnoreCase("umeng")){
                UmengPushManager.stopService(context);
            }
        }
        if(!sPushManagerMap.containsKey("oppo")){
            if(!Build.BRAND.equalsIgnoreCase("oppo")){
                OppoPushManager.stopService(context);
            }
        }
        if(!sPushManagerMap.containsKey("meizu")){
            if(!Build.BRAND.equalsIgnoreCase("meizu")){
                FlymePushManager.stopService(context);
            }
        }
        if(!sPushManagerMap.containsKey("huawei")){
            if(!Build.BRAND.equalsIgnoreCase("huawei")){
                HuaweiPushManager.stopService(context);
            }
        }
    }

    @ReactMethod
    public void getInfo(Callback successCallback){
        // Sends device details and the current channel lists, joined back with commas, in a single
        // callback.
        WritableMap params = Arguments.createMap();
        params.putString("IMEI", SystemUtil.getImei(getReactApplicationContext(), ""));
        params.putString("PackageName",getReactApplicationContext().getPackageName());
        params.putString("DeviceId",SystemUtil.getDeviceId(getReactApplicationContext()));
        params.putString("Version",SystemUtil.GetVersion(getReactApplicationContext()));

        params.putString("Brand",Build.BRAND);
        params.putString("Device",Build.DEVICE);
        params.putString("Model",Build.MODEL);
        params.putString("Tags",Build.TAGS);

        params.putString("PushChannels",TextUtils.join(",", PushChannels));
        params.putString("DisableChannels",TextUtils.join(",", DisableChannels));
        successCallback.invoke(params);
    }

    @ReactMethod
    public void notifyIsOpen(Callback successCallback){
        NotificationManagerCompat notificationManager = NotificationManagerCompat.from(context);
        //areNotificationsEnabled 是检查是否开启了通知信道 返回true
        boolean isOpened = notificationManager.areNotificationsEnabled();
        // Passes a single boolean to the callback.
        successCallback.invoke(isOpened);
    }

    @ReactMethod
    public void toNotifyDialog(){
        // From API 21 to 25 the app-notification settings screen opens, using the package name and
        // uid extras. Every other level opens the app details page.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP && Build.VERSION.SDK_INT < Build.VERSION_CODES.O) {
            Intent intent = new Intent();
            //直接跳转到应用通知设置的代码：
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction("android.settings.APP_NOTIFICATION_SETTINGS");
            intent.putExtra("app_package", context.getPackageName());
            intent.putExtra("app_uid", context.getApplicationInfo().uid);
            context.startActivity(intent);
        }else {
            Intent intent = new Intent();
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
            intent.addCategory(Intent.CATEGORY_DEFAULT);
            intent.setData(Uri.parse("package:" + context.getPackageName()));
            context.startActivity(intent);
        }
    }

    @ReactMethod
    private Intent getAppDetailSettingIntent() {
        // On API 9 and up this opens the app details screen. On API 8 and below it names the
        // InstalledAppDetails activity directly. The intent is both started and returned.
        Intent intent = new Intent();
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.GINGERBREAD) {
            intent.setAction("android.settings.APPLICATION_DETAILS_SETTINGS");
            intent.setData(Uri.fromParts("package", context.getPackageName(), null));
        } else if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.FROYO) {
            intent.setAction(Intent.ACTION_VIEW);
            intent.setClassName("com.android.settings", "com.android.settings.InstalledAppDetails");
            intent.putExtra("com.android.settings.ApplicationPkgName", context.getPackageName());
        }
        context.startActivity(intent);
        return  intent;
    }

    @ReactMethod
    public void setupPush(String configStringList) {
        // Saves and applies the list first. The stored pushid is then sent as an onRegistrationId
        // result with the source "socket", but only if MiPushManager.event has been set.
        setupPushFromString(configStringList);
        //提交获取的推送ID
        String sPushId = ShareParam.getStringParam(context, "pushid");
        PushResult event = new PushResult("onRegistrationId");

        event.setData(sPushId);
        if (MiPushManager.event != null) {
            MiPushManager.event.onReceiveResult(context, "socket", sPushId, event);
        }
    }

    @ReactMethod
    public void setupPushFromString(String configStringList) {
        SharedPreferences preferences = context.getSharedPreferences("mix_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("push_list", configStringList);

        // commit writes at once, so the constructor reads the new list on the next start.
        editor.commit();

        PushChannels = configStringList.split(",");
        // initPush adds only managers not yet in the map; managers already added stay even if they
        // are no longer in the list.
        initPush();
    }

    @ReactMethod
    public void setupPushFromArray(ReadableArray configArray) {
        // Elements are joined with commas and split again, so ["xiaomi","getui"] becomes
        // "xiaomi,getui". An element that holds a comma becomes two channels.
        String configStringList = TextUtils.join(",", configArray.toArrayList());
        SharedPreferences preferences = context.getSharedPreferences("mix_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("push_list", configStringList);

        editor.commit();

        PushChannels = configStringList.split(",");
        initPush();
    }

    @ReactMethod
    public void disablePush(String configStringList) {
        disablePushFromString(configStringList);
    }

    @ReactMethod
    public void disablePushFromString(String configStringList) {
        final SharedPreferences preferences = context.getSharedPreferences("mix_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("disable_list", configStringList);
        editor.commit();

        // Affects only later createPushManager calls; managers that were already added keep
        // running.
        DisableChannels = configStringList.split(",");
    }

    @ReactMethod
    public void disablePushFromArray(ReadableArray configArray) {
        String configStringList = TextUtils.join(",", configArray.toArrayList());
        final SharedPreferences preferences = context.getSharedPreferences("mix_push", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit();
        editor.putString("disable_list", configStringList);
        editor.commit();

        DisableChannels = configStringList.split(",");
    }

    public static void registerService(Context ctx) {
        LoggerOrder.d(TAG,"registerService");
    }

    /**
     * 三方通道初始化，mix-push通道初始化
     */

    @ReactMethod
    public void initPush() {
        if (isInMainProcess(context)) { /*打开多进程的情况下，注意区分主进程和子进程，sdk只需且必须在主进程初始化*/
            // Runs only in the main process; in other processes it does nothing.
            activity = context.getCurrentActivity();
            // The device brand is tried first. For example, "Xiaomi" yields a MiPushManager.
            String pushName = Build.BRAND;
            Log.d("MixPush", "sPushName=" + pushName);

            /**手机品牌通道*/
            int start = 0;
            // Example: brand "huawei" is added and the list is ["xiaomi","getui"], so start is 1
            // and only getui is tried. If the brand was not added, or the list has one entry, the
            // loop covers every entry.
            if (addPushManager(createPushManager(pushName)) && PushChannels.length > 1) {
                start = 1;
            }
            /**配置列表中的通道处理，品牌通道已添加时跳过第一个*/
            for (int i = start; i < PushChannels.length; i++) {
                String sName = PushChannels[i];
                addPushManager(sName);
            }
            setPushIntentService(MixPushService.class);
            // Runs after the managers are added, so it can tell which channels to stop.
            stopService();
        }
    }

    @ReactMethod
    public void checkQueue(){
        // Drains the queue; poll returns null once it is empty, which ends the loop.
        for (PushQueue queue = queues.poll(); queue != null; queue = queues.poll()) {
            MixPushMoudle.getEvent().onOpenNotification(queue.getContext(), queue.getSource(), queue.getMessage());
        }
    }

    //在DisableChannels数组中的返回 false
    public static boolean checkEnable(String sName) {
        for (int i = 0; i < DisableChannels.length; i++) {
            // Comparison ignores case, so "XiaoMi" on the disable list blocks "xiaomi".
            if (sName.equalsIgnoreCase(DisableChannels[i])) {
                return false;
            }
        }
        return true;
    }

    public static ReceiveEvent getEvent() {
        return mEvent;
    }

    @ReactMethod
    public  void register(){
        // Calls register on each manager, so it has an effect only after initPush has filled the
        // map.
        sReceiverPermission = context.getPackageName() + ".permission.MIXPUSH_RECEIVE";
        for (PushManager pm: sPushManagerMap.values()) {
            if (pm != null) {
                pm.register();
            }
        }
    }

    @ReactMethod
    public void setTagsByName(String  pname,ReadableArray tags){
        // The name must match the manager's getName() key exactly.
        if(sPushManagerMap.containsKey(pname)){
            PushManager mPush=sPushManagerMap.get(pname);
            if (mPush != null) {
                mPush.setTags(getSet(tags));
            }
        }
    }

    @ReactMethod
    public void unSetTagsByName(String  pname,ReadableArray tags){
        if(sPushManagerMap.containsKey(pname)){
            PushManager mPush=sPushManagerMap.get(pname);
            if (mPush != null) {
                mPush.unSetTags(getSet(tags));
            }
        }
    }

    @ReactMethod
    public void setAliasByName(String  pname, String aliasName){
        if(sPushManagerMap.containsKey(pname)){
            PushManager mPush=sPushManagerMap.get(pname);
            if (mPush != null) {
                mPush.setAlias(aliasName);
            }
        }
    }

    @ReactMethod
    public void unSetAliasByName(String  pname, String aliasName){
        if(sPushManagerMap.containsKey(pname)){
            PushManager mPush=sPushManagerMap.get(pname);
            if (mPush != null) {
                mPush.unSetAlias(aliasName);
            }
        }
    }

    @ReactMethod
    public void setAlias( String aliasName){
        for (PushManager pm : sPushManagerMap.values()) {
            if (pm != null) {
                pm.setAlias(aliasName);
            }
        }
    }

    @ReactMethod
    public void unSetAlias( String aliasName){
        for (PushManager pm : sPushManagerMap.values()) {
            if (pm != null) {
                pm.unSetAlias(aliasName);
            }
        }
    }

    @ReactMethod
    public void setTags( ReadableArray tags){
        // getSet runs again for each manager and gives the same filtered set each time.
        for (PushManager pm : sPushManagerMap.values()) {
            if (pm != null) {
                pm.setTags(getSet(tags));
            }
        }
    }

    @ReactMethod
    public void unSetTags( ReadableArray tags){
        for (PushManager pm : sPushManagerMap.values()) {
            if (pm != null) {
                pm.unSetTags(getSet(tags));
            }
        }
    }

    @ReactMethod
    public void getPushCount(Callback successCallback){
        Log.d("MixPushMoudle","getPushCount*********");
        // Reports the size of the configured list, not how many managers are active.
        successCallback.invoke(PushChannels.length);
    }

    @ReactMethod
    public String getClientIdByName(String pname, Callback successCallback){
        String sPushId = "";
        if(sPushManagerMap.containsKey(pname)){
            PushManager mPush=sPushManagerMap.get(pname);
            if (mPush != null) {
                sPushId = mPush.getClientId();
                Log.d("MixPush", pname+".clientId=" + sPushId);
                if (successCallback != null) {
                    // The callback gets the manager name, app id and client id; it is skipped when
                    // no manager is stored under pname.
                    successCallback.invoke(mPush.getName(), mPush.getAppId(), sPushId);
                }
            }
        }
        return sPushId;
    }

    @ReactMethod
    public String getClientIdByIndex(int index,Callback successCallback){
        // An index outside the list gives an empty name.
        String pname=getPushName(index);
        if(pname!=""){
            return  getClientIdByName(pname,successCallback);
        }
        return "";
    }

    @ReactMethod
    public String getClientId(int index,Callback successCallback){
        Log.d("MixPushMoudle","getClientId*********");
        return  getClientIdByIndex(index,successCallback);
    }

    @ReactMethod
    public String getPushName(int pindex){
        if(pindex>=0 && pindex<PushChannels.length){
            return PushChannels[pindex];
        }else{
            return "";
        }
    }

    @ReactMethod
    public void addEvent(String eventName, Callback successCallback){
        // Replaces any earlier callback for this name; sendEvent uses it once, for the next
        // matching event.
        sCallbackMap.put(eventName,successCallback);
    }

    @ReactMethod
    public void removeEvent(String eventName){
        sCallbackMap.remove(eventName);
    }

    @ReactMethod
    public void clearEvent(String eventName){
        // Removes every registered callback, not just the one for eventName.
        sCallbackMap.clear();
    }

    /**
     * Set to new_order.mp3 by the constructor and by setSound; onReceiveNotification reads it for
     * each notification.
     */
    public static String soundId;
    @ReactMethod
    public void setSound(String id){
        soundId = id;
    }

    @Override
    public String getName() {
        return "MixPushModule";
    }
    @Override
    public boolean canOverrideExistingModule() {
        // Returning true lets this module replace another registered module of the same name.
        return true;
    }

    private void showToast(String message){
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show();
    }

    public static void addQueue(PushQueue queue) {
        // Stored until checkQueue replays it through onOpenNotification.
        queues.offer(queue);
    }
}
