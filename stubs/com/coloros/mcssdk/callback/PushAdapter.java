// Stand-in for the OPPO push SDK's PushAdapter: a PushCallback that ignores every answer.
package com.coloros.mcssdk.callback;

import com.coloros.mcssdk.mode.SubscribeResult;

import java.util.List;

public class PushAdapter implements PushCallback {
    @Override
    public void onRegister(int responseCode, String registerID) {
    }

    @Override
    public void onUnRegister(int responseCode) {
    }

    @Override
    public void onGetAliases(int responseCode, List<SubscribeResult> alias) {
    }

    @Override
    public void onSetAliases(int responseCode, List<SubscribeResult> alias) {
    }

    @Override
    public void onUnsetAliases(int responseCode, List<SubscribeResult> alias) {
    }

    @Override
    public void onGetTags(int responseCode, List<SubscribeResult> tags) {
    }

    @Override
    public void onSetTags(int responseCode, List<SubscribeResult> tags) {
    }

    @Override
    public void onUnsetTags(int responseCode, List<SubscribeResult> tags) {
    }

    @Override
    public void onGetPushStatus(int responseCode, int status) {
    }

    @Override
    public void onGetNotificationStatus(int responseCode, int status) {
    }

    @Override
    public void onSetPushTime(int responseCode, String pushTime) {
    }
}
