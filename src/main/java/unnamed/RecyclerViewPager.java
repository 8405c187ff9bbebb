package unnamed;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.PagerSnapHelper;
import androidx.recyclerview.widget.RecyclerView;

/**
 * A horizontal list that snaps one page at a time, used to page through photos. The current
 * position is the page snapped into view.
 */
public class RecyclerViewPager extends RecyclerView {

    private final PagerSnapHelper snapHelper = new PagerSnapHelper();

    public RecyclerViewPager(Context context) {
        this(context, null);
    }

    public RecyclerViewPager(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        snapHelper.attachToRecyclerView(this);
    }

    public int getCurrentPosition() {
        LayoutManager manager = getLayoutManager();
        if (manager == null) {
            return 0;
        }
        View snapped = snapHelper.findSnapView(manager);
        if (snapped == null) {
            return 0;
        }
        int position = manager.getPosition(snapped);
        return position == NO_POSITION ? 0 : position;
    }
}
