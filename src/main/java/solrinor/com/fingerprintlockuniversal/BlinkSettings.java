/*
 * Lets the user pick how many blinks the lock needs and whether it reopens on device unlock, then
 * saves both to default preferences. The wheel index goes under "b" and the checkbox state under
 * "enabled", which FingerScanner and MyReceiver read. On the first save, marked by "first" in the
 * same preferences, it opens FingerScanner; later saves only close this screen.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import kankan.wheel.widget.WheelView;
import kankan.wheel.widget.adapters.ArrayWheelAdapter;

public class BlinkSettings extends Activity {

	private String PREF_BLINKS = "b";
	SharedPreferences prefs;
	SharedPreferences.Editor prefsEditor;
	private LayoutInflater inflater;
	private CheckBox bch;

	int setIntback = 0;
	Integer[] pics = { R.drawable.i, R.drawable.j, R.drawable.c, R.drawable.k,
			R.drawable.l, R.drawable.f, R.drawable.g, R.drawable.h };

	/**
	 * The saved value is the wheel index, not the label, so 0 means "Two"; FingerScanner maps
	 * indexes 0–4 to 100–300 ticks.
	 */
	private String[] blinkLabels = {

	"Two", "Three", "Four", "Five", "Six" };

	private String PREF_LOCK = "enabled";
	private String PREF_FIRST_LAUNCH_DEF = "first";

	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.blink);
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		Button setBlinks = (Button) findViewById(R.id.btnBlink);
		bch = (CheckBox) findViewById(R.id.checkBox1);

		final WheelView blinks = (WheelView) findViewById(R.id.seconds);
		blinks.setViewAdapter(new DateArrayAdapter(BlinkSettings.this, blinkLabels,
				0));
		blinks.setCyclic(false);

		// The checkbox shows the saved lock flag, and is off when none is saved.
		if (prefs.getBoolean(PREF_LOCK, false)) {
			bch.setChecked(true);

		} else
			bch.setChecked(false);

		setBlinks.setOnClickListener(new View.OnClickListener() {

			@Override
			public void onClick(View arg0) {
				// commit writes synchronously, so both values are stored before FingerScanner
				// starts and reads them in its onCreate.
				prefsEditor = prefs.edit().putInt(PREF_BLINKS,
						blinks.getCurrentItem());
				prefsEditor.commit();

				prefs = PreferenceManager
						.getDefaultSharedPreferences(getBaseContext());

				if (bch.isChecked()) {
					prefsEditor = prefs.edit().putBoolean(PREF_LOCK,
							true);
					prefsEditor.commit();

				} else {
					prefsEditor = prefs.edit().putBoolean(PREF_LOCK,
							false);
					prefsEditor.commit();
				}

				// This first-launch flag lives in default preferences, which is a different store
				// from the "first" preferences file that MainActivity checks.
				if (!prefs.getBoolean(PREF_FIRST_LAUNCH_DEF, false)) {

					prefsEditor = prefs.edit().putBoolean(
							PREF_FIRST_LAUNCH_DEF, true);
					prefsEditor.commit();

					Intent nex = new Intent(BlinkSettings.this,
							FingerScanner.class);

					startActivity(nex);
					BlinkSettings.this.finish(); // Close the activity as
													// its no longer needed

				} else {
					finish();
				}

			}
		});

	}

	/**
	 * Wheel adapter that draws labels at text size 30 and colors the item whose index equals
	 * currentValue opaque blue; it is built with 0 here, so "Two" is highlighted.
	 */
	private class DateArrayAdapter extends ArrayWheelAdapter<String> {
		// Index of current item
		int currentItem;
		// Index of item to be highlighted
		int currentValue;

		// Constructor
		public DateArrayAdapter(Context context, String[] items, int current) {
			super(context, items);
			this.currentValue = current;
			setTextSize(30);
		}

		@Override
		protected void configureTextView(TextView view) {
			super.configureTextView(view);
			if (currentItem == currentValue) {
				view.setTextColor(0xFF0000F0);
			}

		}

		@Override
		public View getItem(int index, View cachedView, ViewGroup parent) {
			// super.getItem configures the text view, so currentItem must be set first for
			// configureTextView to compare the right index.
			currentItem = index;
			return super.getItem(index, cachedView, parent);
		}
	}
	
	

}
