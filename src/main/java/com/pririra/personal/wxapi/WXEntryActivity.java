/*
 * Inherits all of WXCallbackActivity's behaviour unchanged under this package's activity name.
 */
package com.pririra.personal.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
