/*
 * Grid of covers for one fixed type, requested ten at a time and extended as the user pulls up at
 * the end. The first request goes out from initViews, which runs inside setContentView during
 * onCreate; loadData repeats it for the retry button. Tapping a cover opens either the list or the
 * pager detail screen, chosen by the list preference. The back key needs two presses to exit.
 */
package com.privilia.app.daybeanty.activity;

import android.app.ActionBar;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;

import com.handmark.pulltorefresh.library.PullToRefreshBase.Mode;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.BeautyCoverAdapter;
import com.privilia.app.daybeanty.entry.BeautyCoverConditionInfo;
import com.privilia.app.daybeanty.entry.BeautyCoverContentInfo;
import com.privilia.app.daybeanty.http.ApiClient;
import com.privilia.app.daybeanty.util.PreferenceHelper;
import com.privilia.app.daybeanty.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

public class QingchunCoverActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {

	PullToRefreshGridView gridView;
	BeautyCoverAdapter adapter;
	/**
	 * Sent as the type with every request; this class never reassigns it.
	 */
	private String type = "zipai";
	/**
	 * Starts at 1 and is sent with each request; this class itself never changes it.
	 */
	int page = 1;

	final void loadCovers() {
		BeautyCoverConditionInfo info = new BeautyCoverConditionInfo();
		info.setType(this.type);
		info.setPage(this.page);
		info.setPageSize(10);
		ApiClient.getInstance()
				.post(info,
						new CoverLoadCallback(this, activity,
								BeautyCoverContentInfo.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_cover);

		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			actionBar.setDisplayHomeAsUpEnabled(false);
			// Keeps the home icon but hides the up arrow that BaseActivity turns on.
			actionBar.setDisplayShowHomeEnabled(true);
		}
	}

	@Override
	public void initData(Bundle savedInstanceState) {
	}

	@Override
	public void loadData() {
		loadCovers();
	}

	@Override
	public void findViews() {
		gridView = (PullToRefreshGridView) findViewById(R.id.grid_today_joke);
		gridView.setOnItemClickListener(this);
		// The grid stays hidden until data arrives; PULL_FROM_END allows only the pull-up gesture.
		gridView.setVisibility(View.GONE);
		gridView.setMode(Mode.PULL_FROM_END);
		adapter = new BeautyCoverAdapter(activity);
		gridView.setAdapter(adapter);
		gridView.setOnRefreshListener(new CoverRefreshListener(this));
	}

	@Override
	public void initViews() {
		// Because initViews runs inside setContentView, this request starts during onCreate.
		loadCovers();
	}

	boolean exitPending = false;
	@Override
	public void onBackPressed() {
		// Same two-press exit as the main list: the first press sets exitPending and posts
		// CoverResetRunnable to run 2000 ms later.
		if (!exitPending) {
			exitPending = true;
			ToastUtil.show("再次点击退出应用");
			Handler handler = new Handler();
			handler.postDelayed(new CoverResetRunnable(this), 2000L);
		} else {
			super.onBackPressed();
		}
	};

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.more, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BeautyCoverAdapter adapter = (BeautyCoverAdapter) parent.getAdapter();
		PreferenceHelper prefs = new PreferenceHelper(activity);
		Intent intent = new Intent();
		// A missing list preference counts as false, so the pager is used until
		// BeautyDetailPagerActivity stores true.
		if (prefs.getPrefs().getBoolean("list", false)) {
			intent.setClass(activity, BeautyDetailListActivity.class); // 列表
		} else {
			intent.setClass(activity, BeautyDetailPagerActivity.class); // 页
		}
		// No position extra is sent, so the pager then starts at page 0.
		intent.putExtra("beautyCover", adapter.getItem(position));
		startActivity(intent);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_collect_detail:
			startActivity(new Intent(activity,
					BeautyCollectDetailGridActivity.class));
			break;
		case R.id.action_setting:
			startActivity(new Intent(activity, SettingActivity.class));
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();
		MobclickAgent.onPause(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		MobclickAgent.onResume(this);
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	}

}
