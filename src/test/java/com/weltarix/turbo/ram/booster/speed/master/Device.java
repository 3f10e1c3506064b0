package com.weltarix.turbo.ram.booster.speed.master;

import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.content.Context;
import android.content.Intent;
import android.os.BatteryManager;
import android.os.Looper;

import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowMediaPlayer;
import org.robolectric.shadows.util.DataSource;

import java.nio.file.Files;
import java.nio.file.Paths;
import java.time.Duration;

/** The device's part, set through Robolectric's shadows: battery, free memory, sounds, and time passing. */
class Device {

	static Context context() {
		return RuntimeEnvironment.getApplication();
	}

	static void battery(int tenthsOfDegree) {
		Intent battery = new Intent(Intent.ACTION_BATTERY_CHANGED);
		battery.putExtra(BatteryManager.EXTRA_LEVEL, 80);
		battery.putExtra(BatteryManager.EXTRA_TEMPERATURE, tenthsOfDegree);
		battery.putExtra(BatteryManager.EXTRA_VOLTAGE, 4100);
		context().sendStickyBroadcast(battery);
	}

	/** Leaves a quarter of /proc/meminfo's total free, so 75 % of the RAM is in use. */
	static void quarterFree() throws Exception {
		long totalKb = Long.parseLong(Files.readAllLines(Paths.get("/proc/meminfo")).get(0).split("\\s+")[1]);
		ActivityManager.MemoryInfo info = new ActivityManager.MemoryInfo();
		info.availMem = totalKb / 1024 / 4 * 1048576L;
		info.totalMem = totalKb * 1024;
		shadowOf((ActivityManager) context().getSystemService(Context.ACTIVITY_SERVICE)).setMemoryInfo(info);
	}

	static void sounds() {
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

	/** Lets real time (timers, background tasks) and the main looper's time run on together. */
	static void pass(long millis) throws InterruptedException {
		for (long done = 0; done < millis; done += 50) {
			Thread.sleep(10);
			shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
		}
	}
}
