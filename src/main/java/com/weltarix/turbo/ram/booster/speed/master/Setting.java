/*
 * Portrait settings screen that lists rows from Setting_adpator and handles taps on them. Row 0
 * opens an email compose with the app name as the subject, row 1 shows an about dialog, row 2
 * opens this app's store page, and row 3 shares that page's link. onResume logs a screen view
 * through AnalyticsApplication each time the screen comes to the front.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.ListView;

import dialogs.CustomDialog;

public class Setting extends Activity implements AdapterView.OnItemClickListener {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.setting);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));

		ListView listView = (ListView) findViewById(R.id.listView);
		listView.setAdapter(new Setting_adpator(this));
		listView.setOnItemClickListener(this);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsApplication.getInstance().trackScreenView("Setting Screen of RAM Booster Sampleworks");
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position, long id) {
		// The store link is built from this app's own package name and is used by both row 2 and
		// row 3.
		String link = "https://play.google.com/store/apps/details?id=" + getPackageName();
		Intent intent;
		// Rows as Setting_adpator.addItems adds them; Sound and Temperature are switched by their checkbox
		switch (position) {
		case 0:
			// A bare mailto: URI means only apps that handle email answer the intent, and the user
			// fills in the recipient.
			intent = new Intent(Intent.ACTION_SENDTO, Uri.parse("mailto:"));
			intent.putExtra(Intent.EXTRA_SUBJECT, getString(R.string.app_name));
			startActivity(intent);
			break;
		case 1:
			// The dialog is final so the anonymous listener can close it. Only the confirm button
			// does anything, and it just cancels the dialog.
			final CustomDialog dialog = Constants.dialogSingleButton(this, getString(R.string.AboutUs), getString(R.string.about_text));
			dialog.setClickListener(new CustomDialog.ClickListener() {

				@Override
				public void onConfirmClick() {
					dialog.cancel();
				}

				@Override
				public void onCancelClick() {

				}

				@Override
				public void onNeturalClick() {

				}
			});
			dialog.show();
			break;
		case 2:
			intent = new Intent(Intent.ACTION_VIEW, Uri.parse(link));
			startActivity(intent);
			break;
		case 3:
			intent = new Intent(Intent.ACTION_SEND);
			intent.setType("text/plain");
			intent.putExtra(Intent.EXTRA_TEXT, link);
			// createChooser shows the picker titled Share on every tap instead of reusing a
			// default app.
			startActivity(Intent.createChooser(intent, getString(R.string.Share)));
			break;
		// Rows past index 3 fall through here and do nothing.
		default:
			break;
		}
	}
}
