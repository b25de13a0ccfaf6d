/*
 * Shows the static act_view_payonline layout with no behaviour of its own.
 */
package com.ralvora.smartbapendaluwu;

import android.app.Activity;
import android.os.Bundle;

public class act_View_PayOnline extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		setContentView(R.layout.act_view_payonline);
	}
}
