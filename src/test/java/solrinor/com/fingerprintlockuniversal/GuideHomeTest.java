/*
 * Walks the three-page guide: each page's button advances the pager by one, and the last page's OK
 * opens the background chooser and finishes, also after the activity is recreated.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.support.v4.view.ViewPager;
import android.widget.Button;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

@RunWith(RobolectricTestRunner.class)
public class GuideHomeTest {

	@Test
	public void buttonMovesOnePageAndOkOnTheLastOpensBackgrounds() {
		GuideHome guide = Robolectric.buildActivity(GuideHome.class).setup().get();
		ViewPager pager = (ViewPager) guide.findViewById(R.id.pager);
		assertEquals(3, pager.getAdapter().getCount());

		button(guide, 0).performClick();
		assertEquals(1, pager.getCurrentItem());
		button(guide, 1).performClick();
		assertEquals(2, pager.getCurrentItem());

		Button ok = button(guide, 2);
		assertEquals("OK", ok.getText().toString());
		ok.performClick();
		assertEquals(Background.class.getName(),
				shadowOf(guide).getNextStartedActivity().getComponent().getClassName());
		assertTrue(guide.isFinishing());
	}

	@Test
	public void lastPageKeepsItsOkAfterRecreation() {
		ActivityController<GuideHome> controller = Robolectric.buildActivity(GuideHome.class).setup();
		((ViewPager) controller.get().findViewById(R.id.pager)).setCurrentItem(2);
		// Idling lets the page change settle before recreation, so the restored pager starts on
		// the last page.
		shadowOf(controller.get().getMainLooper()).idle();
		GuideHome guide = controller.recreate().get();
		Button ok = button(guide, 2);
		assertEquals("OK", ok.getText().toString());
		// The click must still finish the activity after the restore, not only show the OK label.
		ok.performClick();
		assertTrue(guide.isFinishing());
	}

	private static Button button(GuideHome guide, int page) {
		// Pending fragment transactions run first, so the page's fragment exists.
		shadowOf(guide.getMainLooper()).idle();
		// FragmentPagerAdapter tags each page fragment as android:switcher:<pager id>:<position>,
		// which is how a page's button is found.
		return (Button) guide.getSupportFragmentManager()
				.findFragmentByTag("android:switcher:" + R.id.pager + ":" + page).getView()
				.findViewById(R.id.btnContine);
	}
}
