/*
 * Runs only the base activity setup in onCreate; it sets no layout and loads no data.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

public class SFCResultDetailActivity extends BaseActivity {


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

    }
}
