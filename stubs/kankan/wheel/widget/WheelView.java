package kankan.wheel.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.widget.LinearLayout;

import kankan.wheel.widget.adapters.ArrayWheelAdapter;

/**
 * Stand-in for the android-wheel library's WheelView, written for this app: a column of the
 * adapter's items with the current one in the middle. Dragging up or down by one item's height
 * moves the current item by one, past either end only when the wheel is cyclic.
 */
public class WheelView extends LinearLayout {

	/** Items shown above and below the current one. */
	private static final int AROUND = 2;

	private ArrayWheelAdapter<?> adapter;
	private boolean cyclic;
	private int currentItem;
	private float lastY;

	public WheelView(Context context, AttributeSet attrs) {
		super(context, attrs);
		setOrientation(VERTICAL);
	}

	public void setViewAdapter(ArrayWheelAdapter<?> adapter) {
		this.adapter = adapter;
		showItems();
	}

	public void setCyclic(boolean cyclic) {
		this.cyclic = cyclic;
		showItems();
	}

	public int getCurrentItem() {
		return currentItem;
	}

	@Override
	public boolean onTouchEvent(MotionEvent event) {
		if (event.getAction() == MotionEvent.ACTION_MOVE && getHeight() > 0) {
			// Moves whole items at once on each move event, with none of the real wheel's fling or
			// settling scroll.
			float itemHeight = getHeight() / (2f * AROUND + 1);
			// Dragging up brings the next item to the middle.
			int steps = (int) ((lastY - event.getY()) / itemHeight);
			if (steps != 0) {
				lastY -= steps * itemHeight;
				int count = adapter.getItemsCount();
				currentItem = cyclic ? ((currentItem + steps) % count + count) % count
						: Math.max(0, Math.min(count - 1, currentItem + steps));
				showItems();
			}
		} else {
			lastY = event.getY();
		}
		return true;
	}

	private void showItems() {
		removeAllViews();
		if (adapter == null)
			return;
		int count = adapter.getItemsCount();
		for (int i = currentItem - AROUND; i <= currentItem + AROUND; i++) {
			int index = cyclic ? (i % count + count) % count : i;
			View item = index >= 0 && index < count ? adapter.getItem(index, null, this)
					: new View(getContext());
			if (i != currentItem)
				item.setAlpha(0.4f);
			addView(item, new LayoutParams(LayoutParams.MATCH_PARENT, 0, 1));
		}
	}
}
