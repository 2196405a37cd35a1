/*
 * Binds one product item layout to AbstractProductItemBinding's fields. The constructor maps nine
 * slots, the root plus the eight ids below, and passes the views in the base's parameter order. It
 * then clears the root's tag, registers itself on the root and calls invalidateAll. Nothing is
 * observed or bound, so rebinding only sets and clears one dirty bit.
 */
package app.ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.appcompat.widget.AppCompatImageView;

import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;

public final class ProductItemBinding
extends AbstractProductItemBinding {
    public static final SparseIntArray viewsWithIds = new SparseIntArray();
    /**
     * -1 marks every bit dirty until the constructor's invalidateAll sets the value to 1.
     */
    public long dirtyFlags = -1L;

    static {
        viewsWithIds.put(R.id.cvMain, 1);
        viewsWithIds.put(R.id.ivCheck, 2);
        viewsWithIds.put(R.id.ivProduct, 3);
        viewsWithIds.put(R.id.tvName, 4);
        viewsWithIds.put(R.id.tvCampaignName, 5);
        viewsWithIds.put(R.id.tvCampaignDiscountedPrice, 6);
        viewsWithIds.put(R.id.tvPrice, 7);
        viewsWithIds.put(R.id.tvCampaignDiscountPercent, 8);
    }

    public ProductItemBinding(View root) {
        this(root, ProductItemBinding.mapBindings(root, 9, null, viewsWithIds));
    }

    private ProductItemBinding(View root, Object[] objectArray) {
        // Slots are reordered for the base: 8 discount percent, 6 discounted price, 5 campaign
        // name, 4 name and 7 price. Slot 4 therefore also becomes tvPeriod.
        super(null, root, (MaterialCardView)objectArray[1], (AppCompatImageView)objectArray[2], (ShapeableImageView)objectArray[3], (MaterialTextView)objectArray[8], (MaterialTextView)objectArray[6], (MaterialTextView)objectArray[5], (MaterialTextView)objectArray[4], (MaterialTextView)objectArray[7]);
        ((RelativeLayout)objectArray[0]).setTag(null);
        root.setTag(R.id.dataBinding, this);
        this.invalidateAll();
    }

    @Override
    public final void executeBindings() {
        synchronized (this) {
            // No view values are set, so a rebind only clears the flag.
            this.dirtyFlags = 0L;
            return;
        }
    }

    @Override
    public final boolean hasPendingBindings() {
        synchronized (this) {
            return dirtyFlags != 0L;
        }
    }

    @Override
    public final void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        this.requestRebind();
    }

    @Override
    public final boolean onFieldChange(int localFieldId, int fieldId, Object object) {
        return false;
    }
}
