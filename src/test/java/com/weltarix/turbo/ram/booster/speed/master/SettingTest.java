/*
 * Tests of the settings list, opened from the home menu item R.id.sound. It shows six rows. Its
 * Sound and Temperature checkboxes write "Sound" and "TempUnit" to the default preferences, which
 * later screens read. A further test checks that binding a recycled row leaves the other row's
 * setting alone. The first four rows send feedback mail, show an about dialog, open the store page
 * and share a link.
 */
package com.weltarix.turbo.ram.booster.speed.master;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.ListView;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class SettingTest {

	Activity settings;
	ListView rows;

	@Before
	public void setUp() throws Exception {
		Device.all();
		Activity home = Device.home();
		// clickMenuItem starts settings from home; the started intent is opened as a separate
		// activity.
		shadowOf(home).clickMenuItem(R.id.sound);
		settings = Device.open(shadowOf(home).getNextStartedActivity());
		rows = (ListView) settings.findViewById(R.id.listView);
	}

	static String text(View view, int id) {
		return ((TextView) view.findViewById(id)).getText().toString();
	}

	@Test
	public void theSoundAndTemperatureCheckboxesSwitchTheScreensThatReadThem() throws Exception {
		List<String> titles = new ArrayList<String>();
		// Reads the laid-out rows, so all six must fit on screen to be counted.
		for (int i = 0; i < rows.getChildCount(); i++) {
			titles.add(text(rows.getChildAt(i), R.id.title_texts));
		}
		assertEquals(Arrays.asList("Feedback", "About Us", "Rate Us", "Share", "Sound", "Temperature"), titles);

		// Row 4 turns the sound off and row 5 switches to Fahrenheit. Unset keys read as true and
		// "C" in these asserts.
		rows.getChildAt(4).findViewById(R.id.checkbox_unchecked_enabled).performClick();
		rows.getChildAt(5).findViewById(R.id.checkbox_unchecked_enabled).performClick();
		SharedPreferences preferences = PreferenceManager.getDefaultSharedPreferences(settings);
		assertFalse(preferences.getBoolean("Sound", true));
		assertEquals("F", preferences.getString("TempUnit", "C"));

		Activity home = Device.home();
		Device.pass(1000);
		// 30 °C in Fahrenheit is 30 × 9 / 5 + 32 = 86.
		assertEquals("86", text(home.getWindow().getDecorView(), R.id.seekArcProgress));
		assertEquals("°F", text(home.getWindow().getDecorView(), R.id.seekArcProgressSign));
		// With sound off, both sound screens leave their player null.
		assertNull(((Scanner) Device.open(new Intent(settings, Scanner.class))).mp);
		assertNull(((ThirdScreen) Device.open(new Intent(settings, ThirdScreen.class).putExtra("totalApps", 1))).mp);
	}

	@Test
	public void aRecycledRowLeavesTheOtherRowsSettingAlone() {
		rows.getChildAt(4).findViewById(R.id.checkbox_unchecked_enabled).performClick();
		// Rebinds the temperature row's view as the sound row. TempUnit must stay "C", so binding
		// must not write the key of the row the view last showed.
		rows.getAdapter().getView(4, rows.getChildAt(5), rows);
		assertEquals("C", PreferenceManager.getDefaultSharedPreferences(settings).getString("TempUnit", "C"));
	}

	@Test
	public void feedbackAboutRateAndShareRows() {
		String link = "https://play.google.com/store/apps/details?id=com.weltarix.turbo.ram.booster.speed.master";
		// Row 0 is a mailto SENDTO intent with a fixed subject.
		shadowOf(rows).performItemClick(0);
		Intent mail = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_SENDTO, mail.getAction());
		assertEquals("mailto:", mail.getDataString());
		assertEquals("RAM Booster", mail.getStringExtra(Intent.EXTRA_SUBJECT));

		shadowOf(rows).performItemClick(1);
		Dialog about = ShadowDialog.getLatestDialog();
		assertEquals(settings.getString(R.string.about_text), text(about.getWindow().getDecorView(), R.id.dialog_content));
		// The about dialog hides its cancel button, and OK dismisses it.
		assertEquals(View.GONE, about.findViewById(R.id.dialog_negative).getVisibility());
		about.findViewById(R.id.dialog_positive).performClick();
		assertFalse(about.isShowing());

		shadowOf(rows).performItemClick(2);
		// Rating opens this app's own store page.
		assertEquals(link, shadowOf(settings).getNextStartedActivity().getDataString());

		shadowOf(rows).performItemClick(3);
		Intent chooser = shadowOf(settings).getNextStartedActivity();
		assertEquals(Intent.ACTION_CHOOSER, chooser.getAction());
		// Sharing wraps a send intent in a chooser, and the inner intent's text is the same store
		// link.
		assertEquals(link, ((Intent) chooser.getParcelableExtra(Intent.EXTRA_INTENT)).getStringExtra(Intent.EXTRA_TEXT));
	}
}
