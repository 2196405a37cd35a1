/*
 * Abstract binding for the subscription cancellation screen. It keeps the cancel button, content
 * layout, icon, plan list, scroll view and toolbar, plus a reference to the activity. Two views
 * are stored twice under different names, so each pair of names points at the same object.
 */
package app.ui.binding;

import android.view.View;
import android.widget.ScrollView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.google.android.material.appbar.MaterialToolbar;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.CancelSubscriptionActivity;

import databinding.HomeBinding;

public abstract class CancelSubscriptionBinding extends HomeBinding {
    /**
     * clContent goes into both contentLayout and clLayout, and ivIcon into both iconImage and
     * ivOcrContainerStart. Changing only one of those assignments would split the pair.
     */
    public CancelSubscriptionBinding(Object _bindingComponent , @NonNull View _root , @NonNull MaterialButton btnCancel , @NonNull ConstraintLayout clContent , @NonNull ShapeableImageView ivIcon , @NonNull RecyclerView rvPlanList , @NonNull ScrollView scrollView , @NonNull MaterialToolbar toolbar ) {
        super(0  , _root, _bindingComponent);
        this.cancelButton = btnCancel;
        this.contentLayout = clContent;
        this.iconImage = ivIcon;
        this.planList = rvPlanList;
        this.scrollView = scrollView;
        this.toolbar = toolbar;
        this.clLayout = clContent;
        this.ivOcrContainerStart = ivIcon;
    }

     /**
      * Public and mutable; it stays null until a caller assigns it.
      */
     public CancelSubscriptionActivity cancelSubscriptionActivity ;

    @NonNull public final    MaterialButton cancelButton ;
    @NonNull public final    ConstraintLayout contentLayout ;
    @NonNull public final    ShapeableImageView iconImage ;
    @NonNull public final   RecyclerView planList ;
    @NonNull public final   ScrollView scrollView ;
    @NonNull public final   MaterialToolbar toolbar ;

    /**
     * The root layout and the icon under the names the binding clears their tags by.
     */
    public final ConstraintLayout clLayout;
    public final ShapeableImageView ivOcrContainerStart;
}
