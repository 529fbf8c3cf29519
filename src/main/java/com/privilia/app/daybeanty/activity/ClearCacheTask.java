/*
 * Clears the image loader's disk cache on a background thread and reports the result to the
 * settings screen's handler: message code 1 for success, 0 for any exception.
 */
package com.privilia.app.daybeanty.activity;

import com.nostra13.universalimageloader.core.ImageLoader;

class ClearCacheTask
        implements Runnable
{
    final ClearCacheClickListener clearCacheListener;

    ClearCacheTask(ClearCacheClickListener clearCacheListener)
    {
    	this.clearCacheListener=clearCacheListener;
    }

    @Override
    public void run()
    {
        try
        {
            ImageLoader.getInstance().clearDiskCache();
            // Views can't be touched from this thread, so the result goes through the handler
            // instead.
            clearCacheListener.settingActivity.cacheHandler.sendEmptyMessage(1);
        }
        catch (Exception exception)
        {
        	clearCacheListener.settingActivity.cacheHandler.sendEmptyMessage(0);
        }
    }
}
