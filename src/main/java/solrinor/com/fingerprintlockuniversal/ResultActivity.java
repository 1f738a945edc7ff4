/*
 * Shows a lock-style screen that reads the current clock once on creation and fills three text
 * views with the day and date, the 12-hour time and the AM/PM marker, all in a light font loaded
 * from the app's assets. The screen is held on while this window is shown. The options menu offers
 * one entry, which opens a dialog explaining how the lock is used.
 */
package solrinor.com.fingerprintlockuniversal;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.graphics.Color;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.Menu;
import android.view.MenuItem;
import android.view.WindowManager;
import android.view.animation.Animation;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import java.text.SimpleDateFormat;
import java.util.Calendar;

public class ResultActivity extends Activity {
	private ImageView lock;
	private Animation mAnimation;
	private TextView txtScanner;
	
	private TextView txtDate,txtTime,txtpm;
	
	Thread myThread = null;
	int cWidth=0,cHight=0,anWidth=0,timecount = 0;
	private LinearLayout camCont,animator;
	boolean startAct = true;
	
	boolean useFrontCam = false;
	
	
	
	
	/** Menu item ids */
	private static final int MENU_HOW_TO_USE = 2;
	private static final int MENU_RATE = 3;
	

	private Boolean touched;
	ImageButton touch;
	
	
	private String formattedDate;
	private String formattedTime;
	private String formtedpm;
	
	Typeface face;
	
    /** Called when the activity is first created. */
    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.result);
        
        
        // Keeps the display awake for as long as this window is shown, so the lock screen does not
        // time out.
        getWindow().addFlags(WindowManager.LayoutParams.FLAG_KEEP_SCREEN_ON);
        touched=false;
        lock = (ImageView)findViewById(R.id.imageView1);
         txtScanner = (TextView)findViewById(R.id.textView1);
         
         txtDate = (TextView)findViewById(R.id.date1);
         txtTime = (TextView)findViewById(R.id.time);
         txtpm = (TextView)findViewById(R.id.textView2);
         
         
      
         
      	// Loaded once from the assets folder and reused for all four text views below.
      	face =Typeface.createFromAsset(getAssets(), "fonts/Roboto-Light.ttf");
         
          // All three strings come from this one Calendar snapshot and nothing here updates them
          // later, so the shown time stays fixed at the moment the activity was created.
          Calendar c = Calendar.getInstance();
          
          // The hh pattern gives a 12-hour clock, so 14:05 shows as 02:05; the separate aaa
          // pattern on the next line supplies the AM or PM marker that hh drops.
          SimpleDateFormat tf = new SimpleDateFormat("hh:mm");
          SimpleDateFormat pm = new SimpleDateFormat("aaa");
          // Four or more E or M letters already give the full weekday and month names, so the
          // extra letters change nothing; dd is the two-digit day of the month.
          SimpleDateFormat df = new SimpleDateFormat("EEEEEEEEE, dd MMMMMMMMMMMM"); //MMM or MMMMMM.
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
          
         
         
         
         
    }
    
	@Override
	public boolean onCreateOptionsMenu(Menu menu) {
		super.onCreateOptionsMenu(menu);
		// The item gets group 0 and order 0, and its id is the value that onOptionsItemSelected
		// switches on.
		menu.add(0, MENU_HOW_TO_USE, 0, "HOW TO USE").setIcon(
				R.drawable.ic_menu_metric).setAlphabeticShortcut('R');
		
		// Returning true lets the menu be shown.
		return true;
	}

	@Override
	public boolean onOptionsItemSelected(MenuItem item) {
		switch (item.getItemId()) {
		
		case MENU_HOW_TO_USE:

			AlertDialog.Builder builder = new AlertDialog.Builder(this);
			 // With setCancelable(false), the back key and taps outside do not dismiss the dialog;
			 // only the OK button closes it.
			 builder.setMessage(" You can unlock the fingerprint lock by simply placing your finger on the scanner and wait till lock icon blinks 4 times and release your finger. Nobody knows how to unlock your device and you can prank your friends.")
			       .setCancelable(false).setTitle("How to use")
			       .setPositiveButton("OK", new DialogInterface.OnClickListener() {
			           public void onClick(DialogInterface dialog, int id) {
			                dialog.cancel();
			           }
			       });
			AlertDialog alert = builder.create();
			alert.show();
			// Returning true marks the selection as handled, so the default handling below is
			// skipped.
			return true;
			
		
		}

		// Any id other than MENU_HOW_TO_USE falls through to the default handling.
		return super.onOptionsItemSelected(item);
	}
}
