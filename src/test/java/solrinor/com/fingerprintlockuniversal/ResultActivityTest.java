/*
 * Checks that the result screen shows the current date and time, keeps the screen awake, and has a
 * how-to dialog that ignores Back and closes on OK. Also checks that BringToFront finishes during
 * setup.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.WindowManager;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowAlertDialog;

import java.text.SimpleDateFormat;
import java.util.Date;

@RunWith(RobolectricTestRunner.class)
public class ResultActivityTest {

	@Test
	public void showsNowKeepsTheScreenOnAndHowToUseClosesOnlyOnOk() {
		// Formatting before and after building the activity and accepting either keeps a minute
		// turning over during setup from failing the test.
		String before = new SimpleDateFormat("EEEE, dd MMMM hh:mm aaa").format(new Date());
		ResultActivity result = Robolectric.buildActivity(ResultActivity.class).setup().get();
		// The three views joined with spaces must reproduce the same pattern.
		String shown = text(result, R.id.date1) + " " + text(result, R.id.time) + " " + text(result, R.id.textView2);
		String after = new SimpleDateFormat("EEEE, dd MMMM hh:mm aaa").format(new Date());
		assertTrue(shown, shown.equals(before) || shown.equals(after));
		assertTrue((result.getWindow().getAttributes().flags & WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON) != 0);

		FingerScannerTest.select(result, "HOW TO USE");
		AlertDialog dialog = (AlertDialog) ShadowAlertDialog.getLatestDialog();
		dialog.onBackPressed();
		// Back leaves the dialog open, so it is not cancelable.
		assertTrue(dialog.isShowing());
		dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick();
		// Dismissal after the click goes through the main looper.
		shadowOf(result.getMainLooper()).idle();
		assertFalse(dialog.isShowing());
	}

	@Test
	public void bringToFrontFinishesAtOnce() {
		assertTrue(Robolectric.buildActivity(BringToFront.class).setup().get().isFinishing());
	}

	private static String text(ResultActivity result, int id) {
		return ((TextView) result.findViewById(id)).getText().toString();
	}
}
