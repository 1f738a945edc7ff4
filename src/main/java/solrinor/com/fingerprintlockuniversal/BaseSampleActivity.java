/*
 * Abstract base for Sherlock fragment activities that gives subclasses a package-visible pager
 * field and a page indicator field.
 */
package solrinor.com.fingerprintlockuniversal;

import android.support.v4.view.ViewPager;

import com.actionbarsherlock.app.SherlockFragmentActivity;
import com.viewpagerindicator.PageIndicator;

public abstract class BaseSampleActivity extends SherlockFragmentActivity {

	ViewPager mPager;
	PageIndicator mIndicator;

}
