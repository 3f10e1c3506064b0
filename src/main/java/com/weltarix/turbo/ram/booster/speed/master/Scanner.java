/*
 * Shows a scanning animation with an optional looping sound while a background task gathers
 * running apps, then moves to the next screen. onCreate builds a RamAppsListTask. The task starts
 * the rotation and sound in onPreExecute and fills its own list in doInBackground. In
 * onPostExecute it stops both and opens SecondScreen when apps were found, or AlreadyClean when
 * none were. Results travel through the static listData field, which SecondScreen reads in its
 * onStart, and the MediaPlayer field mp is shared by the Activity and the task.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.media.MediaPlayer;
import android.os.AsyncTask;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Window;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.RelativeLayout;

import java.util.ArrayList;
import java.util.List;

public class Scanner extends Activity{
	
     Animation ScanAnimation;
     /**
      * Static so SecondScreen can read the scan result after this Activity finishes; it stays null
      * until a scan finds at least one app.
      */
     static ArrayList<RAM_Apps> listData;
     /**
      * Created only when the Sound preference is on, so every use checks for null first.
      */
     MediaPlayer mp;
     

	
	@Override 
	protected void onCreate(Bundle savedInstanceState)
	{
		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.scanner);
		

        RelativeLayout outerCircl=(RelativeLayout)findViewById(R.id.outerCircle);
        RamAppsListTask task=new RamAppsListTask(this,outerCircl);
		task.execute();
		
  }
@Override
public void onBackPressed() {
	if(mp!=null && mp.isPlaying())
	{
		mp.stop();
	}
		
}
	
	
	 
	 public class RamAppsListTask extends AsyncTask<Void, Void, String> 
		{

			private static final long serialVersionUID = 1L;

			ArrayList<RAM_Apps> applist=new ArrayList<RAM_Apps>();
			ProgressDialog pDialog;
			int AppListSize;
			Context context;
			int totelRAMused;
			RelativeLayout outerCircle;
			RamAppsListTask obj;
			public RamAppsListTask(Context context, RelativeLayout o)
			{
			   this.context=context;
			   this.outerCircle=o;
			   Animation rotate=AnimationUtils.loadAnimation(context, R.anim.rotate_anticlockwise);
			   // Only attaches the animation here; onPreExecute starts it through getAnimation().
			   outerCircle.setAnimation(rotate);
			   obj=this;
			}
			
			
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				try
				{
					outerCircle.getAnimation().start();
					
					// Sound counts as on when the preference has never been saved.
					boolean check=PreferenceManager.getDefaultSharedPreferences(context).getBoolean("Sound", true);
					  if(check)
					   {
			              mp=MediaPlayer.create(context,R.raw.scanner_long);
			              mp.setLooping(true);
			              mp.start();
				       }
					
				}
				catch (Exception e) 
				{
					e.printStackTrace();
				}
				
				
			}
			

			@Override
			protected void onPostExecute(String result) 
			{
				super.onPostExecute(result);
				
				try
				{
					Animation anim=outerCircle.getAnimation();
					if(anim!=null)
						outerCircle.getAnimation().cancel();
				}
				catch(NullPointerException er)
				{
					er.printStackTrace();
				}
				
				
				if(mp!=null && mp.isPlaying())
				{
					mp.stop();
				}
				// Released after stopping so the player's resources are freed before the Activity
				// finishes.
				if(mp!=null)
					mp.release();
				
				if(applist.size()>0)
				{
				  AppListSize=applist.size();
				  Intent intent=new Intent(Scanner.this, SecondScreen.class);
				  
				  // Publishing the list statically before starting SecondScreen lets its onStart
				  // skip a second scan.
				  listData=applist;
				  
				  startActivity(intent);
				  finish();
				}
				else
				{
					Intent intent=new Intent(Scanner.this , AlreadyClean.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			protected String doInBackground(Void... params) 
			{
			   ActivityManager am= (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
			   List<RunningAppProcessInfo> procList=am.getRunningAppProcesses();
			   
			   // With more than five processes reported, the process list is parsed; otherwise the
			   // service list is. In both cases Utils adds the apps into applist and returns a
			   // total kept in totelRAMused.
			   if(procList.size()>5)
			   {
			      totelRAMused=Utils.runningAppProcess(procList,applist,context);
			   }
			   else
			   {
				   // Few processes reported: collect apps from the running services instead
				   List<ActivityManager.RunningServiceInfo> servicList=am.getRunningServices(Integer.MAX_VALUE);
				   totelRAMused= Utils.runningServices(servicList, context, applist);
			   }
			   
			   
               // The result string is unused; onPostExecute reads applist instead.
               return "";
			}
		}



	
}
