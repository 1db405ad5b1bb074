/*
 * Stand-in for com.umeng.socialize.media.WBShareCallBackActivity (Umeng social share SDK), which
 * Maven Central does not serve. The Weibo app returns to this activity after a share; as that app
 * is not here (see ShareAction), it only closes itself.
 */
package com.umeng.socialize.media;

import android.app.Activity;
import android.os.Bundle;

public class WBShareCallBackActivity extends Activity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
