/*
 * Base for the app's fragment screens that fixes the setup order and shares loading, error and
 * empty-state handling. onCreate sets the activity field, turns on the up arrow and calls
 * initData. The subclass then calls setContentView, which looks up the shared views and runs
 * findViews and initViews, so initData runs before any view exists. The message helpers drive the
 * shared panel, and its retry button calls back into loadData.
 */
package com.privilia.app.daybeanty.activity;

import android.app.ActionBar;
import android.app.Activity;
import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.util.StringUtils;
import com.privilia.app.daybeanty.util.ToastUtil;

/**
 * 带动作条的基类
 */
public abstract class BaseActivity extends android.support.v4.app.FragmentActivity {

	protected Activity activity;//

	//注意,使用setcontentview后进行fingviews,initviews;
	@Override
	public void setContentView(int layoutResID) {
		// Each lookup is null when the layout lacks that id; the helpers below check for null
		// before use.
		super.setContentView(layoutResID);
		loadingView = findViewById(R.id.view_loading);
		msgView = findViewById(R.id.view_msg);
		msgText = (TextView) findViewById(R.id.msg_txt_msg);
		retryButton = (Button) findViewById(R.id.msg_btn_retry);
		findViews();
		initViews();
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		activity = this;
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(true);
			actionBar.setDisplayShowHomeEnabled(false);
		}
		initData(savedInstanceState);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		// The up arrow finishes the screen, and the item is still passed on to the superclass.
		case android.R.id.home:
			this.finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	//初始化数据
	public abstract void initData(Bundle savedInstanceState);

	///加载数据
	public abstract void loadData();

	//读取视图
	public abstract void findViews();

	//初始化视图
	public abstract void initViews();

	protected View loadingView;
	protected View msgView;
	protected Button retryButton;
	protected TextView msgText;

	protected void hideView(View view) {
		if (view != null) {
			view.setVisibility(View.GONE);
		}
	}

	protected void showView(View view) {
		if (view != null) {
			view.setVisibility(View.VISIBLE);
		}
	}

	private void setMsgText(String text) {
		if (msgText != null) {
			msgText.setText(text);
		}
	}

	private void showRetryButton() {
		if (retryButton != null) {
			retryButton.setVisibility(View.VISIBLE);
			retryButton.setOnClickListener(new RetryClickListener(this));
		}
	}

	/**
	 * Without a message panel the failure becomes a toast, and the retry button is still shown if
	 * present.
	 */
	protected void showLoadError(String msg) {
		showView(msgView);
		if (msgView != null) {
			msgView.setVisibility(View.VISIBLE);
			setMsgText("获取失败");
			showRetryButton();
		} else {
			ToastUtil.show("获取失败");
			showRetryButton();
		}
	}

	protected void showEmptyMessage(String info) {
		if (msgView != null) {
			msgView.setVisibility(View.VISIBLE);
			// Null or empty info falls back to the default text.
			if (StringUtils.isEmpty(info)) {
				info = "未查询到数据";
			}
			setMsgText(info);
		}
	}
}
