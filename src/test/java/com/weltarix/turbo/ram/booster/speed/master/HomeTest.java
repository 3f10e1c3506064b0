/*
 * Home screen tests. The temperature and RAM arcs count up to their readings, and a tap reads the
 * battery again. The promo's tag picks its title and store page, and the feature cards open
 * FifthScreen. Back opens an exit dialog, the screen view is logged, and the cooling screen
 * animates. setUp opens home after Device.all and lets 1 s pass so the arcs reach their values.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;

@RunWith(RobolectricTestRunner.class)
public class HomeTest {

	Activity home;

	@Before
	public void setUp() throws Exception {
		Device.all();
		home = Device.home();
		Device.pass(1000);
	}

	String text(int id) {
		return ((TextView) home.findViewById(id)).getText().toString();
	}

	@Test
	public void temperatureAndRamCountUpOnTheArcsAndATapReadsAgain() throws Exception {
		// The 300-tenths battery shows 30, and the arc's progress field agrees with the text.
		assertEquals("30", text(R.id.seekArcProgress));
		assertEquals("°C", text(R.id.seekArcProgressSign));
		assertEquals(30, ((SeekArc) home.findViewById(R.id.seekArc)).progress);
		// 75 comes from Device.quarterFree leaving a quarter free.
		assertEquals("75", text(R.id.seekArcProgressforRAM));
		assertEquals(75, ((SeekArc) home.findViewById(R.id.seekArcforRAM)).progress);

		// A new sticky reading of 41.2 °C is picked up only after tapping the arc container.
		Device.battery(412);
		home.findViewById(R.id.seekArcContainer).performClick();
		Device.pass(1000);
		assertEquals("41", text(R.id.seekArcProgress));

		// 35.5 °C shows 35, so the reading is cut down, not rounded.
		Device.battery(355);
		home.findViewById(R.id.seekArcContainer).performClick();
		Device.pass(1000);
		// A further second in 50 ms steps shows the count stopping at its target, with text and
		// progress agreeing at each step.
		for (int i = 0; i < 20; i++) {
			Device.pass(50);
			assertEquals("35", text(R.id.seekArcProgress));
			assertEquals(35, ((SeekArc) home.findViewById(R.id.seekArc)).progress);
		}
	}

	@Test
	public void thePromoMatchesItsTagWhichChoosesTheStorePageAndFeatureCardsOpenFifthScreen() throws Exception {
		// Indexed by tag minus one, so tags run 1 to 7; tags 4 and 6 share a title.
		int[] titles = { R.string.chargerTitle, R.string.batteryTitle, R.string.CleanerTitle, R.string.WifiTitle,
				R.string.LEDTitle, R.string.WifiTitle, R.string.game1Title };
		RelativeLayout promo = (RelativeLayout) home.findViewById(R.id.containerAds);
		assertEquals(home.getString(titles[(Integer) promo.getTag() - 1]), text(R.id.titleAds));

		// The tag is read at click time: tag 3 sends an ACTION_VIEW intent for the third store
		// page.
		promo.setTag(3);
		promo.performClick();
		Intent store = shadowOf(home).getNextStartedActivity();
		assertEquals(Intent.ACTION_VIEW, store.getAction());
		assertEquals("https://play.google.com/store/apps/details?id=com.sampleworks.cleaner", store.getDataString());

		for (int card : new int[] { R.id.containerOverheating, R.id.containerCooler, R.id.containerfire }) {
			home.findViewById(card).performClick();
			assertEquals(FifthScreen.class.getName(), shadowOf(home).getNextStartedActivity().getComponent().getClassName());
		}
	}

	@Test
	public void theExitDialogClosesHomeOnOkAndOnlyItselfOnCancel() {
		home.onBackPressed();
		// Cancel dismisses only the dialog; home keeps running.
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_negative).performClick();
		assertFalse(ShadowDialog.getLatestDialog().isShowing());
		assertFalse(home.isFinishing());

		// A second back shows the dialog again, and OK finishes home.
		home.onBackPressed();
		assertTrue(ShadowDialog.getLatestDialog().isShowing());
		assertEquals(home.getString(R.string.ExitTitle), ((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.dialog_title)).getText().toString());
		ShadowDialog.getLatestDialog().findViewById(R.id.dialog_positive).performClick();
		assertTrue(home.isFinishing());
	}

	@Test
	public void eachScreenViewIsTracked() {
		// AnalyticsApplication logs each screen view under its tag, and ShadowLog captures home's
		// entry.
		assertTrue(ShadowLog.getLogsForTag("AnalyticsApplication").stream()
				.anyMatch(log -> log.msg.contains("First Screen of RAM Booster Sampleworks")));
	}

	@Test
	public void theCoolingScreenTurnsItsThreeCircles() throws Exception {
		// The cooler card opens the cooling screen. After 3 s its three circle animations have
		// started and are still running.
		home.findViewById(R.id.containerCooler).performClick();
		Activity cooling = Device.open(shadowOf(home).getNextStartedActivity());
		Device.pass(3000);
		for (int circle : new int[] { R.id.outerCircle, R.id.middleCircle, R.id.innerCircle }) {
			View view = cooling.findViewById(circle);
			assertTrue(view.getAnimation().hasStarted());
			assertFalse(view.getAnimation().hasEnded());
		}
	}
}
