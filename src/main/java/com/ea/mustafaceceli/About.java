package com.ea.mustafaceceli;

import android.app.Activity;
import android.os.Bundle;

// Answers the menu's action com.ea.mustafaceceli.ABOUT with the about text.
public class About extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.about);
	}
}
