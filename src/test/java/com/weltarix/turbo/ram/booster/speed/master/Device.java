/*
 * Builds the device side of the tests through Robolectric shadows. These cover a sticky battery
 * broadcast, memory info sized from the host's /proc/meminfo, media info for two raw sounds,
 * installed packages and running processes. Tests call all() in setUp before opening any screen,
 * then use open, home, next and pass to drive screens. The Processes shadow reports memory as pid
 * in MB and keeps the order of kills for later asserts.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageInfo;
import android.os.BatteryManager;
import android.os.Debug;
import android.os.Looper;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.shadows.ShadowActivityManager;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

/** The device's part, set through Robolectric's shadows: battery, free memory, sounds, and time passing. */
class Device {

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static ActivityManager activityManager() {
		return (ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE);
	}

	/**
	 * Sent sticky, so a later registerReceiver for ACTION_BATTERY_CHANGED gets it at once.
	 * Temperature is in tenths of a degree: 300 is 30.0 °C.
	 */
	static void battery(int tenthsOfDegree) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100);
		context().sendStickyBroadcast(battery);
	}

	/** Leaves a quarter of /proc/meminfo's total free, so 75 % of the RAM is in use. */
	static void quarterFree() throws Exception {
		// Takes the number from the first /proc/meminfo line (MemTotal, in kB), so the tests need
		// a host with that file.
		long totalKb = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1]);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		// Integer division gives a quarter of the total in whole MB, which is then turned into
		// bytes. For example 16,000,000 kB gives 15625 MB, then 3906 MB, then 4,095,737,856 bytes,
		// slightly under a quarter.
		info.availMem = totalKb / 1024 / 4 * 1048576L;
		info.totalMem = totalKb * 1024;
		shadowOf(activityManager()).setMemoryInfo(info);
	}

	static void sounds() {
		// ShadowMediaPlayer can prepare only sources with registered info. Each sound is given a
		// 1000 ms length and no preparation delay under its android.resource URI.
		for (int id : new int[] { R.raw.scanner_long, R.raw.mantle_clock_quick_tick_tock }) {
			DataSource source = DataSource.toDataSource("android.resource://" + context().getPackageName() + "/" + id);
			ShadowMediaPlayer.addMediaInfo(source, new ShadowMediaPlayer.MediaInfo(1000, 0));
		}
	}

	static void all() throws Exception {
		battery(300);
		quarterFree();
		sounds();
	}

	static void install(String packageName, String label) {
		PackageInfo info = new PackageInfo();
		info.packageName = packageName;
		info.applicationInfo = new ApplicationInfo();
		info.applicationInfo.packageName = packageName;
		// The label the package manager reports for the app, which the scan uses as its title.
		info.applicationInfo.nonLocalizedLabel = label;
		shadowOf(context().getPackageManager()).installPackage(info);
	}

	/** Runs this app, a process of no installed app, and one installed app a label: com.example.app0 (pid 100), ... */
	static void runningApps(String... labels) {
		List<RunningAppProcessInfo> processes = new ArrayList<RunningAppProcessInfo>();
		// This app's own process, pid 1.
		processes.add(new RunningAppProcessInfo(context().getPackageName(), 1, null));
		// A process whose package is not installed, pid 2.
		processes.add(new RunningAppProcessInfo("com.example.unknown", 2, null));
		for (int i = 0; i < labels.length; i++) {
			install("com.example.app" + i, labels[i]);
			// App i runs under pid 100 + i, so Processes reports it as (100 + i) MB.
			processes.add(new RunningAppProcessInfo("com.example.app" + i, 100 + i, null));
		}
		shadowOf(activityManager()).setProcesses(processes);
	}

	static Activity open(Intent intent) throws Exception {
		// The intent needs an explicit component. setup() takes the activity through create,
		// start, resume and visible.
		Class<? extends Activity> screen = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
		return Robolectric.buildActivity(screen, intent).setup().get();
	}

	static Activity home() throws Exception {
		// Resolves the launcher activity from the manifest instead of naming the home class.
		Intent main = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(context().getPackageName());
		return open(main.setClassName(context(), context().getPackageManager().resolveActivity(main, 0).activityInfo.name));
	}

	/** Waits for the screen that {@code from} starts next. */
	static Intent next(Activity from) throws InterruptedException {
		// Polls up to 100 × 50 ms = 5 s. If nothing starts it returns null, and callers fail on
		// getComponent.
		for (int i = 0; i < 100 && shadowOf(from).peekNextStartedActivity() == null; i++) {
			pass(50);
		}
		// getNextStartedActivity consumes the intent, so a second call sees the screen started
		// after it.
		return shadowOf(from).getNextStartedActivity();
	}

	/** Lets real time (timers, background tasks) and the main looper's time run on together. */
	static void pass(long millis) throws InterruptedException {
		// Runs in 50 ms steps, so a time that is not a multiple of 50 is rounded up, e.g. 1 ms
		// runs one step.
		for (long done = 0; done < millis; done += 50) {
			// The sleep lets real threads and timers progress, while idleFor advances the paused
			// main looper and runs what they posted.
			Thread.sleep(50);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}

	/** The memory each process uses (its pid in MB) and the packages whose processes were closed. */
	@Implements(ActivityManager.class)
	public static class Processes extends ShadowActivityManager {
		/**
		 * Package names in the order killBackgroundProcesses was called.
		 */
		final List<String> closed = new ArrayList<String>();

		@Implementation
		protected Debug.MemoryInfo[] getProcessMemoryInfo(int[] pids) {
			Debug.MemoryInfo[] infos = new Debug.MemoryInfo[pids.length];
			for (int i = 0; i < pids.length; i++) {
				infos[i] = new Debug.MemoryInfo();
				// dalvikPss is in KB, so pid × 1024 is pid MB; pid 101 gives 103424 KB, shown as
				// 101 MB.
				infos[i].dalvikPss = pids[i] * 1024;
			}
			return infos;
		}

		@Implementation
		protected void killBackgroundProcesses(String packageName) {
			closed.add(packageName);
		}
	}
}
