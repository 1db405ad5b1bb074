/*
 * Lets a signed-in user change the nickname. bindViews fills the edit field from the cached
 * LoginState. On commit, the trimmed text is sent with the user's id and token. On success, the
 * nickname from the response is written into the cached state, which is posted again before the
 * screen closes.
 */
package cn.pririrex.www.fragments;

import android.app.ProgressDialog;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;

import cn.pririrex.www.activities.AccountManageActivity;
import cn.pririrex.www.entities.LoginState;
import cn.pririrex.www.state.StateManager;
import cn.pririrex.www.utils.MyAquery;
import cn.pririrex.www.utils.MyRetrofitCallback;

import com.app.vipc.R;

import data.VipcDataClient;

import java.util.HashMap;

import retrofit.Response;
import retrofit.Retrofit;

public class RenameFragment extends BaseFragment implements View.OnClickListener{

	private Button mCommitBtn;
	private EditText mRenameEdit;
	
	private MyAquery myAquery;

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		myAquery=new MyAquery(getActivity());
	}

    @Override
    protected void onCreateView(Bundle savedInstanceState) {
        super.onCreateView(savedInstanceState);
		setContentView(R.layout.fragment_rename);
		bindViews();
	}
	
	private void bindViews(){
        // Assumes a current LoginState exists; without one, the cast and getNickname fail.
        LoginState loginState=(LoginState)StateManager.getDefaultInstance().getCurState();
		mRenameEdit=(EditText)findViewById(R.id.renameEdit);
		mRenameEdit.setText(loginState.getNickname());
		mCommitBtn=(Button)findViewById(R.id.commitBtn);

		mCommitBtn.setOnClickListener(this);
	}
	
	@Override
	public void onResume() {
		super.onResume();
		// The host must be an AccountManageActivity for this cast to succeed.
		AccountManageActivity actvity = (AccountManageActivity) getActivity();
		actvity.setTitle(getString(R.string.ChangeNickname));
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.commitBtn:
			final ProgressDialog progressDialog=ProgressDialog.show(getActivity(), "", getString(R.string.HoldOnChanging));
			// The user cannot dismiss the dialog while the request runs.
			progressDialog.setCancelable(false);
			// When the user is not signed in, nothing is sent and the dialog is closed.
			if (!StateManager.getDefaultInstance().isLogin()) {
				progressDialog.dismiss();
				break;
			}
			LoginState loginState=(LoginState)StateManager.getDefaultInstance().getCurState();
			// The text is only trimmed, so an empty name is sent as it is.
			String nickName=mRenameEdit.getText().toString().trim();

			HashMap<String, String> params = new HashMap<String, String>();
			params.put("uid", loginState.get_id());
			params.put("utk", loginState.getToken());
			params.put("nickname", nickName);

			VipcDataClient.getMainData().userInfoEdit(params).enqueue(new MyRetrofitCallback<LoginState>(progressDialog) {
				@Override
				protected void responseSuccessful(Response<LoginState> response, Retrofit retrofit) {
					super.responseSuccessful(response,retrofit);
					// The current cached state is read again here, and the nickname comes from the
					// server's answer rather than the typed text.
					LoginState loginState=(LoginState)StateManager.getDefaultInstance().getCurState();
					loginState.setNickname(response.body().getNickname());
					StateManager.getDefaultInstance().post(loginState);
					getActivity().finish();
				}
			});
			break;

		default:
			break;
		}
	}
}
