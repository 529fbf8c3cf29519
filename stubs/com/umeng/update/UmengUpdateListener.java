// Stand-in for the Umeng update SDK's listener, which can't be had here. Types: 0 a newer version,
// 1 none, 2 no wifi, 3 timeout.
package com.umeng.update;

public interface UmengUpdateListener {
	void onUpdateReturned(int type, UpdateResponse response);
}
