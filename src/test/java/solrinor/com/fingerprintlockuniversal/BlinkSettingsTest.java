/*
 * Drives BlinkSettings through its wheel, checkbox and Save button. It then checks the saved
 * preferences, whether the lock screen opens, and how the saved values change FingerScanner's
 * unlock window and its reaction to the device being unlocked. Preferences persist between
 * activities within one test, and the second save and the later FingerScannerTest.start calls rely
 * on this.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.List;

@RunWith(RobolectricTestRunner.class)
public class BlinkSettingsTest {

	/** Drags the wheel up by the given items, sets the checkbox and presses Save. */
	static BlinkSettings save(int items, boolean lockOnUnlock) {
		BlinkSettings settings = Robolectric.buildActivity(BlinkSettings.class).setup().get();
		WheelView wheel = (WheelView) settings.findViewById(R.id.seconds);
		// The stub wheel splits its height into five rows, so dragging up by items plus a half
		// rows moves exactly items steps; with height 500 and items 2 the finger goes from 499 to
		// 249, which is 2.5 rows, truncated to 2.
		float from = wheel.getHeight() - 1, to = from - wheel.getHeight() * (items + 0.5f) / 5;
		// ACTION_DOWN sets the wheel's reference point for the move that follows.
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 10, from, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, 10, to, 0));
		wheel.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, 10, to, 0));
		((CheckBox) settings.findViewById(R.id.checkBox1)).setChecked(lockOnUnlock);
		settings.findViewById(R.id.btnBlink).performClick();
		return settings;
	}

	@Test
	public void savesWheelAndCheckboxAndOnlyTheFirstSaveOpensTheLockScreen() {
		BlinkSettings first = save(2, true);
		SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(first);
		assertEquals(2, prefs.getInt("b", -1));
		assertTrue(prefs.getBoolean("enabled", false));
		assertTrue(first.isFinishing());
		assertEquals(FingerScanner.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());

		// A later save only finishes and starts no activity.
		BlinkSettings later = save(0, false);
		assertTrue(later.isFinishing());
		assertNull(shadowOf(later).getNextStartedActivity());
	}

	@Test
	public void savedBlinkCountSetsTheUnlockWindow() throws Exception {
		save(4, false);
		FingerScanner scanner = FingerScannerTest.start();
		// With 4 saved, releasing after 200 held ticks is too early to unlock, while 310 reaches
		// the window.
		FingerScannerTest.hold(scanner, 200, true);
		assertFalse(scanner.isFinishing());
		FingerScannerTest.hold(scanner, 310, true);
		assertTrue(scanner.isFinishing());
	}

	@Test
	public void lockOnUnlockStartsTheLockScreenOnlyWhenSavedOn() throws Exception {
		save(0, false);
		FingerScannerTest.start();
		assertTrue(userPresentStarts().isEmpty());

		save(0, true);
		FingerScannerTest.start();
		List<Intent> started = userPresentStarts();
		assertEquals(FingerScanner.class.getName(), started.get(0).getComponent().getClassName());
		// Starting an activity from outside an activity needs FLAG_ACTIVITY_NEW_TASK.
		assertTrue((started.get(0).getFlags() & Intent.FLAG_ACTIVITY_NEW_TASK) != 0);
	}

	/** Sends ACTION_USER_PRESENT and returns the activities that it starts. */
	private static List<Intent> userPresentStarts() {
		Application app = RuntimeEnvironment.getApplication();
		// Earlier starts are dropped so only those caused by the broadcast remain.
		shadowOf(app).clearNextStartedActivities();
		app.sendBroadcast(new Intent(Intent.ACTION_USER_PRESENT));
		// Idling the main looper delivers the broadcast to its receivers.
		shadowOf(Looper.getMainLooper()).idle();
		List<Intent> started = new ArrayList<Intent>();
		for (Intent next; (next = shadowOf(app).getNextStartedActivity()) != null;)
			started.add(next);
		return started;
	}
}
