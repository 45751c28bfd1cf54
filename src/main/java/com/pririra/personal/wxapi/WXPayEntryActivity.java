/*
 * Inherits all of XWXPayEntryActivity's behaviour unchanged under this package's activity name.
 */
package com.pririra.personal.wxapi;

import com.puti.paylib.XWXPayEntryActivity;

public class WXPayEntryActivity extends XWXPayEntryActivity {
}
