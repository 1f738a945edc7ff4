/*
 * Reopens the lock screen when the user unlocks the device, as long as the "enabled" flag is set.
 */
package solrinor.com.fingerprintlockuniversal;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

public class MyReceiver extends BroadcastReceiver {

	private SharedPreferences prefs;
	private String PREF_LOCK = "enabled";

	@Override
	public void onReceive(Context context, Intent intent) {
		prefs = PreferenceManager.getDefaultSharedPreferences(context);

		// The flag is read at each broadcast, so clearing it stops the relaunches even while the
		// receiver stays registered.
		if (prefs.getBoolean(PREF_LOCK, false)) {

			if (intent.getAction().equals(Intent.ACTION_USER_PRESENT)) {
				Intent i = new Intent(context, FingerScanner.class);
				// Starting an activity from a receiver's context needs the new-task flag.
				i.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
				context.startActivity(i);
			}
		}
	}

}
