/*
 * Robolectric tests start MainActivity through Host and check how the app is wired at start-up.
 * They cover the native modules and view managers registered, and in which order, and the exit
 * module. They also cover MapContainer holding a parent scroll view during a touch, the app store
 * list rows, and the WeChat callback screens, which close as soon as they open.
 */
package com.pririra.personal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.MotionEvent;
import android.widget.ListView;
import android.widget.ScrollView;
import android.widget.TextView;

import com.facebook.react.views.view.ReactViewGroup;
import com.pririra.exit.ExitModule;
import com.pririra.map.MapContainer;
import com.pririra.personal.wxapi.WXEntryActivity;
import com.pririra.personal.wxapi.WXPayEntryActivity;
import com.pririra.upgrade.AppStoreAdapter;

import java.security.Permission;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class StartTest {

    /** The start: MainActivity under Robolectric, and what the host registered. */
    @Test
    public void startsAndRegistersEveryModuleAndView() {
        Host host = new Host();
        // Prints the registered names so that a failed order check shows what was found.
        System.out.println("native modules: " + host.context.nativeModules.keySet());
        System.out.println("view managers: " + host.context.viewManagers.keySet());
        // Compared as lists in the map's key order, so registration order counts, not just
        // membership.
        assertEquals(Arrays.asList("exitSystem", "photo", "Mipush", "MixPushModule", "AudioPlayer"),
                new ArrayList<>(host.context.nativeModules.keySet()));
        assertEquals(Arrays.asList("PersonalMapView", "ReactViewGroup"), new ArrayList<>(host.context.viewManagers.keySet()));
        assertTrue(MainApplication.baseApplication == host.activity.getApplication());
        assertFalse(MainApplication.isBackground(host.activity));
    }

    @Test
    public void exitSystemFinishesTheActivityAndExits() {
        Host host = new Host();
        ExitModule exit = host.module("exitSystem");
        final List<Integer> codes = new ArrayList<>();
        // This security manager allows everything except exit. Exit records the status and throws,
        // so System.exit cannot end the test JVM. It is removed in finally so later tests run
        // without it.
        System.setSecurityManager(new SecurityManager() {
            @Override
            public void checkPermission(Permission perm) {
            }

            @Override
            public void checkExit(int status) {
                codes.add(status);
                throw new SecurityException("exit");
            }
        });
        try {
            exit.exitSystem();
        } catch (SecurityException expected) {
        } finally {
            System.setSecurityManager(null);
        }
        // Exactly one exit request, with status 0.
        assertEquals(Arrays.asList(0), codes);
        assertTrue(host.activity.isFinishing());
    }

    @Test
    public void mapContainerHoldsTheScrollViewUntilTouchUp() {
        Host host = new Host();
        final List<Boolean> disallowed = new ArrayList<>();
        // The subclass records each disallow request instead of passing it on.
        ScrollView scrollView = new ScrollView(host.activity) {
            @Override
            public void requestDisallowInterceptTouchEvent(boolean disallow) {
                disallowed.add(disallow);
            }
        };
        ReactViewGroup group = host.view("ReactViewGroup");
        // Before the scrollView prop is set, a touch must ask nothing of any parent.
        group.onInterceptTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 5, 5, 0));
        assertTrue(disallowed.isEmpty());

        // as React Native does: the prop is set before the view is added to its parents
        ((MapContainer) host.context.viewManagers.get("ReactViewGroup")).setScrollView(group, true);
        // Added to the scroll view only after the prop is set, matching that order.
        scrollView.addView(group);
        host.activity.setContentView(scrollView);
        Host.idle();
        // Down and move ask the parent not to intercept and up releases it. The container itself
        // never intercepts any of the three.
        for (int action : new int[]{MotionEvent.ACTION_DOWN, MotionEvent.ACTION_MOVE, MotionEvent.ACTION_UP}) {
            assertFalse(group.onInterceptTouchEvent(MotionEvent.obtain(0, 0, action, 5, 5, 0)));
        }
        assertEquals(Arrays.asList(true, true, false), disallowed);
    }

    @Test
    public void appStoreRowsShowStoreNames() {
        Host host = new Host();
        ListView listView = new ListView(host.activity);
        AppStoreAdapter adapter = new AppStoreAdapter(host.activity);
        listView.setAdapter(adapter);
        // Two known store packages and one unknown one; the unknown row must show an empty name.
        adapter.setData(Arrays.asList("com.xiaomi.market", "com.android.vending", "org.example.unknown"));
        // Measuring and laying out makes the list build its row views, so getChildCount and
        // getChildAt have rows to return.
        listView.measure(480, 800);
        listView.layout(0, 0, 480, 800);
        assertEquals(3, listView.getChildCount());
        assertEquals("小米应用商店", text(listView, 0));
        assertEquals("Google Play Store", text(listView, 1));
        assertEquals("", text(listView, 2));
    }

    @Test
    public void weChatCallbackScreensOpenAndClose() {
        Activity entry = Robolectric.buildActivity(WXEntryActivity.class).setup().get();
        assertTrue(entry.isFinishing());
        Activity pay = Robolectric.buildActivity(WXPayEntryActivity.class).setup().get();
        assertTrue(pay.isFinishing());
        // The pay screen also leaves a cancelled result as it closes.
        assertEquals(Activity.RESULT_CANCELED, shadowOf(pay).getResultCode());
    }

    private static String text(ListView listView, int row) {
        return ((TextView) listView.getChildAt(row).findViewById(R.id.item_app_store_text)).getText().toString();
    }
}
