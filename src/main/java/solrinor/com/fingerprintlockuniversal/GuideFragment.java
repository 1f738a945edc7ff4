/*
 * One page of the first-run guide, chosen by a page number kept in the fragment arguments. Pages 0
 * and 1 only set a background. Page 2 also relabels the button to OK, and a press opens Background
 * and closes the host activity. The number survives recreation because onCreate reads it back from
 * the arguments.
 */
package solrinor.com.fingerprintlockuniversal;

import android.content.Intent;
import android.graphics.Typeface;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.RelativeLayout;

import com.actionbarsherlock.app.SherlockFragment;

public final class GuideFragment extends SherlockFragment {

	private int mImageNum;


	private Button btnC;


	Typeface face;
	private RelativeLayout page;

	@Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null)
        	mImageNum = getArguments().getInt("num");



	}

	/**
	 * Only num is used; steps and stepsDes are ignored. Storing num in the arguments as well as in
	 * the field lets a recreated fragment get it back.
	 */
	public GuideFragment(int num, String[] steps, String[] stepsDes) {
		this.mImageNum = num;
		Bundle args = new Bundle();
		args.putInt("num", num);
		setArguments(args);

	}
	

	/**
	 * The framework needs a no-argument constructor to recreate the fragment. A page made this way
	 * takes its number back from the arguments that the other constructor set.
	 */
	public GuideFragment() {
	}

	@Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
            Bundle savedInstanceState) {

		
        View v = inflater.inflate(R.layout.guide_detail_fragment, container, false);
       
      btnC = (Button)v.findViewById(R.id.btnContine);

		page = (RelativeLayout) v.findViewById(R.id.bak);

		// Default background, so a number outside 0–2 still shows the welcome drawable.
		page.setBackgroundResource(R.drawable.welcome);

        if(mImageNum == 0)
        	page.setBackgroundResource(R.drawable.welcome);
        else if(mImageNum == 1)
        	page.setBackgroundResource(R.drawable.how);
        	
        else if(mImageNum == 2)
        {
        	page.setBackgroundResource(R.drawable.settings);
        	btnC.setText("OK");
        	btnC.setOnClickListener(new View.OnClickListener() {
				
				@Override
				public void onClick(View arg0) {
					Intent n = new Intent(GuideFragment.this.getActivity(), Background.class);
					startActivity(n);
					GuideFragment.this.getActivity().finish();
				}
			});
        }
		
      
		
        
        return v;
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
     
    }
	

}
