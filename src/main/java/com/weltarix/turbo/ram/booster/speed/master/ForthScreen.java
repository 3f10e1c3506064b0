/*
 * Runs the screen shown after apps have been closed: a count line from the launching intent, a
 * random promotion card and four cards that slide in one after another. onCreate hides the four
 * cards, then chains animations starting from the action bar, and each card becomes visible and
 * animates only when the previous animation ends. A tap on the promotion card opens a store
 * listing chosen by the tag onAdsView set, and a tap on any other card opens FifthScreen. Back
 * moves on to AlreadyClean, showing the interstitial if it has loaded, and closes this screen.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;
import android.os.Bundle;
import android.view.View;
import android.view.View.OnClickListener;
import android.view.animation.Animation;
import android.view.animation.Animation.AnimationListener;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

import java.util.Random;

/**
 * Handles taps on the four cards; animation callbacks are anonymous listeners created in onCreate.
 */
public class ForthScreen extends Activity implements OnClickListener {
	/**
	 * Loaded in onCreate and shown only from onBackPressed, and only once loading has finished.
	 */
	InterstitialAd interstitialAd;

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.forth_screen);
		// The launching intent must carry extras, since getInt is called on this bundle directly.
		Bundle ex = this.getIntent().getExtras();

		// Count of closed apps; 0 if the extras lack the key.
		int apps = ex.getInt("totalApps");

		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));

		interstitialAd = new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		interstitialAd.loadAd(new AdRequest.Builder().build());

		RelativeLayout actionBar = (RelativeLayout) findViewById(R.id.actionBar);
		final RelativeLayout containerAds = (RelativeLayout) findViewById(R.id.containerAds);
		final RelativeLayout containerCooler = (RelativeLayout) findViewById(R.id.containerCooler);
		final RelativeLayout containerfire = (RelativeLayout) findViewById(R.id.containerfire);
		final RelativeLayout containerOverheating = (RelativeLayout) findViewById(R.id.containerOverheating);
		containerAds.setOnClickListener(this);
		containerCooler.setOnClickListener(this);
		containerfire.setOnClickListener(this);
		containerOverheating.setOnClickListener(this);
		// All four cards start GONE so each one appears only when its turn in the animation chain
		// comes.
		containerAds.setVisibility(View.GONE);
		containerCooler.setVisibility(View.GONE);
		containerfire.setVisibility(View.GONE);
		containerOverheating.setVisibility(View.GONE);

		TextView titleAds = (TextView) findViewById(R.id.titleAds);
		TextView desciptionAds = (TextView) findViewById(R.id.shortDescriptionads);
		ImageView iconAds = (ImageView) findViewById(R.id.iconads);

		// Sets the promotion card's tag, which onClick unboxes, so this must run before the card
		// can be tapped.
		onAdsView(titleAds, desciptionAds, iconAds);
		TextView TotelAppsView = (TextView) findViewById(R.id.killApps);
		// The count is put in front of the localized text, e.g. 12 gives "12" followed by that
		// string.
		TotelAppsView.setText(apps + getString(R.string.lockandLeave));

		// Each container slides in after the previous one has finished
		Animation slide1 = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
		// Order is action bar, then ads, overheating, cooler and fire cards; every listener is
		// attached before its animation starts so its end callback fires.
		slide1.setAnimationListener(new AnimationListener() {

			@Override
			public void onAnimationStart(Animation animation) {

			}

			@Override
			public void onAnimationRepeat(Animation animation) {

			}

			@Override
			public void onAnimationEnd(Animation animation) {
				// Made visible before its animation starts, so the slide is drawn rather than run
				// on a GONE view.
				containerAds.setVisibility(View.VISIBLE);
				final Animation slide2 = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
				slide2.setAnimationListener(new AnimationListener() {

					@Override
					public void onAnimationStart(Animation animation) {

					}

					@Override
					public void onAnimationRepeat(Animation animation) {

					}

					@Override
					public void onAnimationEnd(Animation animation) {
						// Second card in the chain, shown only once the ads card has finished
						// sliding.
						containerOverheating.setVisibility(View.VISIBLE);
						Animation slide3 = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
						slide3.setAnimationListener(new AnimationListener() {

							@Override
							public void onAnimationStart(Animation animation) {

							}

							@Override
							public void onAnimationRepeat(Animation animation) {

							}

							@Override
							public void onAnimationEnd(Animation animation) {
								// Third card, waiting for the overheating card's slide to end.
								containerCooler.setVisibility(View.VISIBLE);
								final Animation slide4 = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
								slide4.setAnimationListener(new AnimationListener() {

									@Override
									public void onAnimationStart(Animation animation) {

									}

									@Override
									public void onAnimationRepeat(Animation animation) {

									}

									@Override
									public void onAnimationEnd(Animation animation) {
										// Last card; slide5 has no listener, so the chain stops
										// here.
										containerfire.setVisibility(View.VISIBLE);
										Animation slide5 = AnimationUtils.loadAnimation(ForthScreen.this, R.anim.bottom_to_top);
										containerfire.startAnimation(slide5);

									}
								});
								containerCooler.startAnimation(slide4);
							}
						});
						containerOverheating.startAnimation(slide3);
					}
				});
				containerAds.startAnimation(slide2);
			}
		});

		// Starts the chain; the action bar is not hidden, so it is visible before and during its
		// own slide.
		actionBar.startAnimation(slide1);

	}

	@Override
	protected void onResume() {
		super.onResume();
		AnalyticsApplication.getInstance().trackScreenView("Forth Screen of RAM Booster Sampleworks");

	}

	@Override
	public void onClick(View v) {
		switch (v.getId()) {
		case R.id.containerAds:
			// Tag 1 to 7 comes from onAdsView and maps to the store listings in the same order.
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
		// The overheating, cooler and fire cards all open FifthScreen.
		case R.id.containerOverheating:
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

		default:
			break;
		}

	}

	/**
	 * Does not call super; AlreadyClean is started first so the ad and the closing of this screen
	 * happen on top of it.
	 */
	@Override
	public void onBackPressed() {

		Intent intent = new Intent(ForthScreen.this, AlreadyClean.class);
		startActivity(intent);

		// The ad is skipped when it has not loaded yet; navigation goes on either way.
		if (interstitialAd != null) {
			if (interstitialAd.isLoaded()) {
				interstitialAd.show();
			}
		}

		// Finishing removes this screen, so back from AlreadyClean does not return here.
		finish();
		overridePendingTransition(R.anim.bottom_to_top, R.anim.slide_up);

	}

	/**
	 * Picks one of seven promotions at random and sets icon, texts and tag, for example n = 2
	 * gives the battery card with tag 2.
	 */
	private void onAdsView(TextView title, TextView des, ImageView view) {

		Random rand = new Random();
		int n = rand.nextInt(7) + 1; // Gives n such that 1 <= n <= 7
		// The tag goes on the title's parent, which onClick reads as the card container's tag, so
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
			// Reuses the wifi title and description with a different icon; tag 6 opens its own
			// listing.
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
			des.setText(getString(R.string.LEDDescription));
			break;
		}

	}

}
