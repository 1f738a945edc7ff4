/*
 * Hosts the guide pages in a ViewPager fed by TestFragmentAdapter, with a circle indicator
 * tracking the current page.
 */
package solrinor.com.fingerprintlockuniversal;

import android.os.Bundle;
import android.support.v4.view.ViewPager;
import android.view.View;

import com.viewpagerindicator.CirclePageIndicator;

public class GuideHome extends BaseSampleActivity
{

	private ViewPager pager;
	
	@Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTheme(R.style.AppTheme);
        setContentView(R.layout.guide);
        
        TestFragmentAdapter tf = new TestFragmentAdapter(getSupportFragmentManager());
     
        pager = (ViewPager)findViewById(R.id.pager);
        pager.setAdapter(tf);
        CirclePageIndicator cp = (CirclePageIndicator)findViewById(R.id.indicator);
        cp.setViewPager(pager);

        
    }
	
	
	/**
	 * Moves one page forward with a smooth scroll; on the last page ViewPager clamps the index, so
	 * nothing changes.
	 */
	public void next(View v)
	{
		pager.setCurrentItem(pager.getCurrentItem() + 1, true);
		
	}
}
