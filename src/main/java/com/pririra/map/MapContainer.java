package com.pririra.map;

import android.annotation.SuppressLint;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.widget.ScrollView;

import com.facebook.react.touch.OnInterceptTouchEventListener;
import com.facebook.react.uimanager.SimpleViewManager;
import com.facebook.react.uimanager.ThemedReactContext;
import com.facebook.react.uimanager.annotations.ReactProp;
import com.facebook.react.views.view.ReactViewGroup;
import com.pririra.utils.LoggerOrder;

import javax.annotation.Nonnull;

public class MapContainer extends SimpleViewManager<ReactViewGroup> {
    private final String TAG = this.getClass().getName();
    private ScrollView scrollView;

    /**
     * Until this prop is set, scrollView stays null and the intercept listener does nothing. The
     * prop comes with the container itself; the ScrollView is the nearest one around it, looked up
     * once the container is attached, since props are set before it is added to its parents.
     */
    @ReactProp(name = "setScrollView")
    public void setScrollView(final ReactViewGroup view,boolean canScrolling) {
        LoggerOrder.d(TAG,"***setScrollView");
        view.post(new Runnable() {
            @Override
            public void run() {
                ViewParent parent = view.getParent();
                while (parent != null && !(parent instanceof ScrollView)) {
                    parent = parent.getParent();
                }
                scrollView = (ScrollView) parent;
            }
        });
    }

    @Nonnull
    @SuppressLint("ClickableViewAccessibility")
    @Override
    protected ReactViewGroup createViewInstance(@Nonnull ThemedReactContext reactContext) {
        ReactViewGroup viewGroup = new ReactViewGroup(reactContext);
        viewGroup.setOnInterceptTouchEventListener(
                new OnInterceptTouchEventListener() {
                    @Override
                    public boolean onInterceptTouchEvent(ViewGroup viewGroup, MotionEvent motionEvent) {
                        // disable ScrollView’s scrolling on touch events of views inside this ReactViewGroup (like MapView)
                        if (scrollView != null) {
                            // Only ACTION_UP lets the ScrollView intercept again; every other
                            // action, including DOWN and MOVE, keeps it from stealing the gesture.
                            if (motionEvent.getAction() == MotionEvent.ACTION_UP)
                                scrollView.requestDisallowInterceptTouchEvent(false);
                            else
                                scrollView.requestDisallowInterceptTouchEvent(true);
                        }
                        // Returning false never intercepts, so child views such as a map still get
                        // every event.
                        return false;
                    }
                });

        viewGroup.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                // Consumes touches that land on the group itself so they do not reach parent
                // views.
                return true;
            }
        });

        return viewGroup;
    }

    @Nonnull
    @Override
    public String getName() {
        // JS looks up this view by this name.
        return "ReactViewGroup";
    }
}
