/*
 * Shows all pictures of one cover in a vertical list, and a long press toggles a picture's
 * collected state in the local DAO. initViews fills the list from the details stored for the cover
 * id. Only when none are stored does it fall back to requestDetails, which posts the cover id
 * through ApiClient. A tap shows or hides the action bar; the menu action switches to the pager
 * and stores that choice.
 */
package com.privilia.app.daybeanty.activity;

import android.app.ActionBar;
import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.BeautyDetailListAdapter;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.entry.BeautyDetailConditionInfo;
import com.privilia.app.daybeanty.entry.BeautyDetailContentInfo;
import com.privilia.app.daybeanty.http.ApiClient;
import com.privilia.app.daybeanty.util.PreferenceHelper;
import com.privilia.app.daybeanty.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.List;

public class BeautyDetailListActivity extends BaseActivity implements
		AdapterView.OnItemClickListener, AdapterView.OnItemLongClickListener {
	/**
	 * Required: initData reads it from saved state or the intent and calls getIntroduce on it at
	 * once, so a missing cover throws a NullPointerException.
	 */
	private BeautyCover cover;
	private int position;
	private ListView listView;
	PreferenceHelper prefs;
	BeautyDetailDao dao;
	BeautyDetailListAdapter adapter;

	// a collect time above zero marks the picture as collected
	private void toggleCollect(int position) {
		// The adapter row supplies the id, and the stored row decides the current state; a detail
		// not found in the DAO is left alone and no toast shows. Example: collect time 0 becomes
		// the current time in milliseconds and the success toast shows; any positive time goes
		// back to 0.
		int id = adapter.getItem(position).getDetailid();
		BeautyDetail entity = dao.findByDetailId(id);
		if (entity == null) {
			return;
		}
		if (entity.getCollectTime() > 0L) {
			dao.updateCollectTime(id, 0L);
			ToastUtil.show("取消收藏该图");
		} else {
			dao.updateCollectTime(id, System.currentTimeMillis());
			ToastUtil.show("收藏该图成功");
		}
	}

	private void requestDetails() {
		BeautyDetailConditionInfo conditions = new BeautyDetailConditionInfo();
		conditions.setCoverid(cover.getCoverid());
		ApiClient.getInstance().post(
				conditions,
				new DetailContentCallback(this, activity,
						BeautyDetailContentInfo.class));
	}

	private void showTipDialog() {
		AlertDialog.Builder dialog = new AlertDialog.Builder(activity);
		dialog.setTitle("提示");
		dialog.setMessage("长按收藏选中图");
		dialog.setPositiveButton("确定", null);
		dialog.setNegativeButton("不再提示", new TipDismissListener(this));
		dialog.create().show();
	}

	@Override
	public void initData(Bundle state) {
		if (state != null) {
			cover = ((BeautyCover) state.getSerializable("beautyCover"));
			position = state.getInt("position", 0);
		} else {
			cover = ((BeautyCover) getIntent().getSerializableExtra(
					"beautyCover"));
			position = getIntent().getIntExtra("position", 0);
		}
		setTitle(cover.getIntroduce());
		prefs = new PreferenceHelper(activity);
		adapter = new BeautyDetailListAdapter(activity);
		dao = new BeautyDetailDao(activity);
	}

	@Override
	public void loadData() {
		requestDetails();
	}

	@Override
	public void findViews() {
		listView = (ListView) findViewById(R.id.lv_beauty_detail);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
		listView.setOnItemLongClickListener(this);
	}

	@Override
	public void initViews() {
		// The tip keeps showing until "showDetailTip" is stored as false; an unset key counts as
		// true.
		if (prefs.getPrefs().getBoolean("showDetailTip", true)) {
			showTipDialog();
		}
		List<BeautyDetail> details = dao.findByCoverId(cover.getCoverid());
		if ((details != null) && (!details.isEmpty())) {
			adapter.clearItems();
			adapter.addItems(details);
			adapter.notifyDataSetChanged();
			// Scrolls to the position from the intent or saved state; the loading view is hidden
			// only on this cached path.
			listView.setSelection(position);
			hideView(loadingView);
		} else
			requestDetails();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_detail_list);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.beauty_detail_list, menu);

		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,
			long id) {
		// getActionBar can return null, for example under a theme without an action bar, and the
		// toggle is then skipped.
		ActionBar actionBar = getActionBar();
		if (actionBar != null)
			if (actionBar.isShowing())
				actionBar.hide();
			else {
				actionBar.show();
			}
	}

	@Override
	public boolean onItemLongClick(AdapterView<?> parent, View view,
			int position, long id) {
		toggleCollect(position);
		// Returning true consumes the long press, so the tap handler does not also toggle the
		// action bar.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_detail_hv:
			Intent intent = new Intent(activity, BeautyDetailPagerActivity.class);
			// Passes the first visible row so the pager opens near where the list was scrolled.
			intent.putExtra("position", listView.getFirstVisiblePosition());
			intent.putExtra("beautyCover", cover);
			startActivity(intent);
			SharedPreferences.Editor editor = new PreferenceHelper(activity).getEditor();
			// Makes the pager the preferred detail view that the cover screen reads from "list";
			// commit writes synchronously before finish.
			editor.putBoolean("list", false);
			editor.commit();
			finish();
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
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		outState.putSerializable("beautyCover", cover);
		// position is only set in initData, so this keeps the starting row, not the current
		// scroll.
		outState.putInt("position", position);
	}
}
