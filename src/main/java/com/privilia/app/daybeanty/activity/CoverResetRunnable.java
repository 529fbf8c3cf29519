/*
 * Clears the cover activity's exitPending flag when run, so whoever posts it controls how long the
 * flag stays set.
 */
package com.privilia.app.daybeanty.activity;

class CoverResetRunnable implements
		Runnable {

	final QingchunCoverActivity coverActivity;

	CoverResetRunnable(QingchunCoverActivity coverActivity) {
		this.coverActivity = coverActivity;
	}

	@Override
	public void run() {
		coverActivity.exitPending = false;
	}
}
