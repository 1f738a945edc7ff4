/*
 * Builds MainActivity twice in one test. The first run must set the flag and route to the guide.
 * The second run reads that flag and routes straight to the lock screen, and both runs finish
 * immediately.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

	@Test
	public void firstStartOpensGuideAndLaterStartsOpenLockScreen() {
		Activity first = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(first.isFinishing());
		assertEquals(GuideHome.class.getName(),
				shadowOf(first).getNextStartedActivity().getComponent().getClassName());
		// Preferences file "first" with key "first" holds the flag that the second run reads.
		assertTrue(first.getSharedPreferences("first", 0).getBoolean("first", false));

		Activity next = Robolectric.buildActivity(MainActivity.class).setup().get();
		assertTrue(next.isFinishing());
		assertEquals(FingerScanner.class.getName(),
				shadowOf(next).getNextStartedActivity().getComponent().getClassName());
	}
}
