/*
 * Each channel in this code keeps the context from init and uses it in register and in the alias
 * and tag calls, so init must come first. setEvent stores the target that the channel's receiver
 * reads.
 */
package com.pririra.push.core;

import android.app.Activity;
import android.content.Context;

import java.util.Set;

/**
 * One vendor push channel, driven by MixPushMoudle.
 */
public interface PushManager {
    String getName();

    String getAppId();

    String getClientId();

    void setEvent(ReceiveEvent event);

    void init(Context context, Activity mainActivity);

    void register();

    void unRegister();

    void setAlias(String alias);

    void unSetAlias(String alias);

    void setTags(Set<String> tags);

    void unSetTags(Set<String> tags);
}
