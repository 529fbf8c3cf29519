/*
 * Shows the detail images of one cover as swipeable pages, one fragment per image, opening at a
 * given page. initData takes the cover and start position from saved state or from the launching
 * intent. Details are first looked up in the local detail table by cover id and fetched from the
 * server only when none are stored. Loading starts from onCreateOptionsMenu, so it runs when the
 * menu is built. A menu item switches to the list screen and records that choice in preferences.
 */
package com.privilia.app.daybeanty.activity;

import android.app.AlertDialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.view.Menu;
import android.view.MenuItem;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.PagerFragmentAdapter;
import com.privilia.app.daybeanty.db.beauty.BeautyDetailDao;
import com.privilia.app.daybeanty.entry.BeautyCover;
import com.privilia.app.daybeanty.entry.BeautyDetail;
import com.privilia.app.daybeanty.entry.BeautyDetailConditionInfo;
import com.privilia.app.daybeanty.entry.BeautyDetailContentInfo;
import com.privilia.app.daybeanty.http.ApiClient;
import com.privilia.app.daybeanty.util.PreferenceHelper;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

public class BeautyDetailPagerActivity extends BaseActivity {

    private ViewPager viewPager;
    private BeautyCover cover;
    private int position;
    private List<BeautyDetail> details;
    PreferenceHelper prefs;
    BeautyDetailDao detailDao;


	/**
	 * Fragments are built in list order, so page i shows details.get(i), and each
	 * BeautyImageFragment gets that detail's url and detailid as arguments.
	 */
	void showDetails(List<BeautyDetail> details) {
		// 初始化一个FragmentList
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < details.size(); i++) {
            // 初始化自定义的Fragment，参数为url和detailid
            Fragment fragment = new BeautyImageFragment();
            Bundle b = new Bundle();
            b.putString("url", details.get(i).getUrl());
            b.putInt("detailid", details.get(i).getDetailid());
            fragment.setArguments(b);
            // 添加至FragmentList中
            fragments.add(fragment);
        }

        // ViewPager适配器做相应的处理
        viewPager.setAdapter(new PagerFragmentAdapter(getSupportFragmentManager(), fragments));

        // ViewPager初始化定位至指定position
        viewPager.setCurrentItem(position);
	}

	private void loadDetails() {
		// The tip keeps showing until its preference is stored as false; a missing value counts as
		// true.
		if (prefs.getPrefs().getBoolean("showDetailTip", true)) {
			showTipDialog();
		}
		details = detailDao.findByCoverId(cover.getCoverid());
		// With nothing stored locally the loading view stays visible and the request's callback
		// takes over.
		if(details == null || details.isEmpty()) {
			requestDetails();
			return;
		}
		hideView(loadingView);
		showDetails(details);
	}

	private void requestDetails() {
		BeautyDetailConditionInfo info = new BeautyDetailConditionInfo();
		info.setCoverid(cover.getCoverid());
		ApiClient.getInstance().post(info, new BeautyDetailCallback(this, activity, BeautyDetailContentInfo.class));
		return;
	}

	/**
	 * 显示提示对话框
	 */  
	private void showTipDialog() {         
		AlertDialog.Builder builder = new AlertDialog.Builder(activity);
		builder.setTitle("提示");
		builder.setMessage("长按收藏选中图");
		builder.setPositiveButton("确定", null);
		builder.setNegativeButton("不再提示", new DetailTipClickListener(this));
		builder.create().show();
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_beauty_detail_pager);
	}

	@Override
	public void initData(Bundle savedInstanceState) {
		// Restored state wins over the intent, so after recreation the saved cover and position
		// are used.
		if (savedInstanceState != null) {
		    cover = (BeautyCover) savedInstanceState.getSerializable("beautyCover");
		    position = savedInstanceState.getInt("position", 0);
        } else {
            cover = (BeautyCover) this.getIntent().getSerializableExtra("beautyCover");
            position = this.getIntent().getIntExtra("position", 0);
        }
        // A missing beautyCover extra leaves cover null, and this call then throws.
        this.setTitle(cover.getIntroduce());
		prefs = new PreferenceHelper(activity);
		detailDao = new BeautyDetailDao(activity);
	}

	@Override
	public void loadData() {
		requestDetails();
	}

	@Override
	public void findViews() {
		viewPager = (ViewPager) findViewById(R.id.pager_beauty_detail);
	}

	@Override
	public void initViews() {
	}

	public BeautyDetailDao getDetailDao() {
		return detailDao;
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		// Inflate the menu; this adds items to the action bar if it is present.
		getMenuInflater().inflate(R.menu.beauty_detail_pager, menu);
		// The details load each time the options menu is created, not in onCreate.
		loadDetails();
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_detail_hv:
			Intent intent = new Intent(activity, BeautyDetailListActivity.class);   
			// Hands the current pager page to the list screen so it can open at the same image.
			intent.putExtra("position", viewPager.getCurrentItem());
			intent.putExtra("beautyCover", cover);
			startActivity(intent);
			PreferenceHelper prefs = new PreferenceHelper(activity);
			SharedPreferences.Editor editor = prefs.getEditor();
			// QingchunCoverActivity reads this key and then opens the list screen instead of this
			// pager; finish removes the pager from the back stack.
			editor.putBoolean("list", true);
			editor.commit();
			finish();
			break;
		default:
			break;
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
	    // Saves the position field read in initData, not the page the user swiped to.
	    outState.putSerializable("beautyCover", cover);
	    outState.putInt("position", position);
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
