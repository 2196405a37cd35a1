/*
 * Connects the six color buttons of the annotation layout to the activity's pen color. The
 * constructor maps the view tree into slots and clears the views' tags. It then creates six
 * ClickAction callbacks numbered 1 to 6 and calls invalidateAll, which sets dirty bit 0x2 and asks
 * for a rebind. executeBindings takes and zeroes the flags under the lock and attaches the
 * callbacks to the buttons when bit 0x2 was set. onClick receives an index from 1 to 6 and passes
 * it to setPenColor on whatever activity is set at click time, so setActivity only needs to set
 * bit 0x1.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.HorizontalScrollView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.datepicker.ClickAction;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.slider.Slider;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.AnnotationActivity;

public final class ColorSizeBinding  extends AnnotationContentBinding implements listeners.ClickHandler {

    /**
     * Maps each view id to its slot in the array built by mapBindings; slots 7 to 11 come from
     * here, so the slot count passed to mapBindings must stay above 11.
     */
    public static final SparseIntArray sViewsWithIds = new SparseIntArray();

    public final ClickAction mCallback5;
    public final ClickAction mCallback6;
    public final ClickAction mCallback3;
    public final ClickAction mCallback4;
    public final ClickAction mCallback1;
    public final ClickAction mCallback2;

    /**
     * Starts with all bits set until the constructor's invalidateAll narrows it to 2; bit 0x1
     * marks a new activity and bit 0x2 a full rebind.
     */
    public long mDirtyFlags = -1L;

    static {
        sViewsWithIds.put(R.id.cvColors, 7);
        sViewsWithIds.put(R.id.scrollView, 8);
        sViewsWithIds.put(R.id.tracks, 9);
        sViewsWithIds.put(R.id.tvLabelSize, 10);
        sViewsWithIds.put(R.id.size_seek, 11);
    }

    public ColorSizeBinding(View root) {
        // Twelve slots cover indices 0 to 11; a smaller count would leave the id entries 7 to 11
        // without a slot.
        this(root, mapBindings(root, 12, null, sViewsWithIds));
    }

    private ColorSizeBinding(View root, Object[] bindings) {
        // Slots 0 to 6 and the slider in slot 11 are handed to the superclass, and slots 7 to 10
        // are cast below.
        super(null, root, (ConstraintLayout) bindings[0], (ShapeableImageView) bindings[1], (ShapeableImageView) bindings[2], (ShapeableImageView) bindings[6], (ShapeableImageView) bindings[4], (ShapeableImageView) bindings[5], (ShapeableImageView) bindings[3], (Slider) bindings[11]);
        MaterialCardView cvcolors = (MaterialCardView) bindings[7];
        HorizontalScrollView scrollview = (HorizontalScrollView) bindings[8];
        ConstraintLayout tracks = (ConstraintLayout) bindings[9];
        MaterialTextView tvlabelsize = (MaterialTextView) bindings[10];
        // Clears the tags on the root layout and the six buttons once mapBindings has located
        // them.
        rootLayout.setTag(null);
        toolButtonOne.setTag(null);
        toolButtonTwo.setTag(null);
        toolButtonThree.setTag(null);
        toolButtonFour.setTag(null);
        toolButtonFive.setTag(null);
        toolButtonSix.setTag(null);
        // Stores this binding on the root view under the dataBinding key so it can be looked up
        // from the view.
        root.setTag(R.id.dataBinding, this);
        // Each callback's first number matches a case in onClick; they are built before
        // invalidateAll so they exist by the time executeBindings attaches them.
        mCallback5 = new ClickAction(5, 1, this);
        mCallback6 = new ClickAction(6, 1, this);
        mCallback3 = new ClickAction(3, 1, this);
        mCallback4 = new ClickAction(4, 1, this);
        mCallback1 = new ClickAction(1, 1, this);
        mCallback2 = new ClickAction(2, 1, this);
        // Replaces the initial all-ones value with bit 0x2 alone, which is what makes the first
        // executeBindings attach the listeners.
        invalidateAll();
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction until executeBindings zeroes the flags, and true again after
            // setActivity or invalidateAll.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }

    @Override
    public final void setActivity(AnnotationActivity Activity) {
        this.activity = Activity;
        synchronized (this) {
            // Bit 0x1 alone leads to no listener work in executeBindings; clicks still reach the
            // new activity because onClick reads the field at click time.
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(3);
        requestRebind();
    }

    @Override
    public final void onClick(View view, int index) {
        // An index outside 1 to 6 does nothing, and a null activity drops the click. For example,
        // index 4 with an activity set calls setPenColor(4).
        switch (index) {
            case 5: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(5);
                }
                break;
            }
            case 6: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(6);
                }
                break;
            }
            case 3: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(3);
                }
                break;
            }
            case 4: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(4);
                }
                break;
            }
            case 1: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(1);
                }
                break;
            }
            case 2: {
                AnnotationActivity Activity = activity;
                if (Activity != null) {
                    Activity.setPenColor(2);
                }
                break;
            }
        }
    }
    @Override
    public final void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Copying and zeroing inside the lock means a flag set by another thread after this
            // point is handled on the next pass instead of being lost.
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // the click listeners are attached only after a full invalidation
        if ((dirtyFlags & 0x2L) != 0) {
            // Buttons one, two, four and five take the callback of their own number. Buttons three
            // and six take callbacks 6 and 3 respectively, so a click on button three passes 6 to
            // setPenColor.
            this.toolButtonOne.setOnClickListener(mCallback1);
            this.toolButtonTwo.setOnClickListener(mCallback2);
            this.toolButtonThree.setOnClickListener(mCallback6);
            this.toolButtonFour.setOnClickListener(mCallback4);
            this.toolButtonFive.setOnClickListener(mCallback5);
            this.toolButtonSix.setOnClickListener(mCallback3);
        }
    }
}
