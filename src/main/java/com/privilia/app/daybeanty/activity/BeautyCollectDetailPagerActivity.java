/*
 * Pages through collected pictures. loadPagerData reads every stored detail from the DAO, and
 * setupPager builds one BeautyImageFragment per detail, passing its url and detailid as arguments.
 * The pager then opens at the position taken from saved state or the intent. That position
 * survives recreation through onSaveInstanceState and is read back in initData.
 */
package com.privilia.app.daybeanty.activity;

import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.PagerFragmentAdapter;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BeautyCollectDetailPagerActivity extends BaseActivity {
	private int position;
	private ViewPager viewPager;
	private BeautyDetailDao collectDao;

	private void setupPager(List<BeautyDetail> details) {
		List<Fragment> fragments = new ArrayList<>();
		// One fragment per detail, all created up front and held in the adapter's list.
		for (int i = 0; i < details.size(); i++) {
			Fragment fragment = new BeautyImageFragment();
			Bundle data = new Bundle();
			data.putString("url", details.get(i).getUrl());
			data.putInt("detailid", details.get(i).getDetailid());
			fragment.setArguments(data);
			fragments.add(fragment);
		}

		PagerFragmentAdapter pagerAdapter = new PagerFragmentAdapter(getSupportFragmentManager(),
				fragments);
		viewPager.setAdapter(pagerAdapter);
		// ViewPager clamps an index past the last page to the last one, so a stale position still
		// lands on a page.
		viewPager.setCurrentItem(position);
	}

	private void loadPagerData() {
		List<BeautyDetail> details = collectDao.getAll();
		if ((details == null) || (details.isEmpty()))
			showEmptyMessage("暂无");
		else {
			setupPager(details);
		}
		hideView(loadingView);
	}

	@Override
	public void initData(Bundle state) {
		// Saved state wins over the intent; both default to 0.
		if (state != null)
			position = state.getInt("position", 0);
		else
			position = getIntent().getIntExtra("position", 0);
		setTitle("收藏图");
		collectDao = new BeautyDetailDao(activity);
	}

	@Override
	public void loadData() {
		loadPagerData();
	}

	@Override
	public void findViews() {
		viewPager = (ViewPager) findViewById(R.id.pager_beauty_detail);
		hideView(loadingView);
	}

	@Override
	public void initViews() {
		loadPagerData();
	}

	/**
	 * Returns the DAO created in initData; it is null before that.
	 */
	public BeautyDetailDao getCollectDao() {
		return collectDao;
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_detail_pager);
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
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Only initData assigns position, so this stores the page the screen opened on, not the
		// one currently shown.
		outState.putInt("position", position);
	}
}
