/*
 * Saves which of the chooser's pictures was tapped as an int in private preferences, so the lock
 * screen can later show it, then hands over to BlinkSettings and closes itself.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

/**
 * Lets the user pick the lock screen's background from eight pictures, then opens the blink
 * settings.
 */
public class Background extends Activity {

	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;

	/**
	 * One string names both the preferences file and the key inside it.
	 */
	private String PREF_BACKGROUND = "a";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.background);
		prefs = getSharedPreferences(PREF_BACKGROUND, MODE_PRIVATE);
	}

	/**
	 * Picture handler named in the layout. A picture's place in the layout is the index, 0 to 7,
	 * that the scanner reads.
	 */
	public void pick(View v) {
		// Tapping the third picture stores 2.
		prefsEditor = prefs.edit().putInt(PREF_BACKGROUND,
				((ViewGroup) v.getParent()).indexOfChild(v));
		prefsEditor.commit();

		Intent nex = new Intent(Background.this, BlinkSettings.class);
		startActivity(nex);
		Background.this.finish();
	}
}
