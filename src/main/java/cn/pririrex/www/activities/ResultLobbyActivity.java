package cn.pririrex.www.activities;

import android.os.Bundle;

/**
 * The results lobby as a screen of its own. The intent's extras become the fragment's arguments,
 * so the lobby shows its own tab indicator; the data is loaded once the fragment's views exist.
 */
public class ResultLobbyActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        final ResultLobbyFragment restored = (ResultLobbyFragment) getSupportFragmentManager().findFragmentByTag(ResultLobbyFragment.TAG);
        final ResultLobbyFragment fragment = restored != null ? restored : new ResultLobbyFragment();
        if (restored == null) {
            fragment.setArguments(getIntent().getExtras());
            getSupportFragmentManager().beginTransaction().add(android.R.id.content, fragment, ResultLobbyFragment.TAG).commit();
        }
        getWindow().getDecorView().post(fragment::getFirstPageData);
    }
}
