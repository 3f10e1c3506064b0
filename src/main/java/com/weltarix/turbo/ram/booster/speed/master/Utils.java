/*
 * Loads the app's view animations and builds lists of running processes or services with their
 * labels, icons and memory use. runningAppProcess and runningServices turn system-reported entries
 * into RAM_Apps, skip this app's own package and entries with no application label, append to the
 * caller's list, then call process_memory. process_memory asks ActivityManager for per-pid memory
 * and writes each size back into the list. The list is shared state: entries are only appended,
 * and process_memory totals every entry in it, including ones added before the call.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import android.animation.AnimatorInflater;
import android.animation.ObjectAnimator;
import android.app.ActivityManager;
import android.content.Context;
import android.content.pm.PackageManager;
import android.os.Debug;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;
import java.util.List;

public class Utils {

	 public static Animation rotate(Context context) {

		return AnimationUtils.loadAnimation(context, R.anim.rotate_fan);
	 }
	 
	 public static ObjectAnimator flipping(Context context, View v) {

		 ObjectAnimator flipping=(ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping);
		 flipping.setTarget(v);
		 // The fixed 700 ms replaces any duration set in the animator resource; the reverse flip
		 // below uses 1500 ms, so it runs about twice as slow.
		 flipping.setDuration(700);

		return flipping;
	 }
	 
	 public static ObjectAnimator flipping_reverse(Context context, View v) {

		 ObjectAnimator flipping=(ObjectAnimator) AnimatorInflater.loadAnimator(context, R.animator.flipping_reverse);
		 flipping.setTarget(v);
		 flipping.setDuration(1500);

		return flipping;
	 }
	 
	 public static Animation scanAnimation(Context context) {

		return AnimationUtils.loadAnimation(context, R.anim.bottom_to_top);
	 }
	 
	 public static int process_memory(Context context,ArrayList<RAM_Apps> applist) {
			int ramUsedByApps=0;
		 
			try {
				ActivityManager activityManager = (ActivityManager) context.getSystemService(Context.ACTIVITY_SERVICE);
			// Pids are filled in list order, so memory result idx maps back to applist.get(idx) in
			// the loop below.
			int[]	pids=new int[applist.size()];
				for(int i=0;i<applist.size();i++)
					pids[i]=applist.get(i).pId;
				// getTotalPss reports kilobytes, so both the per-app sizes and the returned sum
				// are in KB.
				Debug.MemoryInfo[] procsMemInfo = activityManager.getProcessMemoryInfo(pids);
				for (int idx = 0; idx < procsMemInfo.length; ++idx) {
					//calculating RAM of each app
					ramUsedByApps+=procsMemInfo[idx].getTotalPss();
					applist.get(idx).setSize(procsMemInfo[idx].getTotalPss());
				}
					//calculating all RAM of apps
			}catch(Throwable e) {}
			// Any Throwable above is dropped and the partial sum is returned, for example 0 if the
			// system service call fails.
			return ramUsedByApps;
	 }
	 
	 public static int runningAppProcess(List<ActivityManager.RunningAppProcessInfo> runningProcesses, ArrayList<RAM_Apps> applist, Context context) {
					 int mem = 0;
					PackageManager mPackManager = context.getPackageManager();
					if (runningProcesses != null) {
					    for (int k = 0; k < runningProcesses.size(); ++k) {
					    	ActivityManager.RunningAppProcessInfo pInfo = runningProcesses.get(k);
					    	RAM_Apps app = new RAM_Apps();
							app.setPackageName(pInfo.processName);
							app.pId=pInfo.pid;
					        app.setSelected(true);
					        CharSequence label = null;
							try {
								label = mPackManager.getApplicationLabel(mPackManager.getApplicationInfo(
								        (runningProcesses.get(k)).processName, PackageManager.GET_META_DATA));
								
							} catch (PackageManager.NameNotFoundException e1) {
								e1.printStackTrace();
							}
							// The title is set before the null check, so a missing label becomes
							// "null" here, but such an entry is never added below.
							app.setTitle(label + "");
							try {
								 app.icon = (mPackManager.getApplicationIcon(mPackManager.getApplicationInfo(
								        (runningProcesses.get(k)).processName, PackageManager.GET_META_DATA)));
								
							} catch (PackageManager.NameNotFoundException e) {
								e.printStackTrace();
							}
					        // The package comparison ignores case, so this app never lists its own
					        // process.
					        if (!pInfo.processName.equalsIgnoreCase("com.weltarix.turbo.ram.booster.speed.master")) {
					          if ( label != null)
					        	  applist.add(app);

								
					        }
					      }
					      // The total covers every entry in applist, not only those added in this
					      // call; mem stays 0 when runningProcesses is null.
					      mem=process_memory( context, applist);//RAM use
					}
					  return mem;
				}

	

	/**
	 * Follows the same steps as runningAppProcess but keys on the service's process name; if
	 * several services share one pid, each becomes its own entry, and that process's memory is
	 * summed once per entry.
	 */
	public static int runningServices(
			List<ActivityManager.RunningServiceInfo> runningServices,
			Context context, ArrayList<RAM_Apps> applist) {
		int mem = 0;
		PackageManager mPackManager = context.getPackageManager();
		if (runningServices != null) {
			for (int k = 0; k < runningServices.size(); ++k) {
				ActivityManager.RunningServiceInfo pInfo = runningServices
						.get(k);
				RAM_Apps app = new RAM_Apps();
				app.setPackageName(pInfo.process);
				app.pId = pInfo.pid;
				app.setSelected(true);
				CharSequence label = null;
				try {
					label = mPackManager
							.getApplicationLabel(mPackManager
									.getApplicationInfo((runningServices
											.get(k)).process,
											PackageManager.GET_META_DATA));

				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				app.setTitle(label + "");
				try {
					
					
					app.icon=(mPackManager.getApplicationIcon(mPackManager.getApplicationInfo(
					        (runningServices.get(k)).process, PackageManager.GET_META_DATA)));
				
				} catch (PackageManager.NameNotFoundException e) {
					e.printStackTrace();
				}
				if (!pInfo.process
						.equalsIgnoreCase("com.weltarix.turbo.ram.booster.speed.master")) {
					if (label != null)
						applist.add(app);

				}
			}
			mem = process_memory(context, applist);// RAM use
		}
		return mem;
	}
		
	
	 }
