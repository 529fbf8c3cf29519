/*
 * Shows collected pictures from the local BeautyDetailDao as a grid and opens the pager screen at
 * the tapped index. initData creates the adapter and DAO, and findViews wires the pull-to-refresh
 * grid to them. loadGridData replaces the adapter contents with the DAO result, or shows an empty
 * message when there is none. Pulling from the end posts a LoadMoreRunnable 200 ms later; pulling
 * from the start does nothing.
 */
package com.privilia.app.daybeanty.activity;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.AdapterView;
import android.widget.GridView;

import com.handmark.pulltorefresh.library.PullToRefreshBase;
import com.handmark.pulltorefresh.library.PullToRefreshGridView;
import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.BeautyDetailGridAdapter;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BeautyCollectDetailGridActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, PullToRefreshBase.OnRefreshListener2<GridView> {
	PullToRefreshGridView gridView;
	BeautyDetailDao collectDao;
	BeautyDetailGridAdapter adapter;

	/**
	 * Hides the grid first so it stays hidden when the DAO returns null or an empty list; the
	 * loading view is hidden in both branches.
	 */
	private void loadGridData() {
		gridView.setVisibility(View.GONE);
		List<BeautyDetail> details = collectDao.getLatest(0);
		if ((details == null) || (details.isEmpty()))
			showEmptyMessage("暂无");
		else {
			// Clearing before adding makes a reload replace the rows instead of appending a second
			// copy.
			adapter.clearItems();
			adapter.addItems(details);
			adapter.notifyDataSetChanged();
			gridView.setVisibility(View.VISIBLE);
		}
		hideView(loadingView);
	}

	@Override
	public void initData(Bundle state) {
		// findViews hands this adapter to the grid and loadGridData reads the DAO, so this has to
		// run before both.
		adapter = new BeautyDetailGridAdapter(activity);
		collectDao = new BeautyDetailDao(activity);
	}

	// pull from start: nothing to do
	@Override
	public void onPullDownToRefresh(PullToRefreshBase<GridView> refreshView) {
	}

	// pull from end: handled after a short delay
	@Override
	public void onPullUpToRefresh(PullToRefreshBase<GridView> refreshView) {
		new Handler().postDelayed(new LoadMoreRunnable(this), 200L);
	}

	@Override
	public void loadData() {
		loadGridData();
	}

	@Override
	public void findViews() {
		gridView = (PullToRefreshGridView) findViewById(R.id.grid_collect_beauty_detail);
		gridView.setAdapter(adapter);
		gridView.setOnItemClickListener(this);
		gridView.setMode(PullToRefreshBase.Mode.PULL_FROM_END);
		gridView.setOnRefreshListener(this);
	}

	@Override
	public void initViews() {
		loadGridData();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setTitle("收藏图");
		setContentView(R.layout.activity_collect_beauty_detail_grid);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// Only the index travels; the pager loads its own list with getAll and jumps to this index
		// in that list.
		Intent intent = new Intent(activity,
				BeautyCollectDetailPagerActivity.class);
		intent.putExtra("position", position);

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
}
