/*
 * Binds subscription plans from a product map into card rows of a RecyclerView. Position 0 shows
 * the yearly product, 1 the quarterly and 2 the monthly. Each bind fills the period, icon and
 * price and colours the card by the model's selected flag. It then decides, against the current
 * product id, whether to show a campaign offer. Finally it wires a PlanClickListener that gets the
 * adapter, holder, model and the (showOffer, offer) pair. onCreateViewHolder wraps each inflated
 * item in a HeaderViewHolder that points back to this adapter, and onBindViewHolder reads context
 * and the current product id through that reference.
 */
package app.adapter;

import android.view.ViewGroup;
import androidx.recyclerview.widget.RecyclerView.ViewHolder;

import android.content.Context;
import android.content.res.Resources;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBinderMapperImpl;
import androidx.recyclerview.widget.RecyclerView;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.SubscriptionProductModel;

import androidx.core.content.ContextCompat;

import com.android.billingclient.api.ProductDetails.SubscriptionOfferDetails;
import com.android.billingclient.api.ProductDetails.PricingPhase;
import com.android.billingclient.api.ProductDetails.PricingPhases;

import kotlin.jvm.functions.Function1;

import app.listeners.PurchaseFunction;

import viewutil.CollectionUtils;

import app.ui.binding.AbstractProductItemBinding;

import listeners.PlanClickListener;

import kotlin.text.StringsKt;

import kotlin.Pair;

import bindings.BinderMapperHolder;
import bindings.HomeBinding;

import kotlin.collections.CollectionsKt;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.Iterator;

public final class SubscriptionPlanAdapter extends RecyclerView.Adapter {

    public final Context context;
    public final HashMap<String, SubscriptionProductModel> productMap;
    /**
     * Product id treated as the current one, or null when there is none. Its row gets the check
     * mark and a primary stroke and ignores taps, and the id limits which other rows may show an
     * offer.
     */
    public String selectedProductId;
    /**
     * Base plan of the plan last tapped, the one the purchase button buys.
     */
    public String selectedBasePlanId;
    public final Function1 clickListener;

    public String lastBoundPlanName;
    public String lastBoundProductId;

