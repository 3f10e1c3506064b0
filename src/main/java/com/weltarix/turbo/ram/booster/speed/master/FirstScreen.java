/*
 * Runs the home screen: two arc gauges (battery temperature and the share of RAM in use), a
 * randomly chosen promotion card, banner and interstitial ads, and shortcuts to other screens.
 * onCreate finds the views and puts each gauge's views in a Views holder. That holder is also set
 * as the gauge container's tag, and onCreate then starts a slide whose end reveals the web layout
 * and scan button. onStart fills both gauges, and tapping a gauge container refreshes just that
 * gauge by reading its holder back from the tag. Back shows the interstitial if it has loaded,
 * then an exit confirmation dialog.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.BatteryManager;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;
import com.google.android.gms.ads.InterstitialAd;

import dialogs.CustomDialog;

import java.io.IOException;
import java.io.InputStream;
import java.util.Random;

/**
 * Acts as the click listener for every tappable view and as the listener for the opening slide
 * animation only.
 */
public class FirstScreen extends Activity implements OnClickListener, AnimationListener {

	/**
	 * Scan button; hidden until the opening slide ends, and a tap moves on to the scanner.
	 */
	RippleView button;
	View view;
	/**
	 * Hidden together with the button until the upper layout has finished sliding in.
	 */
	LinearLayout web;
	/**
	 * Gauge holders; each is also the tag of its container so onClick can recover it from the
	 * tapped view.
	 */
	Views TempInfo, RamInfo;
	float temp;
	/**
	 * Loaded in onCreate and shown only from onBackPressed, and only if loading has finished by
	 * then.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.first_screen);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));
		Constants.getOverflowMenu(this);

		// Loading starts at creation so the ad has the whole visit to be ready before a back
		// press.
		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		AdView adView = (AdView) findViewById(R.id.Ads);
		AdRequest adRequest = new AdRequest.Builder().build();
		adView.loadAd(adRequest);

		web = (LinearLayout) findViewById(R.id.webViewLayout);
		view = findViewById(R.id.upperLayout);
		button = (RippleView) findViewById(R.id.rect);

		button.setOnClickListener(this);
		// Groups the temperature gauge's arc, number and unit views so BatteryInfo can fill them
		// together.
		TempInfo = new Views();
		TempInfo.seekArc = (SeekArc) findViewById(R.id.seekArc);
		TempInfo.value = (TextView) findViewById(R.id.seekArcProgress);
		TempInfo.sign = (TextView) findViewById(R.id.seekArcProgressSign);
		button.setOnClickListener(this);
		FrameLayout seekArcContainer = (FrameLayout) findViewById(R.id.seekArcContainer);
		// onClick casts the tapped container's tag back to Views, so this tag must be set before
		// the container can be tapped.
		seekArcContainer.setTag(TempInfo);
		RamInfo = new Views();
		RamInfo.seekArc = (SeekArc) findViewById(R.id.seekArcforRAM);
		RamInfo.value = (TextView) findViewById(R.id.seekArcProgressforRAM);
		RamInfo.sign = (TextView) findViewById(R.id.seekArcProgressSignforRAM);

		FrameLayout seekArcContainerForRAM = (FrameLayout) findViewById(R.id.seekArcContainerforRAM);
		seekArcContainerForRAM.setTag(RamInfo);

		RelativeLayout containerAds = (RelativeLayout) findViewById(R.id.containerAds);
		RelativeLayout containerCooler = (RelativeLayout) findViewById(R.id.containerCooler);
		RelativeLayout containerfire = (RelativeLayout) findViewById(R.id.containerfire);
		RelativeLayout containerOverheating = (RelativeLayout) findViewById(R.id.containerOverheating);
		containerAds.setOnClickListener(this);
		containerCooler.setOnClickListener(this);
		containerfire.setOnClickListener(this);
		containerOverheating.setOnClickListener(this);

		TextView titleAds = (TextView) findViewById(R.id.titleAds);
		TextView desciptionAds = (TextView) findViewById(R.id.shortDescriptionads);
		ImageView iconAds = (ImageView) findViewById(R.id.iconads);

		// Sets the promotion card's Integer tag, which onClick unboxes; the card must be filled
		// here before any tap reaches it.
		onAdsView(titleAds, desciptionAds, iconAds);

		seekArcContainer.setOnClickListener(this);
		seekArcContainerForRAM.setOnClickListener(this);
		try {
			String fileName = "cooler_" + getString(R.string.language) + ".html";
			InputStream is = getAssets().open(fileName);
			Constants.getStringFromInputStream(is);
		} catch (IOException e) {
			e.printStackTrace();
		}

		// Only this animation is given the activity as listener, so onAnimationEnd runs once, when
		// the upper layout has arrived.
		Animation slide = AnimationUtils.loadAnimation(this, R.anim.bottom_to_top);
		slide.setAnimationListener(this);
		view.startAnimation(slide);
		// GONE rather than INVISIBLE, so neither view takes up space until onAnimationEnd shows
		// them.
		web.setVisibility(View.GONE);
		button.setVisibility(View.GONE);

	}

	/**
	 * Reads the last battery broadcast and shows its temperature on the given gauge in the unit
	 * chosen in preferences.
	 */
	public void BatteryInfo(Views view) {
		// Passing a null receiver returns the current sticky battery intent without registering
		// anything, so there is nothing to unregister.
		Intent intent = this.registerReceiver(null, new IntentFilter(Intent.ACTION_BATTERY_CHANGED));
		// Falls back to 0 when the extra is missing; the raw value is handed to the Constants
		// converters as it is.
		float batTemp = intent.getIntExtra(BatteryManager.EXTRA_TEMPERATURE, 0);
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(FirstScreen.this);
		// Any stored value other than "C" (case ignored) selects Fahrenheit; with nothing stored,
		// Celsius is used.
		String unit = preferences.getString("TempUnit", "C");
		if (unit.equalsIgnoreCase("C")) {
			float celsius = Constants.CentiGrade(batTemp);
			// The final value is written at once, then the animation counts the number and arc up
			// from 0 to it.
			view.value.setText(celsius + "");
			view.sign.setText("°C");
			AnimationNumeric.NumberAnimationwithSeekArc(view.value, 0, celsius, "", 10, FirstScreen.this, view.seekArc);
		} else {
			float fahrenheit = Constants.FornHite(batTemp);
			view.value.setText(fahrenheit + "");
			view.sign.setText("°F");
			AnimationNumeric.NumberAnimationwithSeekArc(view.value, 0, fahrenheit, "", 10, FirstScreen.this, view.seekArc);
		}
	}

