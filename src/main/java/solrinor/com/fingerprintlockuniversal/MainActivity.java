/*
 * Launcher step that sends the user to the guide on the first run and to the lock screen
 * afterwards, then finishes so Back does not return to it.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

public class MainActivity extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	private String PREF_FIRST_LAUNCH_DEF = "first";

	@Override
	protected void onCreate(Bundle savedInstanceState) {

		super.onCreate(savedInstanceState);

		// The first-run flag is kept in a preferences file named "first" under the same key;
		// commit stores it before the guide starts, so a second launch skips the guide.
		prefs = getSharedPreferences(PREF_FIRST_LAUNCH_DEF, MODE_PRIVATE);

		if (!prefs.getBoolean(PREF_FIRST_LAUNCH_DEF, false)) {

			prefsEditor = prefs.edit().putBoolean(PREF_FIRST_LAUNCH_DEF, true);
			prefsEditor.commit();

			Intent nex = new Intent(MainActivity.this, GuideHome.class);

			startActivity(nex);
			MainActivity.this.finish(); // Close the activity as
														// its no longer needed

		} else {
			Intent nec = new Intent(MainActivity.this, FingerScanner.class);

			startActivity(nec);
			MainActivity.this.finish();

		}

	}

}
