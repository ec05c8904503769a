package app.databinding2;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.elmerio.R;
import com.elmerio.views.timeInputView.TimeView;
import com.elmerio.views.widgets.ElmerioTextView;
import i2.b_2;

/**
 * Time input binding with no expressions; unlike the date container, slot 4 holds the time error
 * id.
 */
public final class TimeInputBinding2 extends TimeInputBinding {

    public static final SparseIntArray sViewsWithIds;
    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.date_time_choose_lay, 1);
        sViewsWithIds.put(R.id.date_time_value, 2);
        sViewsWithIds.put(R.id.date_time_icon, 3);
        sViewsWithIds.put(R.id.time_error, 4);
    }

    public long mDirtyFlags;

    public TimeInputBinding2(b_2 bindingComponent, View root, ConstraintLayout layout, TimeView timeView,
            ElmerioTextView textView) {
        super(bindingComponent, root, layout, timeView, textView);
    }

    @Override
    public final void b0() {
        synchronized(this) {
                mDirtyFlags = 1L;
        }
        e0();
    }

    @Override
    public final boolean Z() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public final void V() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
}
