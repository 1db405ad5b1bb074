/*
 * Hosts account management by inflating a layout and placing one AccountManageFragment into it;
 * setTitle lets that content change the action bar title.
 */
package cn.pririrex.www.activities;

import android.os.Bundle;

import cn.pririrex.www.fragments.AccountManageFragment;

import com.app.vipc.R;

public class AccountManageActivity extends BaseActivity {


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_manage);
        // The fragment is added only on first creation, because a recreated activity restores its
        // fragments itself and would otherwise hold two.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction().add(R.id.accountManagerLayout, new AccountManageFragment()).commit();
        }
    }

    public void setTitle(String title) {
        getSupportActionBar().setTitle(title);
    }

}
