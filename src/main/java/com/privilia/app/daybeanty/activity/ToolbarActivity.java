package com.privilia.app.daybeanty.activity;

import android.app.ProgressDialog;

/**
 * Base of the screens that load their data straight from the layout (they have no initViews of
 * their own) and show their progress in a dialog.
 */
public abstract class ToolbarActivity extends BaseActivity {

	private ProgressDialog progressDialog;

	@Override
	public void initViews() {
		loadData();
	}

	public void showMessage(String message) {
		if (progressDialog == null) {
			progressDialog = new ProgressDialog(this);
		}
		progressDialog.setMessage(message);
		progressDialog.show();
	}

	public void dismissLoading() {
		if (progressDialog != null) {
			progressDialog.dismiss();
		}
	}
}
