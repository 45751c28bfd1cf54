/*
 * Shows a layout and at once starts the zxing CaptureActivity for a result. When the scan returns,
 * a decoded string is logged and emitted to the JavaScript side as a device event through the
 * React context held statically on PersonalMapView. The activity then closes itself.
 */
package com.pririra.qrcode;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;

import com.facebook.react.modules.core.DeviceEventManagerModule;
import com.pririra.map.PersonalMapView;
import com.pririra.personal.R;
import com.pririra.utils.LoggerOrder;
import com.uuzuche.lib_zxing.activity.CaptureActivity;

public class QRCodeActivity extends Activity {
    private final String TAG = this.getClass().getName();
    /**
     * Tags the scanner request so that onActivityResult handles only its own reply.
     */
    private final int REQUEST_CODE = 100;
    /**
     * Event name the JavaScript listener must subscribe to; the decoded text is sent as the
     * payload.
     */
    private final String EVENT_QRCODE_RESULT = "EVENT_QRCODE_RESULT";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_qrcode);
        startActivityForResult(new Intent(QRCodeActivity.this, CaptureActivity.class), REQUEST_CODE);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Whatever the outcome, including a cancelled scan with no data or another request code,
        // control falls through to the final finish call.
        super.onActivityResult(requestCode, resultCode, data);
        //处理扫描结果（发送给JS端）
        if (requestCode == REQUEST_CODE) {
            if (null != data) {
                Bundle bundle = data.getExtras();
                if (bundle == null) {
                    return;
                }
                // result_type: 1 = 解析成功, 2 = 解析失败
                if (bundle.getInt("result_type") == 1) {
                    String result = bundle.getString("result_string");
                    LoggerOrder.d(TAG, "解析结果:" + result);
                    // Requires PersonalMapView.themedReactContext to be assigned before a scan
                    // completes.
                    PersonalMapView.themedReactContext.getJSModule(DeviceEventManagerModule.RCTDeviceEventEmitter.class)
                            .emit(EVENT_QRCODE_RESULT, result);
                } else if (bundle.getInt("result_type") == 2) {
                    LoggerOrder.d(TAG, "解析二维码失败");
                }
            }
        }
        //结束当前页面。
        finish();
    }
}
