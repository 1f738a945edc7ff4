/*
 * Finishes as soon as it is created, so it never shows content of its own.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.os.Bundle;

public class BringToFront extends Activity {

	@Override
	protected void onCreate(Bundle savedInstanceState) {
	super.onCreate(savedInstanceState);
	finish();
	}
	}
