/*
 * Robolectric tests of the boost path. The home screen's boost view opens Scanner, which loops a
 * sound while it collects running apps into the static Scanner.listData. It then opens
 * SecondScreen, or AlreadyClean when nothing was found. SecondScreen lists the apps with their
 * memory, and its clean-up closes only the checked packages through the Device.Processes shadow
 * before opening ThirdScreen. Every test starts from the state Device.all sets: a battery at 30.0
 * °C, 75 % of RAM in use, and sound metadata.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.ActivityManager.RunningAppProcessInfo;
import android.app.ActivityManager.RunningServiceInfo;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ListView;
import android.widget.TextView;

import com.google.android.gms.ads.AdView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowPausedAsyncTask;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.concurrent.Executor;

/**
 * Swapping in Device.Processes as the ActivityManager shadow makes each process report its pid in
 * MB and records kills instead of performing them; the cast in the clean-up test depends on it.
 */
@RunWith(RobolectricTestRunner.class)
@Config(shadows = Device.Processes.class)
public class BoostTest {

	@Before
	public void setUp() throws Exception {
		// This must run before any screen opens, since the screens read battery, memory and sounds
		// as they are created.
		Device.all();
	}

	/**
	 * Keeps list order, so a whole scan result can be compared in one assertEquals.
	 */
	static List<String> titles(List<RAM_Apps> apps) {
		List<String> titles = new ArrayList<String>();
		for (RAM_Apps app : apps) {
			titles.add(app.getTitle());
		}
		return titles;
	}

	/**
	 * Opens Scanner directly, skipping the home screen and its boost touch.
	 */
	Activity scan() throws Exception {
		return Device.open(new Intent(Device.context(), Scanner.class));
	}

