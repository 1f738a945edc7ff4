/*
 * Shows a lock screen with the date, the time and a fingerprint pad that unlocks only when the pad
 * is held for a set number of timer ticks and then released inside a window. onCreate reads the
 * lock flag, background index and blink choice from preferences, wires the touch listener and
 * starts a background thread. CountDownRunner calls doWork about every 25 ms, and doWork posts to
 * the UI thread, counts ticks while the scan bar is visible, and either finishes on a timely
 * release or shows Access Denied when the pad is held too long. Each press resets the count and
 * sets the touched flag that doWork reads. onDestroy interrupts the thread and unregisters the
 * receiver that onCreate may have registered.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.BroadcastReceiver;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.net.Uri;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.Menu;
import android.view.MenuItem;
import android.view.MotionEvent;
import android.view.View;
import android.view.WindowManager;
import android.view.animation.AlphaAnimation;
import android.view.animation.Animation;
import android.view.animation.TranslateAnimation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.google.android.gms.ads.AdRequest;
import com.google.android.gms.ads.AdView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class FingerScanner extends Activity {
	private static final int MENU_RATE = 3;
	private static final int MENU_HOW_TO_USE = 2;
	private static final int MENU_SETTINGS = 4;
	
	private SharedPreferences prefs;

	private TextView txtDate, txtTime, txtpm;
	private ImageView lock;

	private int touchCount;
	private boolean isTouched;
	ImageButton touch;
	private String formattedDate, formattedTime, formtedpm;
	private LinearLayout animator;
	private Animation mAnimation;
	private Boolean touched;
	View bk;
	Typeface face;
	private LinearLayout camCont;
	private TextView txtScanner;

	Thread myThread = null;

	int cWidth = 0;

	int cHight = 0;

	int anWidth = 0;

	/**
	 * Ticks counted by doWork while the scan bar is visible; reset to 0 on every press.
	 */
	int timecount = 0;

	boolean startAct = true;

	boolean useFrontCam = false;

	int waitCount;
	private Boolean unlocked;

	/**
	 * Registered only when the "enabled" flag is set, until this screen is destroyed. It reopens
	 * this screen when the user unlocks the device.
	 */
	BroadcastReceiver mReceiver = new MyReceiver();
	/**
	 * Set only after registerReceiver runs, so onDestroy unregisters only a receiver that was
	 * registered; unregistering one that was not throws IllegalArgumentException.
	 */
	private boolean receiverRegistered;

	/**
	 * Ticks the pad must be held before a release can unlock; onCreate overwrites it from
	 * preference "b".
	 */
	private int cycles = 150;
	private String PREF_BACKGROUND = "a";
	private String PREF_BLINKS = "b";
	private String PREF_LOCK = "enabled";
	
	 private boolean isAddShown = false;

	


	@Override
	public void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
	
		
		setContentView(R.layout.fingerscanner);
		AdView adView = (AdView) this.findViewById(R.id.adView);
		 // Builds an ad request that marks the emulator as a test device and loads it into the
		 // banner from the layout.
		 AdRequest adRequest = new AdRequest.Builder().addTestDevice(AdRequest.DEVICE_ID_EMULATOR)
				  .addTestDevice("YOUR_TEST_DEVICE_ID")
				  .build();
		
		
		  
		  adView.loadAd(adRequest);

		// These window flags let the screen appear over the keyguard and dismiss a non-secure
		// keyguard, so it can act as the lock screen when started at unlock.
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_DISMISS_KEYGUARD);
		getWindow().addFlags(WindowManager.LayoutParams.FLAG_SHOW_WHEN_LOCKED);

		bk = findViewById(R.id.outerback);
		IntentFilter filter = new IntentFilter(Intent.ACTION_USER_PRESENT);
		filter.addAction(Intent.ACTION_USER_PRESENT);

		// "enabled" and "b" are read from the default preferences, where BlinkSettings saves them;
		// the background index has its own preferences file, named after its key.
		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The unlock receiver is registered only when the lock flag is on; MyReceiver checks the
		// flag again at each broadcast.
		if (prefs.getBoolean(PREF_LOCK, false)) {
			this.registerReceiver(mReceiver, filter);
			receiverRegistered = true;

		}

		prefs = getSharedPreferences(PREF_BACKGROUND, MODE_PRIVATE);

		// Indexes 0–7 each pick one background; any other value leaves the layout's own
		// background.
		int bak = prefs.getInt(PREF_BACKGROUND, 0);

		if (bak == 0) {
			bk.setBackgroundResource(R.drawable.i);
		} else if (bak == 1) {
			bk.setBackgroundResource(R.drawable.j);
		} else if (bak == 2) {
			bk.setBackgroundResource(R.drawable.c);
		} else if (bak == 3) {
			bk.setBackgroundResource(R.drawable.k);
		} else if (bak == 4) {
			bk.setBackgroundResource(R.drawable.l);
		} else if (bak == 5) {
			bk.setBackgroundResource(R.drawable.f);
		} else if (bak == 6) {
			bk.setBackgroundResource(R.drawable.g);
		} else if (bak == 7) {
			bk.setBackgroundResource(R.drawable.h);
		}

		prefs = PreferenceManager.getDefaultSharedPreferences(getBaseContext());

		// The wheel index from BlinkSettings maps to ticks: 0 ("Two") gives 100, and each step
		// adds 50, up to 300 at index 4. With nothing saved, the default 150 matches no branch, so
		// cycles keeps its initial 150.
		int cyc = prefs.getInt(PREF_BLINKS, 150);

		if (cyc == 0) {
			cycles = 100;
		} else if (cyc == 1) {
			cycles = 150;
		} else if (cyc == 2) {
			cycles = 200;
		} else if (cyc == 3) {
			cycles = 250;
		} else if (cyc == 4) {
			cycles = 300;
		}

		unlocked = false;

		touch = (ImageButton) findViewById(R.id.button_shutter);

		animator = (LinearLayout) findViewById(R.id.animate_bar);
		touched = false;

		lock = (ImageView) findViewById(R.id.imageView1);
		txtScanner = (TextView) findViewById(R.id.textView1);
		txtDate = (TextView) findViewById(R.id.date1);
		txtTime = (TextView) findViewById(R.id.time);
		txtpm = (TextView) findViewById(R.id.textView2);

		face = Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");

		Calendar c = Calendar.getInstance();
		// hh is a 12-hour clock, so the am/pm marker from pattern aaa goes in its own view. These
		// texts are set once here and are not refreshed while the screen stays open.
		SimpleDateFormat tf = new SimpleDateFormat("hh:mm");
		SimpleDateFormat pm = new SimpleDateFormat("aaa");
		SimpleDateFormat df = new SimpleDateFormat(
				"EEEEEEEEE, dd MMMMMMMMMMMM");
		formattedDate = df.format(c.getTime());
		formattedTime = tf.format(c.getTime());
		formtedpm = pm.format(c.getTime());

		txtDate.setText(formattedDate);
		txtDate.setTextSize(25);
		txtDate.setTextColor(Color.WHITE);

		txtScanner.setTextSize(20);
		txtScanner.setTypeface(face);

		txtTime.setText(formattedTime);
		txtTime.setTextSize(60);
		txtTime.setTypeface(face);
		txtDate.setTypeface(face);
		txtpm.setTypeface(face);
		txtpm.setText(formtedpm);

		// Slides the scan bar 500 px down over 800 ms and back again, with no end; the bar stays
		// hidden until a press.
		mAnimation = new TranslateAnimation(0, 0, 0, 500);
		mAnimation.setDuration(800);
		mAnimation.setFillAfter(true);
		mAnimation.setRepeatCount(Animation.INFINITE);
		mAnimation.setRepeatMode(Animation.REVERSE);

		animator.setAnimation(mAnimation);
		animator.setVisibility(View.GONE);

		touch.setOnTouchListener(new View.OnTouchListener() {

			@Override
			public boolean onTouch(View view, MotionEvent event) {

				// Press: show and start the scan bar, reset timecount so doWork begins a fresh
				// count, and blink the lock icon up to 11 times (10 repeats of 1 s each).
				if (event.getAction() == MotionEvent.ACTION_DOWN) {

					animator.setVisibility(View.VISIBLE);
					animator.startAnimation(mAnimation);
					if (isTouched == false)
						if (++touchCount == 3)
							isTouched = true;
					timecount = 0;
					txtScanner.setText("Scanning....");
					touch.setImageResource(R.drawable.finger_off);
					Animation blink = new AlphaAnimation(1, 0);
					blink.setDuration(1000);
					blink.setFillAfter(true);

					blink.setRepeatCount(10);
					txtScanner.setTextColor(Color.WHITE);
					lock.setAlpha(1000);
					lock.startAnimation(blink);
					touched = true;
				} else if (event.getAction() == MotionEvent.ACTION_UP) {
					animator.setVisibility(View.GONE);
					animator.clearAnimation();
					touch.setImageResource(R.drawable.finger);
					txtScanner.setText("Place your finger to unlock");
					lock.clearAnimation();
					txtScanner.setTextColor(Color.WHITE);
					touched = false;

				} else if (event.getAction() == MotionEvent.ACTION_CANCEL
						|| event.getAction() == MotionEvent.ACTION_OUTSIDE) {
					animator.setVisibility(View.GONE);
					animator.clearAnimation();
					lock.clearAnimation();
					touched = false;
					lock.clearAnimation();
					touch.setImageResource(R.drawable.finger);
				}

				// Returning false lets the button's own touch handling run; because the button is
				// clickable, that handling keeps the later up events coming to this listener.
				return false;
			}
		});

		Runnable runnable = new CountDownRunner();
		myThread = new Thread(runnable);
		myThread.start();

	}

	public void doWork() {

		runOnUiThread(new Runnable() {
			@Override
			public void run() {
				// isShown is false once the bar is GONE, so counting pauses between a release and
				// the next press while timecount keeps its value.
				if (animator.isShown())
					timecount++;
				animator.invalidate();
				// Finger released within the unlock window: unlock
				if (timecount > cycles && touched == false) {
					// The window is open at both ends: with cycles 150, a release at 151–199
					// unlocks and 200 does neither. Unlocking shows the result layout and finishes
					// this activity.
					if (timecount < cycles + 50) {
						startAct = false;
						unlocked = true;
						setContentView(R.layout.result);
						finish();

					}

				}

				
				// Past the window the prompt turns to Access Denied. This runs on every tick while
				// the count stays above the window, even after a release, until a new press resets
				// timecount.
				if (timecount > cycles + 50) {
					txtScanner.setText("Access Denied");
					txtScanner.setTextColor(Color.RED);
					animator.clearAnimation();
					touch.setImageResource(R.drawable.finger);
					lock.clearAnimation();
				}
			}
		});
	}



	@Override
	public void onBackPressed() {
		// Back is ignored while the lock screen is shown.
		return;

	}

	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		menu.add(0, MENU_HOW_TO_USE, 0, "HOW TO USE")
				.setIcon(R.drawable.ic_menu_metric).setAlphabeticShortcut('R');
		menu.add(0, MENU_RATE, 0, "Rate this")
				.setIcon(R.drawable.ic_menu_standard)
				.setAlphabeticShortcut('C');
		menu.add(0, MENU_SETTINGS, 0, "Settings")
		.setIcon(R.drawable.ic_menu_option)
		.setAlphabeticShortcut('C');

		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		case MENU_HOW_TO_USE:
			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			// The dialog is not cancelable, so only its buttons close it; Rate opens the listing
			// URL with ACTION_VIEW.
			builder.setMessage(
					"You can unlock the fingerprint lock by simply placing your finger on the scanner and wait till lock icon blinks the no of times you had setup and release your finger. Nobody knows how to unlock your device and you can prank your friends. \n There was a lot of effort to make this app, please give 5 stars and make the developer happy :)")
					.setCancelable(false).setTitle("How to use")
					.setPositiveButton("Rate",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {

									final String storeUrl = "https://play.google.com/store/apps/details?id=solrinor.com.fingerprintlockuniversal";
									startActivity(new Intent(
											Intent.ACTION_VIEW,
											Uri.parse(storeUrl)));

								}
							})
					.setNegativeButton("OK",
							new DialogInterface.OnClickListener() {
								public void onClick(DialogInterface dialog,
										int id) {
									dialog.cancel();
								}
							});
			AlertDialog alert = builder.create();
			alert.show();
			return true;
		case MENU_RATE:
			final String storeUrl = "https://play.google.com/store/apps/details?id=solrinor.com.fingerprintlock";
			startActivity(new Intent(Intent.ACTION_VIEW, Uri
					.parse(storeUrl)));
			return true;
			
			// Opens the Background activity, then falls through to the superclass call instead of
			// returning true.
			case MENU_SETTINGS:
			Intent resIntent = new Intent(FingerScanner.this, Background.class);
			startActivity(resIntent);
			
		}
		return super.onOptionsItemSelected(item);
	}

	@Override
	protected void onPause() {
		super.onPause();

	}

	@Override
	protected void onStop() {
		super.onStop();
	}

	@Override
	protected void onDestroy() {
		super.onDestroy();
		// Interrupting ends CountDownRunner's loop, so doWork stops posting to a destroyed
		// activity.
		myThread.interrupt();
		if (receiverRegistered)
			unregisterReceiver(mReceiver);
	}


	/**
	 * Runs on myThread: calls doWork, then sleeps 25 ms, so one tick takes at least 25 ms. An
	 * interrupt during sleep throws, and setting the flag again in the catch makes the while test
	 * end the loop; any other exception is caught and the loop carries on.
	 */
	class CountDownRunner implements Runnable {
		@Override
		public void run() {
			while (!Thread.currentThread().isInterrupted()) {
				try {
					doWork();
					Thread.sleep(25);
				} catch (InterruptedException e) {
					Thread.currentThread().interrupt();
				} catch (Exception e) {
				}
			}
		}
	}

}
