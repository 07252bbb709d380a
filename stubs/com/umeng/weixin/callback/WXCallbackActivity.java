// Stand-in for the Umeng WeChat callback (com.umeng.weixin.callback): a plain activity; there is
// no WeChat app here to call back.
package com.umeng.weixin.callback;

import android.app.Activity;

public class WXCallbackActivity extends Activity {
}