	/**
	 * Shows used RAM as a percentage: used is total minus available, so total 2000 and available
	 * 500 give 1500 used and 75.0.
	 */
	void RamInfo(Views RamInfo) {
		long totalRAMSize = Constants.getTotalMemoryRAM();

		long ramused = Constants.getTotalMemoryRAM() - Constants.availableRAMMemory(this);

		// Multiplying by 100f makes this float math, which keeps fractions; a total of 0 gives NaN
		// or Infinity instead of an exception.
		float ram = (ramused * 100f) / totalRAMSize;

		AnimationNumeric.NumberAnimationwithSeekArc(RamInfo.value, 0, ram, "", 10, FirstScreen.this, RamInfo.seekArc);
	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		MenuInflater inflater = getMenuInflater();
		inflater.inflate(R.menu.menu, menu);
		return super.onCreateOptionsMenu(menu);
	}

	/**
	 * Only the sound item is handled and opens Setting; every item still passes on to super.
	 */
	@Override
	public boolean onMenuItemSelected(int featureId, MenuItem item) {
		switch (item.getItemId()) {
		case R.id.sound:
			Intent intent = new Intent(this, Setting.class);
			startActivity(intent);
			overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			break;
		default:
			break;
		}
		return super.onMenuItemSelected(featureId, item);
	}

	@Override
	protected void onStart() {
		// Runs each time the screen becomes visible, so returning from another screen refreshes
		// both gauges.
		super.onStart();
		BatteryInfo(TempInfo);
		RamInfo(RamInfo);
	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsApplication.getInstance().trackScreenView("First Screen of RAM Booster Sampleworks");

	}

