package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.SharedPreferences;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.widget.CheckBox;

import kankan.wheel.widget.WheelView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BlinkSettingsTest {

	/** Drags the wheel up by the given items, sets the checkbox and presses Save. */
	static BlinkSettings save(int items, boolean lockOnUnlock) {
		BlinkSettings settings = Robolectric.buildActivity(BlinkSettings.class).setup().get();
		WheelView wheel = (WheelView) settings.findViewById(R.id.seconds);
		float from = wheel.getHeight() - 1, to = from - wheel.getHeight() * (items + 0.5f) / 5;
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

		BlinkSettings later = save(0, false);
		assertTrue(later.isFinishing());
		assertNull(shadowOf(later).getNextStartedActivity());
	}
}
