// Stand-in for React Native's ReactViewGroup: hands onInterceptTouchEvent to its listener.
package com.facebook.react.views.view;

import android.content.Context;
import android.view.MotionEvent;
import android.view.ViewGroup;

import com.facebook.react.touch.OnInterceptTouchEventListener;

public class ReactViewGroup extends ViewGroup {
    private OnInterceptTouchEventListener listener;

    public ReactViewGroup(Context context) {
        super(context);
    }

    public void setOnInterceptTouchEventListener(OnInterceptTouchEventListener listener) {
        this.listener = listener;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent event) {
        if (listener != null && listener.onInterceptTouchEvent(this, event)) {
            return true;
        }
        // Without a listener claim this goes straight to ViewGroup; React Native first intercepts
        // whenever pointerEvents keeps children from being touch targets.
        return super.onInterceptTouchEvent(event);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
    }
}
