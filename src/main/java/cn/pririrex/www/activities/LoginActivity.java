/*
 * Hosts either the registration fragment or the login fragment in login_layout_id, chosen by the
 * "toast_weclcome_reg" boolean extra. An optional "reg_params" string is forwarded to that
 * fragment as an argument. Fragments are added only when savedInstanceState is null, so after
 * recreation the restored fragment stays and no second one is stacked on it. The analytics event
 * fires on every onCreate, including recreation.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.fragments.LandFragement;
import cn.pririrex.www.fragments.RegFragment;

import com.app.vipc.R;
import com.umeng.analytics.MobclickAgent;

public class LoginActivity extends BaseActivity {

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login);
        if (savedInstanceState == null && getIntent().getBooleanExtra("toast_weclcome_reg", false)) {
            RegFragment regFragment = new RegFragment();
            // reg_params is copied only when present; without it, the fragment gets no arguments
            // bundle.
            if (getIntent().getStringExtra("reg_params") != null) {
                Bundle arg = new Bundle();
                arg.putString("reg_params", getIntent().getStringExtra("reg_params"));
                regFragment.setArguments(arg);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_layout_id, regFragment).commit();
        } else if (savedInstanceState == null) {
            LandFragement landFragment = new LandFragement();
            if (getIntent().getStringExtra("reg_params") != null) {
                Bundle arg = new Bundle();
                arg.putString("reg_params", getIntent().getStringExtra("reg_params"));
                landFragment.setArguments(arg);
            }
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_layout_id, landFragment).commit();
        }
        MobclickAgent.onEvent(this, "onLoginPageClicked");
    }

    /**
     * Lets hosted fragments change the action bar title.
     */
    public void setTitle(String s) {
        getSupportActionBar().setTitle(s);
    }
}
