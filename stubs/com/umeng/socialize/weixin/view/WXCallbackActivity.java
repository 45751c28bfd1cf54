// Stand-in for the WeChat callback screen of Umeng's share library (not served; it needs WeChat on
// the phone): a plain activity that finishes, as the library's does once WeChat's answer is handled.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
