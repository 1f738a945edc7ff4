/*
 * Tests the lock screen's timing rule by stopping its background ticker and calling doWork by
 * hand, so each call is one tick. Releasing the held button within the tick window unlocks,
 * holding past it denies, and releasing early keeps the screen locked. Also covers the ticker
 * ending with the activity, and the options menu's dialog, store links and settings entry.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.graphics.Color;
import android.view.Menu;
import android.view.MotionEvent;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.fakes.RoboMenu;
import org.robolectric.shadows.ShadowAlertDialog;

@RunWith(RobolectricTestRunner.class)
public class FingerScannerTest {

	/** Starts the lock screen and stops its ticker, so that the test drives the ticks. */
	static FingerScanner start() throws InterruptedException {
		FingerScanner scanner = Robolectric.buildActivity(FingerScanner.class).setup().get();
		// Interrupting and joining the thread ensures no real tick runs alongside the test's own
		// doWork calls.
		scanner.myThread.interrupt();
		scanner.myThread.join();
		// Runs any work still queued on the main thread.
		shadowOf(scanner.getMainLooper()).idle();
		return scanner;
	}

	/** Holds the finger button for the given ticks, releases it and lets one more tick pass. */
	static void hold(FingerScanner scanner, int ticks, boolean release) {
		scanner.touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
		for (int i = 0; i < ticks; i++)
			scanner.doWork();
		if (release) {
			scanner.touch.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 0, 0, 0));
			// The extra tick lets the scanner act on the release.
			scanner.doWork();
		}
	}

	@Test
	public void releasingInsideTheWindowUnlocks() throws Exception {
		FingerScanner scanner = start();
		// 160 ticks falls inside the default window, unlike the 100 and 201 used below.
		hold(scanner, 160, true);
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void closingTheLockScreenStopsItsTicker() throws Exception {
		ActivityController<FingerScanner> controller = Robolectric.buildActivity(FingerScanner.class).setup();
		Thread ticker = controller.get().myThread;
		// Driving the lifecycle down to destroy must end the ticker within one second.
		controller.pause().stop().destroy();
		ticker.join(1000);
		assertFalse(ticker.isAlive());
	}

	@Test
	public void holdingPastTheWindowDeniesAccess() throws Exception {
		FingerScanner scanner = start();
		hold(scanner, 201, false);
		TextView text = (TextView) scanner.findViewById(R.id.textView1);
		assertEquals("Access Denied", text.getText().toString());
		assertEquals(Color.RED, text.getCurrentTextColor());
		assertFalse(scanner.isFinishing());
	}

	@Test
	public void releasingEarlyOrBackStaysLocked() throws Exception {
		FingerScanner scanner = start();
		hold(scanner, 100, true);
		scanner.onBackPressed();
		assertEquals("Place your finger to unlock",
				((TextView) scanner.findViewById(R.id.textView1)).getText().toString());
		assertFalse(scanner.isFinishing());
	}

	@Test
	public void menuShowsHowToUseRatesAndOpensSettings() throws Exception {
		FingerScanner scanner = start();
		select(scanner, "HOW TO USE");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		assertTrue(dialog.isShowing());
		// The dialog's button click reaches its listener through a message on the main looper, so
		// the idle below must run before the started activity is checked.
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		shadowOf(scanner.getMainLooper()).idle();
		assertStorePage(shadowOf(scanner).getNextStartedActivity());

		select(scanner, "Rate this");
		assertStorePage(shadowOf(scanner).getNextStartedActivity());

		select(scanner, "Settings");
		assertEquals(Background.class.getName(),
				shadowOf(scanner).getNextStartedActivity().getComponent().getClassName());
	}

	/** Picks a menu entry by its title, as the action bar would. */
	static void select(android.app.Activity activity, String title) {
		// A fresh RoboMenu is filled on each call, and every item with a matching title is
		// selected, so duplicate titles each fire.
		Menu menu = new RoboMenu(activity);
		activity.onCreateOptionsMenu(menu);
		for (int i = 0; i < menu.size(); i++)
			if (menu.getItem(i).getTitle().equals(title))
				activity.onOptionsItemSelected(menu.getItem(i));
	}

	private static void assertStorePage(Intent intent) {
		assertEquals(Intent.ACTION_VIEW, intent.getAction());
		// Only the store page prefix is checked, not the package id.
		assertTrue(intent.getDataString().startsWith("https://play.google.com/store/apps/details?id="));
	}
}