	@Test
	public void boostOpensTheScannerWhichCollectsTheRunningAppsWithItsSoundAndOpensTheList() throws Exception {
		// Installs four apps, com.example.app0 to app3 with pids 100 to 103, beside this app (pid
		// 1) and a process with no installed app (pid 2).
		Device.runningApps("Mail", "Maps", "Music", "News");
		Activity home = Device.home();
		// Gives the home screen 1.5 s of real and main-looper time before it is touched.
		Device.pass(1500);
		View boost = home.findViewById(R.id.rect);
		long now = SystemClock.uptimeMillis();
		// A raw down/up pair 50 ms apart goes through the view's touch dispatch rather than
		// performClick.
		boost.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 10, 10, 0));
		boost.dispatchTouchEvent(MotionEvent.obtain(now, now + 50, MotionEvent.ACTION_UP, 10, 10, 0));
		// Device.next waits up to 5 s for home to start its next screen.
		Scanner scanner = (Scanner) Device.open(Device.next(home));
		assertTrue(home.isFinishing());
		// The player can be prepared only because Device.sounds registered media info for the raw
		// sounds.
		assertTrue(scanner.mp.isLooping());

		// Waits until the scan is done and the scanner has started its next screen; the sound has
		// stopped by then.
		Intent next = Device.next(scanner);
		assertEquals(SecondScreen.class.getName(), next.getComponent().getClassName());
		assertFalse(scanner.mp.isPlaying());
		// This app and the process with no installed app are left out
		assertEquals(Arrays.asList("Mail", "Maps", "Music", "News"), titles(Scanner.listData));
	}

	@Test
	public void withFiveProcessesOrFewerTheScannerCollectsServicesAndWithNothingFoundOpensAlreadyClean() throws Exception {
		// Mail runs only as a service. Service and process share pid 7, so one process is running,
		// well under the limit the test's name gives.
		Device.install("com.example.mail", "Mail");
		RunningServiceInfo service = new RunningServiceInfo();
		service.process = "com.example.mail";
		service.pid = 7;
		shadowOf(Device.activityManager()).setServices(Arrays.asList(service));
		shadowOf(Device.activityManager()).setProcesses(Arrays.asList(new RunningAppProcessInfo("com.example.mail", 7, null)));
		Activity scanner = scan();
		assertEquals(SecondScreen.class.getName(), Device.next(scanner).getComponent().getClassName());
		// Mail is found through its service.
		assertEquals(Arrays.asList("Mail"), titles(Scanner.listData));

		// With the service gone, the process is still listed but nothing is found, so AlreadyClean
		// opens.
		shadowOf(Device.activityManager()).setServices(new ArrayList<RunningServiceInfo>());
		scanner = scan();
		assertEquals(AlreadyClean.class.getName(), Device.next(scanner).getComponent().getClassName());
	}

	@Test
	public void backOnTheScannerStopsItsSound() throws Exception {
		// Background AsyncTask work is queued here and never run, so the scan cannot finish. The
		// scanner is still playing when back is pressed.
		final List<Runnable> background = new ArrayList<Runnable>();
		ShadowPausedAsyncTask.overrideExecutor(new Executor() {

			@Override
			public void execute(Runnable command) {
				background.add(command);
			}
		});
		Scanner scanner = (Scanner) scan();
		assertTrue(scanner.mp.isPlaying());
		scanner.onBackPressed();
		assertFalse(scanner.mp.isPlaying());
	}

	/**
	 * A full scan with four apps, then 1 s for the list screen's figures to settle.
	 */
	SecondScreen appList() throws Exception {
		Device.runningApps("Mail", "Maps", "Music", "News");
		SecondScreen list = (SecondScreen) Device.open(Device.next(scan()));
		Device.pass(1000);
		return list;
	}

	@Test
	public void theAppListShowsEachAppSelectedAndCleanUpClosesOnlyTheSelectedOnes() throws Exception {
		SecondScreen list = appList();
		// 75 matches the 75 % in use set by Device.quarterFree.
		assertEquals("75", ((TextView) list.findViewById(R.id.seekArcProgressforRAM)).getText().toString());
		assertEquals("25", ((TextView) list.findViewById(R.id.seekArcProgress)).getText().toString());
		ListView rows = (ListView) list.findViewById(R.id.listView);
		// Four rows: this app and the process with no installed app are not listed.
		assertEquals(4, rows.getAdapter().getCount());
		View maps = rows.getChildAt(1);
		assertEquals("Maps", ((TextView) maps.findViewById(R.id.app_title)).getText().toString());
		// Maps is app1 with pid 101. Device.Processes reports 101 × 1024 KB, which
		// Constants.formatSize shows as 101 MB.
		assertEquals("101 MB", ((TextView) maps.findViewById(R.id.app_size)).getText().toString());
		CheckBox box = (CheckBox) maps.findViewById(R.id.check_box);
		assertTrue(box.isChecked());

		// Clicking a row toggles its checkbox, here from checked to unchecked.
		shadowOf(rows).performItemClick(1);
		assertFalse(box.isChecked());
		list.findViewById(R.id.button).performClick();

		Device.Processes processes = (Device.Processes) shadowOf(Device.activityManager());
		// Packages are closed from the last row back to the first, skipping the unchecked Maps
		// (app1).
		assertEquals(Arrays.asList("com.example.app3", "com.example.app2", "com.example.app0"), processes.closed);
		Intent cleaning = shadowOf(list).getNextStartedActivity();
		assertEquals(ThirdScreen.class.getName(), cleaning.getComponent().getClassName());
		// totalApps carries 4, the number of listed rows, not the three packages closed.
		assertEquals(4, cleaning.getIntExtra("totalApps", 0));
		assertTrue(list.isFinishing());
	}

	@Test
	public void notNowAndBackReturnHome() throws Exception {
		SecondScreen list = appList();
		list.findViewById(R.id.button_notNow).performClick();
		assertEquals(FirstScreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
		assertTrue(list.isFinishing());

		list = appList();
		list.onBackPressed();
		assertEquals(FirstScreen.class.getName(), shadowOf(list).getNextStartedActivity().getComponent().getClassName());
	}

	@Test
	public void homeAndTheAppListHoldABanner() throws Exception {
		assertTrue(Device.home().findViewById(R.id.Ads) instanceof AdView);
		assertTrue(appList().findViewById(R.id.Ads) instanceof AdView);
	}

	@Test
	public void sizesAreShownInKbMbOrGb() {
		// formatSize takes KB: 512 stays KB, 2048 KB is 2 MB, and 3 × 1024 × 1024 KB is 3 GB.
		assertEquals("512 KB", Constants.formatSize(512));
		assertEquals("2 MB", Constants.formatSize(2048));
		assertEquals("3 GB", Constants.formatSize(3 * 1024 * 1024));
	}
}
