/*
 * Tests of the screens after the list. ThirdScreen plays a sound while a fan turns, then flips its
 * image and opens ForthScreen. ForthScreen shows how many apps were closed, and AlreadyClean shows
 * its own message. Both slide in four cards, and back leads on to AlreadyClean or an exit dialog.
 * Each screen is opened directly with totalApps set to 3.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

@RunWith(RobolectricTestRunner.class)
public class CleaningTest {

	@Before
	public void setUp() throws Exception {
		Device.all();
	}

	Activity open(Class<? extends Activity> screen) throws Exception {
		// The fixed count of 3 lets ForthScreen's message and ThirdScreen's forwarded extra be
		// checked.
		return Device.open(new Intent(Device.context(), screen).putExtra("totalApps", 3));
	}

	static String text(Activity screen, int id) {
		return ((TextView) screen.findViewById(id)).getText().toString();
	}

	/**
	 * Goes through Device.next, so it waits for screens that are started by timers or background
	 * work.
	 */
	static void assertOpens(Class<? extends Activity> expected, Activity from) throws Exception {
		assertEquals(expected.getName(), Device.next(from).getComponent().getClassName());
	}

	@Test
	public void theFanTurnsWithItsSoundThenTheImageFlipsAndTheResultOpens() throws Exception {
		ThirdScreen cleaning = (ThirdScreen) open(ThirdScreen.class);
		assertNotNull(cleaning.mp);
		// After 3.5 s the fan is hidden, the text reads as done, and the result screen has
		// started.
		Device.pass(3500);
		assertEquals(cleaning.getString(R.string.cpu_ok_now), text(cleaning, R.id.start1));
		assertEquals(View.GONE, cleaning.findViewById(R.id.fan).getVisibility());
		Intent result = Device.next(cleaning);
		assertEquals(ForthScreen.class.getName(), result.getComponent().getClassName());
		// ThirdScreen passes totalApps on unchanged.
		assertEquals(3, result.getIntExtra("totalApps", 0));
		// getCreatedFromResId shows which drawable resource the flipped image was loaded from.
		assertEquals(R.drawable.ok_reverse, shadowOf(((ImageView) cleaning.findViewById(R.id.splah)).getDrawable()).getCreatedFromResId());
		assertTrue(cleaning.isFinishing());
	}

	@Test
	public void backWhileCleaningOpensAlreadyCleanAndRemembersIt() throws Exception {
		Activity cleaning = open(ThirdScreen.class);
		cleaning.onBackPressed();
		assertOpens(AlreadyClean.class, cleaning);
		// Backing out of the cleaning stores 1 under "Already" in the default preferences.
		assertEquals(1, PreferenceManager.getDefaultSharedPreferences(cleaning).getInt("Already", 0));
	}

	static void assertCardsSlideIn(Activity screen) throws Exception {
		int[] cards = { R.id.containerAds, R.id.containerOverheating, R.id.containerCooler, R.id.containerfire };
		// Three seconds is enough for all four cards to have become visible.
		Device.pass(3000);
		for (int card : cards) {
			assertEquals(View.VISIBLE, screen.findViewById(card).getVisibility());
		}
	}

	@Test
	public void theResultShowsTheCountAndItsCardsAndBackOpensAlreadyClean() throws Exception {
		Activity result = open(ForthScreen.class);
		// The count in the message comes from the totalApps extra.
		assertEquals("3 apps closed\nNow lock your phone for effective cooling", text(result, R.id.killApps));
		assertCardsSlideIn(result);
		result.onBackPressed();
		assertOpens(AlreadyClean.class, result);
		assertTrue(result.isFinishing());
	}

	@Test
	public void alreadyCleanShowsItsMessageAndCardsAndBackAsksToExit() throws Exception {
		Activity clean = open(AlreadyClean.class);
		// This message has a leading and a trailing space on its first line, unlike ForthScreen's.
		assertEquals(" Already clean \n Now lock your phone for effective cooling", text(clean, R.id.killApps));
		assertCardsSlideIn(clean);

		// The promo card's tag chooses the store page its click opens, so tags 2 and 7 lead to
		// different apps.
		clean.findViewById(R.id.containerAds).setTag(2);
		clean.findViewById(R.id.containerAds).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.sampledev.battery.saver.master",
				shadowOf(clean).getNextStartedActivity().getDataString());
		clean.findViewById(R.id.containerAds).setTag(7);
		clean.findViewById(R.id.containerAds).performClick();
		assertEquals("https://play.google.com/store/apps/details?id=com.samplestudio.game",
				shadowOf(clean).getNextStartedActivity().getDataString());

		clean.onBackPressed();
		// Back on AlreadyClean does not leave at once; it shows the exit dialog, and only its
		// positive button finishes the screen.
		assertEquals(clean.getString(R.string.ExitMessage), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_content)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		assertTrue(clean.isFinishing());
	}
}
