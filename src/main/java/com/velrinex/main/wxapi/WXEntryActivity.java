/*
 * Inherits all behavior from WXCallbackActivity and declares no members of its own.
 */
package com.velrinex.main.wxapi;

import com.umeng.weixin.callback.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {
}
