/*
 * Plays the cleaning animation, then a two-step flip of a check image, and moves on to ForthScreen
 * with the app count received from SecondScreen. onCreate reads the totalApps extra, prepares the
 * rotation with this Activity as its listener, and starts loading an interstitial ad. onStart
 * plays the tick sound when enabled and starts the rotation. When the rotation ends,
 * onAnimationEnd chains the flip, the drawable swap and the reverse flip, and only the last step
 * starts ForthScreen. Back instead stops the sound, records Already=1 and opens AlreadyClean.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.animation.Animator;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.media.MediaPlayer;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.view.animation.Animation;
import android.widget.ImageView;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.InterstitialAd;

public class ThirdScreen extends Activity implements View.OnClickListener,Animation.AnimationListener
{

	ImageView fanImage;
	Animation fanAnimation;
	ImageView  splash;
	TextView button;
	int apps=0;
	MediaPlayer mp;
	InterstitialAd interstitialAd;
	@Override
	protected void onCreate(Bundle savedInstanceState) 
   {
		// Window features must be requested before setContentView, so this comes first.
		getWindow().requestFeature(Window.FEATURE_NO_TITLE);
		super.onCreate(savedInstanceState);
		setContentView(R.layout.third_screen);
		
		fanImage=(ImageView)findViewById(R.id.fan);
		splash=(ImageView) findViewById(R.id.splah);
		button=(TextView)findViewById(R.id.start1);
		button.setOnClickListener(this);
		
		// SecondScreen passes totalApps; the value is forwarded unchanged to ForthScreen.
		apps=getIntent().getExtras().getInt("totalApps");
		fanAnimation=Utils.rotate(this);
		fanAnimation.setAnimationListener(this);
		interstitialAd=new InterstitialAd(this);
		interstitialAd.setAdUnitId(getString(R.string.interstitial_id));
		AdRequest adRequest=new AdRequest.Builder().build();
		interstitialAd.loadAd(adRequest);
		
	}

	
	 @Override
	 protected void onStart() 
	 {
		 super.onStart();
		 try
		   {
			   boolean check=PreferenceManager.getDefaultSharedPreferences(this).getBoolean("Sound", true);
			   
			   if(check)
			   {
				  // onStart can run again when the Activity returns to the foreground, so any
				  // earlier player is released before a new one is created.
				  if(mp!=null)
					  mp.release();
				  mp=MediaPlayer.create(getApplicationContext(), R.raw.mantle_clock_quick_tick_tock);
			      mp.start();
				}
			   
			   fanImage.setImageDrawable(getResources().getDrawable(R.drawable.clock_pin));
			   fanImage.startAnimation(fanAnimation);
					
			  
		   }
		   catch(Exception e)
		   {
			 e.printStackTrace();
		   }
		}
	
	 @Override
	protected void onResume() 
	{
			super.onResume();		
			AnalyticsApplication application=AnalyticsApplication.getInstance();
			application.trackScreenView("Third Screen of RAM Booster Easylogics");
  }
	 @Override
	protected void onPause() 
		{
			super.onPause();
			
			 
		}
	 
	@Override
		protected void onDestroy() 
		{
			super.onDestroy();
			// The animation-end and Back paths only stop the player; releasing it happens here.
			if(mp!=null)
				mp.release();
		}
	 
	
	@Override
	public void onAnimationStart(Animation animation) 
	{
		
	}




@Override
public void onAnimationEnd(Animation animation) 
{
	button.setText(getString(R.string.cpu_ok_now));
	if(mp!=null && mp.isPlaying())
	{
		mp.stop();
	}
	
	fanImage.setVisibility(View.GONE);
	// Flip the splash image, swap its drawable, then flip it back before moving on
	ObjectAnimator flipping=Utils.flipping(ThirdScreen.this,splash);
	flipping.addListener(new Animator.AnimatorListener() {
		
		@Override
		public void onAnimationStart(Animator animation) 
		{
			
		}
		
		@Override
		public void onAnimationRepeat(Animator animation) {
			
		}
		
		@Override
		public void onAnimationEnd(Animator animation) 
		{

			// The drawable changes between the two flips, so the new image appears as the splash
			// turns back.
			splash.setImageDrawable(getResources().getDrawable(R.drawable.ok_reverse));
			ObjectAnimator flippingReverse=Utils.flipping_reverse(ThirdScreen.this,splash);
			flippingReverse.addListener(new Animator.AnimatorListener() 
			{
				
				@Override
				public void onAnimationStart(Animator animation) {
					
				}
				
				@Override
				public void onAnimationRepeat(Animator animation) {
					
				}
				
				@Override
				public void onAnimationEnd(Animator animation) {
					
						Intent intent=new Intent(ThirdScreen.this,ForthScreen.class);
						intent.putExtra("totalApps", apps);
						startActivity(intent);
						// The ad is shown only if it has finished loading by now; otherwise the
						// screen moves on without it.
						if(interstitialAd!=null && interstitialAd.isLoaded())
							interstitialAd.show();
						
						finish();
						overridePendingTransition(R.anim.bottom_to_top,R.anim.slide_up);	
					  
							
				}
				
				@Override
				public void onAnimationCancel(Animator animation) {
					
				}
			});
			flippingReverse.start();
		}
		
		@Override
		public void onAnimationCancel(Animator animation) {
			
		}
	});
	flipping.start();
	
}




@Override
public void onAnimationRepeat(Animation animation) {
	
}




@Override
public void onClick(View v) {
	
}




	
	
	@Override
	public void onBackPressed() 
	{
		if(mp!=null && mp.isPlaying())
		{
			mp.stop();
		}
		Intent intent=new Intent(this, AlreadyClean.class);
		startActivity(intent);

		
		SharedPreferences pref=PreferenceManager.getDefaultSharedPreferences(this);
		// Stored as an int flag under Already; commit writes it before this screen finishes.
		pref.edit().putInt("Already",1).commit();
		
		finish();
		
	}
}
