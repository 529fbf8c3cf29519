// Stand-in for the Youmi banner sizes, which can't be had here.
package net.youmi.android.banner;

public enum AdSize {
	FIT_SCREEN
}
