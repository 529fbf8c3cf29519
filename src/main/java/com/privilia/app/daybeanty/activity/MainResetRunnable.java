/*
 * Clears the main activity's exitPending flag when run; the caller decides when by how it posts
 * this runnable.
 */
package com.privilia.app.daybeanty.activity;

class MainResetRunnable
        implements Runnable {

    final MainActivity mainActivity;

    MainResetRunnable(MainActivity mainActivity) {
        this.mainActivity = mainActivity;
    }

    @Override
    public void run() {
        mainActivity.exitPending = false;
    }
}
