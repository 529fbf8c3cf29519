/*
 * Lists the picture covers of one type in a pull-to-refresh grid and opens a detail screen for a
 * tapped cover. loadCovers posts a condition object with the type, the current page and a page
 * size of 10 through ApiClient, and CoverContentCallback receives the reply. The type and the
 * title name come from the intent on first start and from saved state after recreation. A banner
 * AdView is appended to the ad layout.
 */
package com.privilia.app.daybeanty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.BeautyCoverAdapter;
import com.privilia.app.daybeanty.entry.BeautyCoverConditionInfo;
import com.privilia.app.daybeanty.entry.BeautyCoverContentInfo;
import com.privilia.app.daybeanty.http.ApiClient;
import com.privilia.app.daybeanty.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import net.youmi.android.banner.AdSize;
import net.youmi.android.banner.AdView;

public class BeautyCoverActivity extends BaseActivity implements
		AdapterView.OnItemClickListener {
	PullToRefreshGridView gridView;
	private String type;
	private String name;
	BeautyCoverAdapter adapter;
	/**
	 * Page number sent with each request; it starts at 1 and this class only reads it.
	 */
	int page = 1;

	final void loadCovers() {
		BeautyCoverConditionInfo conditions = new BeautyCoverConditionInfo();
		conditions.setType(type);
		conditions.setPage(page);
		conditions.setPageSize(10);
		ApiClient.getInstance().post(
				conditions,
				new CoverContentCallback(this, activity,
						BeautyCoverContentInfo.class));
	}

	@Override
	public void initData(Bundle state) {
		if (state == null) {
			type = getIntent().getStringExtra("type");
			name = getIntent().getStringExtra("name");
		} else {
			type = state.getString("type");
			name = state.getString("name");
		}
		this.setTitle(name);
	}

	@Override
	public void loadData() {
		loadCovers();
	}

	@Override
	public void findViews() {
		gridView = (PullToRefreshGridView) findViewById(R.id.grid_today_joke);
		gridView.setOnItemClickListener(this);
		gridView.setVisibility(View.GONE);
		gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);

		adapter = new BeautyCoverAdapter(activity);
		gridView.setAdapter(adapter);
		gridView.setOnRefreshListener(new BeautyCoverRefreshListener(this));

		AdView adView = new AdView(this, AdSize.FIT_SCREEN);
		((LinearLayout) findViewById(R.id.adLayout)).addView(adView);
	}

	@Override
	public void initViews() {
		loadCovers();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_cover);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		BeautyCoverAdapter adapter = (BeautyCoverAdapter) parent.getAdapter();
		PreferenceHelper prefs = new PreferenceHelper(activity);
		Intent intent = new Intent();
		// The "list" preference, false when unset, picks the list screen over the pager. The
		// detail list screen writes it back to false when the user switches to the pager.
		if (prefs.getPrefs().getBoolean("list", false))
			intent.setClass(activity, BeautyDetailListActivity.class);
		else {
			intent.setClass(activity, BeautyDetailPagerActivity.class);
		}
		// The detail list screen reads this extra back as a Serializable BeautyCover and needs it
		// to be present.
		intent.putExtra("beautyCover", adapter.getItem(position));
		startActivity(intent);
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
		// Only type and name are saved, not page, so a recreated screen starts again at page 1.
		outState.putString("type", type);
		outState.putString("name", name);
	}
}
