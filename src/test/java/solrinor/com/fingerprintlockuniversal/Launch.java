/*
 * Each activity is built with the intent that started it. The loop goes on only while the shown
 * activity finishes and has started another. The last activity built is then drawn from its decor
 * view into a bitmap.
 */
package solrinor.com.fingerprintlockuniversal;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.GraphicsMode;

import java.io.FileOutputStream;

/**
 * Starts the app as Android would: the manifest's launcher activity, then each activity that a
 * finishing one starts. Draws the screen finally shown to target/screen.png. Run it with
 * mvn -B test -Dtest=Launch
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
public class Launch {

	@Test
	public void start() throws Exception {
		Application app = RuntimeEnvironment.getApplication();
		Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
		Activity shown = null;
		while (intent != null) {
			Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName())
					.asSubclass(Activity.class);
			shown = Robolectric.buildActivity(type, intent).setup().get();
			// An activity that stays open, or finishes without starting another, ends the chain.
			intent = shown.isFinishing() ? shadowOf(app).getNextStartedActivity() : null;
		}

		View screen = shown.getWindow().getDecorView();
		Bitmap bitmap = Bitmap.createBitmap(screen.getWidth(), screen.getHeight(), Bitmap.Config.ARGB_8888);
		// Native graphics mode makes this draw real pixels rather than recording calls.
		screen.draw(new Canvas(bitmap));
		// The target folder must already exist, which a Maven build ensures.
		try (FileOutputStream out = new FileOutputStream("target/screen.png")) {
			bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
		}
		System.out.println("Showing " + shown.getClass().getSimpleName());
	}
}
