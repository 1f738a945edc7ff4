/*
 * Checks the whole background path: tapping a picture stores its index and opens BlinkSettings,
 * and a lock screen started afterwards shows the matching drawable.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.view.ViewGroup;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

@RunWith(RobolectricTestRunner.class)
public class BackgroundTest {

	@Test
	public void thirdPictureIsStoredAndShownBehindTheLockScreen() throws Exception {
		Background chooser = Robolectric.buildActivity(Background.class).setup().get();
		// The content frame's first child is the layout root, so its child 2, clicked next, is the
		// third picture.
		ViewGroup pictures = (ViewGroup) chooser.findViewById(android.R.id.content);
		((ViewGroup) pictures.getChildAt(0)).getChildAt(2).performClick();

		assertEquals(2, chooser.getSharedPreferences("a", 0).getInt("a", -1));
		assertEquals(BlinkSettings.class.getName(),
				shadowOf(chooser).getNextStartedActivity().getComponent().getClassName());

		// The scanner reads the saved index when it starts, so index 2 must give drawable c.
		FingerScanner scanner = FingerScannerTest.start();
		assertEquals(R.drawable.c,
				shadowOf(scanner.findViewById(R.id.outerback).getBackground()).getCreatedFromResId());
	}
}
