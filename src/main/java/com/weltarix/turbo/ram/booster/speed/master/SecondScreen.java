/*
 * Presents the scanned apps with checkboxes and two arc gauges for used and free RAM, so the user
 * can kill selected apps or skip cleaning. onCreate wires the views and starts the gauge
 * animations. onStart fills the list from Scanner.listData, or runs RamAppsListTask to scan again
 * when that list is null or empty. Tapping a row toggles both its CheckBox and the app's selected
 * flag. The cleanup button kills every selected package before moving to ThirdScreen with the
 * list's original size, while Not now and Back both return to FirstScreen.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ProgressDialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.os.AsyncTask;
import android.os.Bundle;
import android.view.View;
import android.widget.AdapterView;
import android.widget.CheckBox;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.util.ArrayList;
import java.util.List;

public class SecondScreen extends Activity implements View.OnClickListener,AdapterView.OnItemClickListener
{
    /**
     * Either the same list object Scanner published or a fresh list that RamAppsListTask fills in
     * the background.
     */
    ArrayList<RAM_Apps> listData;
    ListView appListView;
    /**
     * Each Views holder groups one gauge's arc, value, sign and label views, and is also stored as
     * the tag of its container.
     */
    Views RamInfo;
    Views FreeRamInfo;
    
    

	@Override
	protected void onCreate(Bundle savedInstanceState) 
	{

		super.onCreate(savedInstanceState);
		setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
		setContentView(R.layout.second_screen);
		getActionBar().setBackgroundDrawable(getResources().getDrawable(R.color.actionbarColor));

                AdView adView=(AdView)findViewById(R.id.Ads);
                AdRequest adRequest=new AdRequest.Builder().build();
                adView.loadAd(adRequest);
                
                appListView=(ListView)findViewById(R.id.listView);
                appListView.setOnItemClickListener(this);
               FreeRamInfo=new Views();
                FreeRamInfo.seekArc=(SeekArc)findViewById(R.id.seekArc);
                FreeRamInfo.value=(TextView)findViewById(R.id.seekArcProgress);
                FreeRamInfo.sign=(TextView)findViewById(R.id.seekArcProgressSign);
                FreeRamInfo.lebel=(TextView)findViewById(R.id.seekArcProgressLabel);
                FrameLayout seekArcContainer=(FrameLayout)findViewById(R.id.seekArcContainer);
                seekArcContainer.setTag(FreeRamInfo);
                
                RamInfo=new Views();
                RamInfo.seekArc=(SeekArc)findViewById(R.id.seekArcforRAM);
                RamInfo.value=(TextView)findViewById(R.id.seekArcProgressforRAM);
                RamInfo.sign=(TextView)findViewById(R.id.seekArcProgressSignforRAM);
                RamInfo.lebel=(TextView)findViewById(R.id.seekArcProgressLabel2); 
                FrameLayout seekArcContainerForRAM=(FrameLayout)findViewById(R.id.seekArcContainerforRAM);
                seekArcContainerForRAM.setTag(RamInfo);
                
                
                RamInfo.lebel.setText(getString(R.string.ram_consumption));
                FreeRamInfo.lebel.setText(getString(R.string.ram_free));
                
                
                TextView notNow=(TextView)findViewById(R.id.button_notNow);
                TextView cleanup=(TextView)findViewById(R.id.button);
                cleanup.setOnClickListener(this);
                notNow.setOnClickListener(this);
               
               // Runs only after both holders are complete, because RamInfo reads their value,
               // sign and arc views.
               RamInfo(RamInfo,FreeRamInfo);
                
		
	}

    void RamInfo(Views RamInfo,Views FreeRam)
      {
		
		// Used memory is total minus available; with a total of 4000 and 2500 available, that
		// gives 1500.
		long totalRAMSize=Constants.getTotalMemoryRAM();
		long ramused=Constants.getTotalMemoryRAM()-Constants.availableRAMMemory(this);
		// The product and division are done in long arithmetic before the float conversion, so the
		// fraction is dropped: 100*1500/4000 gives 37, and free RAM becomes 63.
		float ram=(100*ramused)/totalRAMSize;
		RamInfo.sign.setText("%");
		float freeRam=100-ram;
		FreeRam.sign.setText("%");
		
		// Both gauges count up from 0 to their target percentage, moving the arc along with the
		// text.
		AnimationNumeric.NumberAnimationwithSeekArc(RamInfo.value, 0, ram, "", 10, this, RamInfo.seekArc);
		AnimationNumeric.NumberAnimationwithSeekArc(FreeRam.value, 0, freeRam, "", 10, this, FreeRam.seekArc);
		
			
		}

	@Override
	public void onClick(View v) 
	{
		switch(v.getId())
		{
		     case R.id.button:
		    	 ActivityManager activityManager = (ActivityManager) getSystemService(ACTIVITY_SERVICE);
		    	 AppsAdapter adapter=(AppsAdapter)appListView.getAdapter();
		    	 ArrayList<RAM_Apps> list=this.listData;
		    	 
		    	 // Size is taken before any removal, so ThirdScreen receives how many apps were
		    	 // listed, not how many were killed.
		    	 int apps=list.size();
		    	 // Walk backwards so removing selected apps keeps the remaining indices valid
		    	 for(int index=list.size()-1;index>-1;index--)
					 {
						RAM_Apps app=adapter.appList.get(index);
						
						if(app.isSelected())
						{
							// Kills by package name, then drops the app from the adapter's list so
							// it disappears on notifyDataSetChanged.
							activityManager.killBackgroundProcesses(app.getPackageName());
							adapter.appList.remove(app);
						}
					}
					adapter.notifyDataSetChanged();
					
		    		Intent intent=new Intent(SecondScreen.this,  ThirdScreen.class);
					 intent.putExtra("totalApps", apps);
					 startActivity(intent);
					 finish();
					 // Applied right after finish so the transition animation covers this change
					 // of screens.
					 overridePendingTransition(R.anim.bottom_to_top,R.anim.slide_up);
		    	 
		    	 break;
		    	 
		     case R.id.button_notNow:
		    	 Intent intent1=new Intent(SecondScreen.this,  FirstScreen.class);
		    	 startActivity(intent1);
		    	 finish();
		    	 overridePendingTransition(R.anim.bottom_to_top,R.anim.slide_up);
		    	 break;
		  
		}
	}
    
	@Override
	public void onBackPressed() 
	{
		
		Intent intent1=new Intent(SecondScreen.this,  FirstScreen.class);
   	    startActivity(intent1);
   	    finish();
   	    overridePendingTransition(R.anim.bottom_to_top,R.anim.slide_up);
		
	}

	@Override
	public void onItemClick(AdapterView<?> parent, View view, int position,	long id) 
	{
	    	
	   // The row's model comes from listData at the clicked position, the same list the adapter
	   // was built from.
	   RAM_Apps app=listData.get(position);
	   RelativeLayout v=(RelativeLayout)view;
	   // Only the row's direct children are searched for the check_box view, so a row without one
	   // changes nothing. The checkbox state and the model flag are flipped together so they stay
	   // in step.
	   for (int i = 0; i < v.getChildCount(); i++)
		{
			if(v.getChildAt(i).getId()==R.id.check_box)
			{
				CheckBox box=(CheckBox)v.getChildAt(i);
				if(box.isChecked())
				{
					box.setChecked(false);
				    app.setSelected(false);
				}
				else
				{
					box.setChecked(true);
				    app.setSelected(true);
				}
			}
		}
		
	}

	@Override
	protected void onStart() 
	{
		super.onStart();
		
		// Reusing the Scanner result avoids a second scan when arriving from Scanner.
		if(Scanner.listData!=null && Scanner.listData.size()>0)
		{
			this.listData=Scanner.listData;
			AppsAdapter adapter=new AppsAdapter(this, listData);
			appListView.setAdapter(adapter);
			
		}
		else
		{
			
			// A fresh list must exist before the task starts, since doInBackground adds into
			// listData.
			this.listData=new ArrayList<RAM_Apps>();
			RamAppsListTask task=new RamAppsListTask(this);
			task.execute();
		}
		
		
	}

	@Override
	protected void onResume() 
	{
		super.onResume();
		
		AnalyticsApplication application=AnalyticsApplication.getInstance();
		application.trackScreenView("Second Screen of RAM Booster Easylogics");
	}
	
	
	 public class RamAppsListTask extends AsyncTask<Void, Void, String> 
		{

			ProgressDialog pDialog;
			int AppListSize;
			Context context;
			int totelRAMused;
			
			
			public RamAppsListTask(Context context)
			{
			   this.context=context;
			}
			
			
			@Override
			protected void onPreExecute() 
			{
				super.onPreExecute();
				try
				{
					pDialog=new ProgressDialog(context);
					pDialog.setMessage("Loading");
					pDialog.show();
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
				
				if(pDialog!=null && pDialog.isShowing())
                  pDialog.dismiss();
					
				
				// An empty scan sends the user to AlreadyClean and closes this screen instead of
				// showing an empty list.
				if(listData.size()>0)
				{
				  AppListSize=listData.size();
				  AppsAdapter adapter=new AppsAdapter(context, listData);
				  appListView.setAdapter(adapter);
				  
				}
				else
				{
					Intent intent=new Intent(context , AlreadyClean.class);
					startActivity(intent);
					finish();
				}
			}

			@Override
			protected String doInBackground(Void... params) 
			{
			   ActivityManager am= (ActivityManager)context.getSystemService(ACTIVITY_SERVICE);
			   List<RunningAppProcessInfo> procList=am.getRunningAppProcesses();
			   
			   // Same threshold as Scanner: more than five processes uses the process list,
			   // otherwise the running services.
			   if(procList.size()>5)
			   {
			      totelRAMused=Utils.runningAppProcess(procList,listData,context);
			   }
			   else
			   {
				   // Few processes reported: collect apps from the running services instead
				   List<ActivityManager.RunningServiceInfo> servicList=am.getRunningServices(Integer.MAX_VALUE);
				   totelRAMused= Utils.runningServices(servicList, context, listData);
			   }
			   
			   
              return "";
			}
		}

	
	
}
