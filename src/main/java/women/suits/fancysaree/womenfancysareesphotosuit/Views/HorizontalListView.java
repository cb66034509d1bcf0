/*
 * Keeps an adapter and a DataSetObserver that marks the data changed and requests a layout.
 * onLayout rebuilds the children from the adapter when marked, places them side by side at full
 * height starting at x = 0, and records the total width that scrollBy uses to clamp the scroll
 * offset. All touch handling happens in dispatchTouchEvent, which returns true without passing
 * events on. Moves scroll by the finger's step and a short tap becomes an item click, so children
 * never receive touch events.
 */
package women.suits.fancysaree.womenfancysareesphotosuit.Views;

import android.content.Context;
import android.database.DataSetObserver;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.widget.AdapterView;
import android.widget.ListAdapter;

/**
 * A one-row strip of the adapter's views, dragged sideways with a finger. A tap calls the item
 * click listener with the tapped position; a data change rebuilds the row on the next layout.
 */
public class HorizontalListView extends AdapterView<ListAdapter> {
    private ListAdapter adapter;
    private boolean dataChanged;
    private int contentWidth;
    private float downX;
    private float lastX;
    /**
     * How far in pixels a finger may travel and still count as a tap.
     */
    private final int touchSlop;
    private final DataSetObserver observer = new DataSetObserver() {
        @Override
        public void onChanged() {
            dataChanged = true;
            requestLayout();
        }
    };

    public HorizontalListView(Context context, AttributeSet attrs) {
        super(context, attrs);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    public ListAdapter getAdapter() {
        return adapter;
    }

    @Override
    public void setAdapter(ListAdapter adapter) {
        // The old adapter is unregistered first, so its changes no longer trigger layouts here.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(observer);
        }
        this.adapter = adapter;
        // The new adapter must be non-null, because it is registered without a check.
        adapter.registerDataSetObserver(observer);
        // Calling onChanged directly marks the data changed and requests a layout, so the next
        // layout builds the row.
        observer.onChanged();
    }

    @Override
    public View getSelectedView() {
        return null;
    }

    @Override
    public void setSelection(int position) {
    }

    @Override
    protected void onLayout(boolean changed, int left, int top, int right, int bottom) {
        super.onLayout(changed, left, top, right, bottom);
        if (dataChanged) {
            dataChanged = false;
            // The current children are kept and offered back to getView by position, so the
            // adapter can reuse them instead of creating new views.
            View[] old = new View[getChildCount()];
            for (int i = 0; i < old.length; i++) {
                old[i] = getChildAt(i);
            }
            removeAllViewsInLayout();
            for (int i = 0; i < adapter.getCount(); i++) {
                View child = adapter.getView(i, i < old.length ? old[i] : null, this);
                LayoutParams params = child.getLayoutParams();
                // addViewInLayout adds a child without requesting another layout while onLayout is
                // running. Default params are used for a new view that has none.
                addViewInLayout(child, -1, params == null ? generateDefaultLayoutParams() : params, true);
            }
        }
        int height = bottom - top;
        int x = 0;
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            // Each child may take any width it wants and gets exactly the strip's height.
            child.measure(MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED),
                    MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
            child.layout(x, 0, x + child.getMeasuredWidth(), height);
            x += child.getMeasuredWidth();
        }
        contentWidth = x;
        // Scrolling by zero re-clamps the offset, for example after the data shrinks and the
        // maximum offset falls below the current scroll.
        scrollBy(0, 0);
    }

    @Override
    public void scrollBy(int x, int y) {
        // Example: 1500 px of content in a 1080 px view gives a maximum offset of 420. Content
        // narrower than the view gives 0, so it cannot scroll.
        int max = Math.max(0, contentWidth - getWidth());
        scrollTo(Math.max(0, Math.min(max, getScrollX() + x)), 0);
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent event) {
        float x = event.getX();
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = x;
                break;
            case MotionEvent.ACTION_MOVE:
                // lastX holds the previous event's x, so each move scrolls by the step since then.
                // A finger moving left (x falling) raises the scroll offset.
                scrollBy((int) (lastX - x), 0);
                break;
            case MotionEvent.ACTION_UP:
                // Only a lift within touch slop of the press counts as a tap. Just the press and
                // lift points are compared, so a drag that ends near its start also counts.
                if (Math.abs(x - downX) < touchSlop) {
                    for (int i = 0; i < getChildCount(); i++) {
                        View child = getChildAt(i);
                        // The touch x is in view coordinates while children sit in content
                        // coordinates, so the scroll offset is added. Example: a tap at x 100 with
                        // scroll 420 hits the child that spans x 520.
                        if (x + getScrollX() >= child.getLeft() && x + getScrollX() < child.getRight()) {
                            // The child index serves as the adapter position, which holds because
                            // children are added in adapter order starting at 0.
                            performItemClick(child, i, adapter.getItemId(i));
                        }
                    }
                }
                break;
        }
        lastX = x;
        return true;
    }
}
