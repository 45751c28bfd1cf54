// Stand-in for the pay library's WeChat pay callback screen (not served; it needs WeChat pay): a
// plain activity that reports nothing paid and finishes.
package com.puti.paylib;

import android.app.Activity;
import android.os.Bundle;

public class XWXPayEntryActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setResult(RESULT_CANCELED);
        finish();
    }
}
