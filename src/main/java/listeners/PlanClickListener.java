package listeners;

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.ralvalin.quick_scan.mvvm.model.objects.SubscriptionProductModel;

import java.util.ArrayList;

import app.adapter.HeaderViewHolder;
import app.adapter.SubscriptionPlanAdapter;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A tap on a plan card: the plan becomes the one the purchase button buys, with the offer the row
 * shows (first of offer) or else the plan's first base plan, and the screen shows its details.
 */
public final class PlanClickListener implements Function0 {
    public final SubscriptionPlanAdapter adapter;
    public final HeaderViewHolder holder;
    public final SubscriptionProductModel productModel;
    /**
     * Whether the row shows an offer, and that offer (or null).
     */
    public final Pair offer;
    public final int kind;

    public PlanClickListener(SubscriptionPlanAdapter adapter, HeaderViewHolder holder, SubscriptionProductModel productModel, Pair offer, int kind) {
        this.adapter = adapter;
        this.holder = holder;
        this.productModel = productModel;
        this.offer = offer;
        this.kind = kind;
    }

    @Override
    public final Object invoke() {
        SubscriptionPlanAdapter adapter = this.adapter;
        SubscriptionOfferDetails offerDetails = null;
        if (((Boolean) this.offer.getFirst()).booleanValue()) {
            offerDetails = (SubscriptionOfferDetails) this.offer.getSecond();
        }
        ArrayList<SubscriptionOfferDetails> plans = this.productModel.getProductDetails().subscriptionOfferDetails;
        if (offerDetails == null && plans != null && !plans.isEmpty()) {
            offerDetails = plans.get(0);
        }
        adapter.selectedProductId = this.productModel.getProductDetails().productId;
        // The purchase flow is launched with this value as the offer's token.
        adapter.selectedBasePlanId = offerDetails != null ? offerDetails.offerToken : null;
        adapter.notifyDataSetChanged();
        adapter.clickListener.invoke(this.productModel);
        return Unit.INSTANCE;
    }
}
