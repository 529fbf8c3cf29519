/*
 * Category list: initData builds four fixed name and type pairs, loadData binds them to the list
 * view, and tapping a row opens BeautyCoverActivity for that type. The back key needs two presses
 * to exit, and the menu leads to the collection grid and to settings.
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
import android.widget.ListView;

import com.privilia.app.daybeanty.R;
import com.privilia.app.daybeanty.adapter.BeautyTypeAdapter;
import com.privilia.app.daybeanty.entry.KeyValue;
import com.privilia.app.daybeanty.util.ToastUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.List;

/**
 * 分类类型列表
 */
public class MainActivity extends ToolbarActivity implements AdapterView.OnItemClickListener {

	private ListView listView;
	private BeautyTypeAdapter adapter;
	
	@Override
	public void initData(Bundle savedInstanceState) {
		// Each KeyValue holds the shown name as key and, as value, the type code sent to the cover
		// screen.
		List<KeyValue> list = new ArrayList<KeyValue>();
		list.add(new KeyValue("全部", "all"));
		list.add(new KeyValue("性感写真", "xinggan"));
		list.add(new KeyValue("丝袜美腿", "siwa"));
		list.add(new KeyValue("清纯甜美", "qingchun"));
		adapter = new BeautyTypeAdapter(activity, list);
	}

	@Override
	public void finish() {
		super.finish();
	}

	@Override
	public void loadData() {
		// The list is wired here rather than in findViews, which is empty, so rows appear only
		// once loadData has run.
		listView = (ListView)findViewById(R.id.main_lv_type);
		listView.setAdapter(adapter);
		listView.setOnItemClickListener(this);
	}

	@Override
	public void findViews() {
	}

	boolean exitPending = false;
	@Override
	public void onBackPressed() {
		// The first press only sets exitPending and shows a hint, with MainResetRunnable posted to
		// run 2000 ms later; a second press while the flag is still set exits through the
		// superclass.
		if(!exitPending) {
			exitPending = true;
			ToastUtil.show("再次点击退出应用");
			Handler handler = new Handler();
			handler.postDelayed(new MainResetRunnable(this), 2000L);
		} else {
			super.onBackPressed();
		}
	};

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.activity_main);
		ActionBar actionBar = getActionBar();
		if (actionBar != null) {
			// Turns off the up arrow and home button so this screen offers no up navigation.
			actionBar.setDisplayHomeAsUpEnabled(false);
			actionBar.setHomeButtonEnabled(false);
		}
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		getMenuInflater().inflate(R.menu.more, menu);
		return super.onCreateOptionsMenu(menu);
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		Intent intent2Cover = new Intent(activity, BeautyCoverActivity.class);
		// For the row KeyValue("全部", "all"), type is "all" and name is "全部".
		intent2Cover.putExtra("type",adapter.getItem(position).getValue());
		intent2Cover.putExtra("name",adapter.getItem(position).getKey());
		this.startActivity(intent2Cover);
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case R.id.action_collect_detail:
			startActivity(new Intent(activity, BeautyCollectDetailGridActivity.class));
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

}