    /**
     * context and productMap must be non-null. selectedProductId may be null, and then every row
     * with an active matching offer shows it.
     */
    public SubscriptionPlanAdapter(Context context, HashMap<String, SubscriptionProductModel> productMap, String selectedProductId, PurchaseFunction onProductClick) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(productMap, "productMap");
        this.context = context;
        this.productMap = productMap;
        this.selectedProductId = selectedProductId;
        this.clickListener = onProductClick;
    }

    @Override
    public final int getItemCount() {
        // Counts every map entry, but only positions 0 to 2 map to a product key, so any extra
        // rows are left unbound.
        return this.productMap.size();
    }

    @Override
    public final void onBindViewHolder(ViewHolder baseViewHolder, int position) {
        HeaderViewHolder headerViewHolder = (HeaderViewHolder) baseViewHolder;
        SubscriptionProductModel productModel = null;
        // Fixed position-to-product order, yearly first. A position with no matching key, or a
        // missing map entry, leaves productModel null and the row untouched.
        if (position != 0) {
            if (position == 1) {
                productModel = this.productMap.get("com.ralvalin.quick_scan_3_months");
            } else if (position == 2) {
                productModel = this.productMap.get("com.ralvalin.quick_scan_1_month");
            }
        } else {
            productModel = this.productMap.get("com.ralvalin.quick_scan_1_year");
        }
        if (productModel != null) {
            // Period text and icon follow the holder's own position, while the product was chosen
            // from the position argument.
            int adapterPosition = headerViewHolder.getPosition();

            SubscriptionPlanAdapter subscriptionAdapter = headerViewHolder.owner;

            AbstractProductItemBinding abstractProductItemBinding = headerViewHolder.binding;

            if (adapterPosition != 0) {
                if (adapterPosition != 1) {
                    if (adapterPosition == 2) {
                        abstractProductItemBinding.tvPeriod.setText(subscriptionAdapter.context.getString(R.string.per_month));
                        abstractProductItemBinding.ivProduct.setImageResource(R.drawable.ic_monthly_plan);
                    }
                } else {
                    abstractProductItemBinding.tvPeriod.setText(subscriptionAdapter.context.getString(R.string.per_quarter));
                    abstractProductItemBinding.ivProduct.setImageResource(R.drawable.ic_quarterly_plan);
                }
            } else {
                abstractProductItemBinding.tvPeriod.setText(subscriptionAdapter.context.getString(R.string.per_year));
                abstractProductItemBinding.ivProduct.setImageResource(R.drawable.ic_yearly_plan);
            }

            // Starting price text; the non-offer branch below replaces it with a pricing-phase
            // price.
            abstractProductItemBinding.tvPrice.setText(productModel.getAmount());

            View ivCheck = abstractProductItemBinding.ivCheck;
            Intrinsics.checkNotNullExpressionValue(ivCheck, "ivCheck");
            // The check mark shows only on the row whose product id equals the current id, so a
            // null current id hides it on every row.
            ivCheck.setVisibility(Intrinsics.areEqual(productModel.getProductDetails().productId, subscriptionAdapter.selectedProductId) ? View.VISIBLE : View.GONE);

            boolean isSelected = productModel.isSelected();

            Context context = subscriptionAdapter.context;

            TextView textView = abstractProductItemBinding.tvPeriod;

            TextView textView2 = abstractProductItemBinding.tvPrice;

            MaterialTextView materialTextView = abstractProductItemBinding.tvCampaignDiscountedPrice;

            MaterialTextView materialTextView2 = abstractProductItemBinding.tvCampaignName;

            MaterialTextView materialTextView3 = abstractProductItemBinding.tvCampaignDiscountPercent;

            MaterialCardView materialCardView = abstractProductItemBinding.cvMain;

            // Colours follow the model's own selected flag, not the current product id.
            if (isSelected) {
                materialCardView.setCardBackgroundColor(CollectionUtils.getColor(context, R.color.colorPrimary));
                materialTextView3.setBackground(context.getDrawable(R.drawable.bg_offer_detail_selected));
                materialTextView3.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                textView2.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                materialTextView2.setTextColor(ContextCompat.getColor(context, R.color.colorWhite));
                materialTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack_White));
            } else {
                // Campaign name colour is not set here; for unselected rows the offer branch sets
                // it when an offer is shown.
                materialCardView.setCardBackgroundColor(CollectionUtils.getColor(context, R.color.colorBackgroundLightBlue_Dark));
                materialTextView3.setBackground(context.getDrawable(R.drawable.bg_offer_detail_unselected));
                materialTextView3.setTextColor(ContextCompat.getColor(context, R.color.colorBlack));
                textView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack_White));
                textView2.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack_White));
                materialTextView.setTextColor(ContextCompat.getColor(context, R.color.colorTextBlack_White));
            }

            ArrayList<SubscriptionOfferDetails> offerDetails = productModel.getProductDetails().subscriptionOfferDetails;

            SubscriptionOfferDetails offerDetail = null;

            // Picks at most one offer and stops at the first match; with a null offer list
            // offerDetail stays null.
            if (offerDetails != null) {
                Iterator<SubscriptionOfferDetails> it = offerDetails.iterator();
                while (true) {
                    if (!it.hasNext()) {
                        break;
                    }
                    Object candidate = it.next();
                    String offerToken = ((SubscriptionOfferDetails) candidate).offerToken;
                    productModel.getOfferDetails();
                    if (Intrinsics.areEqual(offerToken, null)) {
                        offerDetail = (SubscriptionOfferDetails) candidate;
                        break;
                    }
                }
            }

            boolean isOfferActive = productModel.isOfferActive();

            SubscriptionOfferDetails offerDetail2 = offerDetail;

            // A matching offer counts only while the model reports its offer as active.
            if (!isOfferActive) {
                offerDetail2 = null;
            }

            // An offer is only shown for plans longer than the one currently owned, or when none is owned
            boolean showOffer;
            // Example: if the current product is monthly and this row is quarterly, the ids differ
            // and neither is yearly, so the monthly branch sets showOffer to true. If the current
            // product is yearly, no row shows an offer.
            if (offerDetail2 != null) {
                String selectedProductId = subscriptionAdapter.selectedProductId;
                if (!Intrinsics.areEqual(selectedProductId, productModel.getProductDetails().productId) && !Intrinsics.areEqual(selectedProductId, "com.ralvalin.quick_scan_1_year")) {
                    if (Intrinsics.areEqual(selectedProductId, "com.ralvalin.quick_scan_3_months")) {
                        showOffer = Intrinsics.areEqual(productModel.getProductDetails().productId, "com.ralvalin.quick_scan_1_year");
                    } else if (Intrinsics.areEqual(selectedProductId, "com.ralvalin.quick_scan_1_month")) {
                        showOffer = Intrinsics.areEqual(productModel.getProductDetails().productId, "com.ralvalin.quick_scan_1_year")
                                || Intrinsics.areEqual(productModel.getProductDetails().productId, "com.ralvalin.quick_scan_3_months");
                    } else {
                        showOffer = selectedProductId == null;
                    }
                } else {
                    showOffer = false;
                }
            } else {
                showOffer = false;
            }
            // Handed to the click listener so a tap knows whether this row showed an offer and
            // which one.
            Pair pair = new Pair(Boolean.valueOf(showOffer), offerDetail2);
            boolean booleanValue = showOffer;

            // Offer branch: shows the discount badge and campaign name, and crosses out the
            // regular price.
            if (booleanValue && offerDetail2 != null) {
                String string = context.getString(R.string.save_percentage);
                Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
                productModel.getOfferDetails();
                String format = String.format(string, Arrays.copyOf(new Object[]{null}, 1));
                Intrinsics.checkNotNullExpressionValue(format, "format(...)");
                materialTextView3.setText(format);
                materialTextView3.setVisibility(View.VISIBLE);

                // Unselected rows get the price and campaign name in the primary colour; selected
                // rows keep the white set above.
                if (!productModel.isSelected()) {
                    textView2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                    materialTextView2.setTextColor(ContextCompat.getColor(context, R.color.colorPrimary));
                }

                productModel.getOfferDetails();
                materialTextView2.setText(null);
                materialTextView2.setVisibility(View.VISIBLE);

                ArrayList<PricingPhase> pricingPhases = offerDetail2.pricingPhases.pricingPhaseList;
                Intrinsics.checkNotNullExpressionValue(pricingPhases, "getPricingPhaseList(...)");

                String replace;
                // The second pricing phase supplies the crossed-out price, and fewer than two
                // phases leave the text empty. Every ".00" is removed, e.g. "9.00" becomes "9".
                PricingPhase pricingPhase = (PricingPhase) CollectionsKt.getOrNull(pricingPhases, 1);
                if (pricingPhase == null || (replace = pricingPhase.formattedPrice) == null) {
                    replace = "";
                } else {
                    replace = StringsKt.replace(replace, ".00", "", false);
                }
                materialTextView.setText(replace);

                // Adds Paint's strike-through flag (16) to the flags already set, so the text is
                // drawn crossed out.
                materialTextView.setPaintFlags(materialTextView.getPaintFlags() | 16);
                materialTextView.setVisibility(View.VISIBLE);

            } else {

                // Without an offer, the price comes from the first pricing phase of the last
                // offer. Any null or empty link in that chain leaves an empty string.
                ArrayList<SubscriptionOfferDetails> offerDetails2 = productModel.getProductDetails().subscriptionOfferDetails;

                String replace2 = "";
                if (offerDetails2 != null) {
                    SubscriptionOfferDetails offerDetail3 = (SubscriptionOfferDetails) CollectionsKt.lastOrNull(offerDetails2);
                    if (offerDetail3 != null) {
                        PricingPhases pricingPhases2 = offerDetail3.pricingPhases;
                        if (pricingPhases2 != null) {
                            ArrayList<PricingPhase> phaseList = pricingPhases2.pricingPhaseList;
                            if (phaseList != null) {
                                PricingPhase pricingPhase2 = (PricingPhase) CollectionsKt.firstOrNull(phaseList);
                                if (pricingPhase2 != null) {
                                    String formattedPrice = pricingPhase2.formattedPrice;
                                    if (formattedPrice != null) {
                                        replace2 = StringsKt.replace(formattedPrice, ".00", "", false);
                                    }
                                }
                            }
                        }
                    }
                }

                // Overwrites the getAmount text set earlier in this bind.
                textView2.setText(replace2);
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvCampaignDiscountPercent");

                materialTextView3.setVisibility(View.GONE);
                materialTextView3.setVisibility(View.GONE);
                Intrinsics.checkNotNullExpressionValue(materialTextView2, "tvCampaignName");

                materialTextView2.setVisibility(View.GONE);
            }

            // Sets the badge visibility again from showOffer alone, after both branches above.
            if (showOffer) {
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvCampaignDiscountPercent");

                materialTextView3.setVisibility(View.VISIBLE);
            } else {
                Intrinsics.checkNotNullExpressionValue(materialTextView3, "tvCampaignDiscountPercent");

                materialTextView3.setVisibility(View.GONE);
            }

            Intrinsics.checkNotNullExpressionValue(materialCardView, "cvMain");

            CollectionUtils.setClickListener(materialCardView, context, new PlanClickListener(subscriptionAdapter, headerViewHolder, productModel, pair, 1));

            // The current product's card gets a primary stroke and ignores taps. Other cards stay
            // clickable and get an offer-coloured stroke only while an offer is shown.
            if (Intrinsics.areEqual(productModel.getProductDetails().productId, subscriptionAdapter.selectedProductId)) {

                int color2 = ContextCompat.getColor(context, R.color.colorPrimary);
                materialCardView.setStrokeColor(color2);

                // Converts 2dp to pixels with the system density, e.g. density 3.0 gives 6px; the
                // int cast truncates any fraction.
                materialCardView.setStrokeWidth((int) (2 * Resources.getSystem().getDisplayMetrics().density));
                materialCardView.setClickable(false);

            } else {
                materialCardView.setClickable(true);

                if (showOffer && offerDetail2 != null) {
                    materialCardView.setStrokeColor(CollectionUtils.getColor(context, R.color.color_active_subscription));
                    materialCardView.setStrokeWidth((int) (2 * Resources.getSystem().getDisplayMetrics().density));
                } else {
                    // A zero width clears any stroke left from an earlier bind of a recycled
                    // holder.
                    materialCardView.setStrokeWidth(0);
                }
            }
        }
    }

    @Override
    public final ViewHolder onCreateViewHolder(ViewGroup recyclerView, int viewType) {
        Intrinsics.checkNotNullParameter(recyclerView, "parent");
        LayoutInflater from = LayoutInflater.from(recyclerView.getContext());
        int initMarker = AbstractProductItemBinding.initMarker;
        DataBinderMapperImpl dataBinderMapperImpl = BinderMapperHolder.binderMapper;
        // Inflates the item layout with a null parent and wraps it in a HeaderViewHolder tied to
        // this adapter. viewType is ignored, so every row uses the same layout.
        AbstractProductItemBinding abstractProductItemBinding = (AbstractProductItemBinding) HomeBinding.inflate(from, R.layout.item_in_app, null);
        Intrinsics.checkNotNullExpressionValue(abstractProductItemBinding, "inflate(...)");
        return new HeaderViewHolder(this, abstractProductItemBinding);
    }
}
