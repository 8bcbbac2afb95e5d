// Stand-in for the StartApp ad, an ad service that is not rebuilt here: it shows no ad and only
// counts the Back presses it is told of.
package com.startapp.android.publish;

import android.content.Context;

public class StartAppAd {

	private int backPresses;

	public StartAppAd(Context context) {
	}

	public void onBackPressed() {
		backPresses++;
	}

	public int getBackPresses() {
		return backPresses;
	}
}
