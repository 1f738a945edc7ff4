/*
 * Supplies pages to a view pager. Each position gets a new GuideFragment built from the position
 * and the shared step title and description arrays. Page titles and icon ids are looked up from
 * static arrays by position, wrapping with modulo. The page count starts at the length of the
 * title array and can be changed through setCount.
 */
package solrinor.com.fingerprintlockuniversal;

import android.support.v4.app.Fragment;
import android.support.v4.app.FragmentManager;
import android.support.v4.app.FragmentPagerAdapter;

import com.viewpagerindicator.IconPagerAdapter;

public class TestFragmentAdapter extends FragmentPagerAdapter implements IconPagerAdapter{
	protected static final String[] CONTENT = new String[] { "Receipe", "Is", "A", };
	protected static final int[] ICONS = new int[] {
			
	};
	
	protected final String[] steps = new String[] { "Step 1", "Step 2", "Step 3",  "Step 4"};
	protected final String[] stepsDes = new String[] { "1 package Knorr® Leek recipe mix 1 can (14 oz.) artichoke hearts, drained and chopped 1/2 cup Hellmann's® or Best Foods® Real Mayonnaise 1 container (16 oz.) sour cream 1 cup Swiss cheese", "Preheat oven to 375°", "Combine all ingredients in 1-quart casserole. Bake 30 minutes or until golden brown. Serve with your favorite dippers.", "Spinach & Artichoke Dip: stir in 1 package (10 oz.) frozen chopped spinach, cooked and squeezed dry. Italian Artichoke Dip: use mozzarella cheese instead of Swiss and stir in 1/4 cup drained and chopped sun-dried tomatoes. Mexican Artichoke Dip: substitute Monterey Jack cheese for the Swiss cheese and stir in 1/4 cup chopped cilantro, 1/2 teaspoon ground cumin and hot pepper sauce to taste." };
		
	
	/**
	 * Starts at 3, one per title, so positions 0 to 2 are requested by default.
	 */
	private int mCount = CONTENT.length;

	

	public TestFragmentAdapter(FragmentManager fm) {
		super(fm);
		
	}

	@Override
	public Fragment getItem(int position) {
		// A new fragment is built for each call, with the whole arrays passed along with the
		// position rather than a single entry.
		return new GuideFragment(position,steps,stepsDes);
	}

	@Override
	public int getCount() {
		return mCount;
	}

	

	@Override
	public CharSequence getPageTitle(int position) {
		// The modulo keeps any position inside the title array; for example, position 4 gives
		// CONTENT[1].
		return CONTENT[position % CONTENT.length];
	}

	public void setCount(int count) {
		// Counts outside 1 to 10 are ignored without notice, while accepted values notify the
		// pager so it rebuilds its pages.
		if (count > 0 && count <= 10) {
			mCount = count;
			notifyDataSetChanged();
		}
	}

	@Override
	public int getIconResId(int index) {
		return ICONS[index % ICONS.length];
	}
}