	@Override
	protected void onPause() {
		super.onPause();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.containerAds:
			// Tag 1 to 7 comes from onAdsView and picks the matching store listing in the same
			// order.
			int number = (Integer) v.getTag();
			Intent intent;
			switch (number) {
			case 1:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleworks.charger"));
				startActivity(intent);

				break;
			case 2:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleworks.battery"));
				startActivity(intent);

				break;
			case 3:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleworks.cleaner"));
				startActivity(intent);

				break;
			case 4:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleworks.hotspot"));
				startActivity(intent);

				break;
			case 5:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.sampleworks.flashlight"));
				startActivity(intent);

				break;
			case 6:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.hotspot"));
				startActivity(intent);

				break;
			case 7:
				intent = new Intent(Intent.ACTION_VIEW, Uri.parse("https://play.google.com/store/apps/details?id=com.samplestudio.game"));
				startActivity(intent);

				break;

			default:
				break;
			}

			break;
		case R.id.containerOverheating:
			// The overheating, cooler and fire cards all open FifthScreen.
			intent = new Intent(this, FifthScreen.class);
			startActivity(intent);
			break;
		case R.id.containerCooler:
			intent = new Intent(this, FifthScreen.class);
			startActivity(intent);
			break;
		case R.id.containerfire:
			intent = new Intent(this, FifthScreen.class);
			startActivity(intent);
			break;

		// Plays the zoom animation and re-reads the battery temperature into the holder stored on
		// this container.
		case R.id.seekArcContainer:
			Animation an2 = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
			v.startAnimation(an2);
			Views vv = (Views) v.getTag();
			BatteryInfo(vv);
			break;
		case R.id.seekArcContainerforRAM:
			Animation an1 = AnimationUtils.loadAnimation(this, R.anim.zoom_out);
			v.startAnimation(an1);
			Views v1 = (Views) v.getTag();
			RamInfo(v1);
			break;
		case R.id.rect:
			intent = new Intent(FirstScreen.this, Scanner.class);
			startActivity(intent);
			// Finishing here means backing out of the scanner does not return to this screen.
			finish();
			overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);
			break;
		default:
			break;
		}
	}

	@Override
	public void onAnimationStart(Animation animation) {

	}

	/**
	 * Reveals the hidden views with their own animations; those animations have no listener, so
	 * this does not run again for them.
	 */
	@Override
	public void onAnimationEnd(Animation animation) {
		web.setVisibility(View.VISIBLE);
		button.setVisibility(View.VISIBLE);
		web.startAnimation(AnimationUtils.loadAnimation(FirstScreen.this, R.anim.bottom_to_top));
		button.startAnimation(AnimationUtils.loadAnimation(FirstScreen.this, R.anim.bottom_to_top1));

	}

	@Override
	public void onAnimationRepeat(Animation animation) {

	}

	/**
	 * Does not call super, so back never closes the screen directly; only the dialog's confirm
	 * button does.
	 */
	@Override
	public void onBackPressed() {
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		// The dialog is shown whether or not the ad was displayed.
		showExitDialog();

	}

	private void showExitDialog()

	{

		final CustomDialog dialog = Constants.dialogDoubleButton(FirstScreen.this, getString(R.string.ExitTitle), getString(R.string.ExitMessage));

		dialog.setClickListener(new CustomDialog.ClickListener() {

			@Override
			public void onNeturalClick() {

			}

			@Override
			public void onConfirmClick() {

				dialog.cancel();
				FirstScreen.this.finish();

			}

			@Override
			public void onCancelClick() {

				dialog.cancel();
			}
		});
		// With cancelling disabled, back or a tap outside cannot dismiss the dialog; one of its
		// buttons must be chosen.
		dialog.setCancelable(false);
		dialog.show();

	}

	/**
	 * Picks one of seven promotions at random, for example nextInt returning 3 gives n = 4: the
	 * wifi icon and texts and tag 4.
	 */
	private void onAdsView(TextView title, TextView des, ImageView view) {

		Random rand = new Random();
		int n = rand.nextInt(7) + 1; // Gives n such that 1 <= n <= 7
		// The tag goes on the title's parent, and onClick reads it as the card container's tag, so
		// the title must stay a direct child of that container.
		RelativeLayout layout = (RelativeLayout) title.getParent();
		switch (n) {
		case 1:
			view.setImageDrawable(getResources().getDrawable(R.drawable.charger));
			title.setText(getString(R.string.chargerTitle));
			layout.setTag(1);
			des.setText(getString(R.string.chargerDescription));
			break;
		case 2:
			view.setImageDrawable(getResources().getDrawable(R.drawable.battery));
			title.setText(getString(R.string.batteryTitle));
			layout.setTag(2);
			des.setText(getString(R.string.batteryDescription));
			break;
		case 3:
			view.setImageDrawable(getResources().getDrawable(R.drawable.cleaner));
			title.setText(getString(R.string.CleanerTitle));
			layout.setTag(3);
			des.setText(getString(R.string.CleanerDescription));
			break;
		case 4:
			view.setImageDrawable(getResources().getDrawable(R.drawable.wifi));
			title.setText(getString(R.string.WifiTitle));
			layout.setTag(4);
			des.setText(getString(R.string.WifiDescription));
			break;
		case 5:
			view.setImageDrawable(getResources().getDrawable(R.drawable.led));
			title.setText(getString(R.string.LEDTitle));
			layout.setTag(5);
			des.setText(getString(R.string.LEDDescription));
			break;
		case 6:
			// Reuses the case 4 title and description with a different icon, but tag 6 opens a
			// different listing.
			view.setImageDrawable(getResources().getDrawable(R.drawable.simple_wifi));
			title.setText(getString(R.string.WifiTitle));
			layout.setTag(6);
			des.setText(getString(R.string.WifiDescription));
			break;
		case 7:
			view.setImageDrawable(getResources().getDrawable(R.drawable.game1));
			title.setText(getString(R.string.game1Title));
			layout.setTag(7);
			des.setText(getString(R.string.game1Description));
			break;

		default:
			view.setImageDrawable(getResources().getDrawable(R.drawable.led));
			title.setText(getString(R.string.LEDTitle));
			layout.setTag(5);
			des.setText(getString(R.string.LEDDescription));
			break;
		}

	}

}
