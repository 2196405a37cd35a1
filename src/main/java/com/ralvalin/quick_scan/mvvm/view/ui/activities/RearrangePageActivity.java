/*
 * Lets the user reorder a document's pages by dragging them in a three-column grid. The view model
 * is resolved through its holder on each getViewModel call. onCreate copies the view model's page
 * list into the adapter and attaches RearrangeDragCallback through an ItemTouchHelper. It also
 * wires back (RearrangeLambda code 1) and confirm (code 2), and starts RearrangeCollectTask on the
 * activity's lifecycle scope. The adapter itself is built with code 0 of the same lambda class.
 * Every binding access is null-checked, and a missing binding throws an uninitialized-property
 * error named "binding".
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import androidx.recyclerview.widget.ItemTouchHelper;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.res.Resources;
import android.os.Bundle;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;

import androidx.lifecycle.m1_2;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import logging.Logger2;

import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.imageview.ShapeableImageView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.viewModel.RearrangeViewModel;

import app.listeners.HiltActivityBase;
import app.listeners.RearrangeLambda;
import app.listeners.RearrangeDragCallback;
import app.listeners.RearrangeCollectTask;
import app.listeners.RepositorySupplier;
import app.listeners.ViewModelStoreSupplier;

import app.adapter.RearrangePageAdapter;

import logging.CompositeLogger;

import j7.l5_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import reflection.r_2;


import app.ui.binding.PagesToolbarBindingBase;

import q1.m0_2;
import q1.x0_2;

import app.utils.AppUtils;

import xd.g_2;

import y1.e_2;
import y1.m_2;

public final class RearrangePageActivity extends HiltActivityBase {

    /* the page index the grid starts from, read by RearrangeLambda */
    public static final int DEFAULT_INDEX = 0;
    /**
     * Built in the constructor from the view model class, two store suppliers and a repository
     * supplier. The instance is fetched through getValue, so none exists until getViewModel is
     * first called.
     */
    public final m1_2 viewModel;
    public final g_2 adapter;
    /**
     * Created once per activity and passed to the ItemTouchHelper in onCreate.
     */
    public final RearrangeDragCallback touchCallback;
    public PagesToolbarBindingBase binding;

    public RearrangePageActivity() {
        super(9);
        Logger2 logger = CompositeLogger.logger;
        // Logs the class name on every construction, including each recreation of the activity.
        Logger2.i("RearrangePageActivity");
        viewModel = new m1_2(
                r_2.a(RearrangeViewModel.class),
                new ViewModelStoreSupplier(this, 13),
                new ViewModelStoreSupplier(this, 12),
                new RepositorySupplier(this, 6)
        );
        adapter = new g_2(new RearrangeLambda(this, 0));
        touchCallback = new RearrangeDragCallback(this);
    }

    public final RearrangeViewModel getViewModel() {
        return (RearrangeViewModel) viewModel.getValue();
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        m_2 contentView = e_2.c(this, R.layout.activity_rearrange_page);
        Intrinsics.checkNotNullExpressionValue(contentView, "setContentView(...)");
        binding = (PagesToolbarBindingBase) contentView;

        // The collection task is started before the list is set up, on a scope tied to this
        // activity's lifecycle.
        lifecycle.LifecycleScopes.get(this).launch(new RearrangeCollectTask(this, null));

        PagesToolbarBindingBase pagesToolbarBinding = binding;
        if (pagesToolbarBinding != null) {
            // Three columns: page 0 sits at row 0, column 0 and page 4 at row 1, column 1.
            pagesToolbarBinding.rvPages.setLayoutManager(new GridLayoutManager(this, 3));
            PagesToolbarBindingBase pagesToolbarBinding2 = binding;
            if (pagesToolbarBinding2 != null) {
                pagesToolbarBinding2.rvPages.setHasFixedSize(true);
                PagesToolbarBindingBase pagesToolbarBinding3 = binding;
                if (pagesToolbarBinding3 != null) {
                    pagesToolbarBinding3.rvPages.setAdapter((RearrangePageAdapter) adapter.getValue());
                    RearrangePageAdapter adapter = (RearrangePageAdapter) this.adapter.getValue();
                    // The adapter's own list is cleared and refilled with the view model's pages.
                    // It holds the same elements but is a separate list, so later changes to pages
                    // are not seen until it is refilled. notifyDataSetChanged then redraws every
                    // cell.
                    ArrayList data = getViewModel().pages;
                    adapter.getClass();
                    Intrinsics.checkNotNullParameter(data, "data");
                    ArrayList list = adapter.cropPoints;
                    list.clear();
                    list.addAll(data);
                    adapter.notifyDataSetChanged();
                    ItemTouchHelper itemTouchHelper = new ItemTouchHelper(touchCallback);
                    PagesToolbarBindingBase pagesToolbarBinding4 = binding;
                    if (pagesToolbarBinding4 != null) {
                        RecyclerView recyclerView = pagesToolbarBinding4.rvPages;
                        // Attaches the touch helper to the page list, detaching it from any previous list first.
                        itemTouchHelper.attachToRecyclerView(recyclerView);
                        PagesToolbarBindingBase pagesToolbarBinding5 = binding;
                        if (pagesToolbarBinding5 != null) {
                            ShapeableImageView shapeableImageView = pagesToolbarBinding5.ivBack;
                            Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivBack");
                            l5_2.u(shapeableImageView, this, new RearrangeLambda(this, 1));
                            PagesToolbarBindingBase pagesToolbarBinding6 = binding;
                            if (pagesToolbarBinding6 != null) {
                                ShapeableImageView shapeableImageView2 = pagesToolbarBinding6.ivCorrect;
                                Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivCorrect");
                                l5_2.u(shapeableImageView2, this, new RearrangeLambda(this, 2));
                                com.bumptech.glide.d_2.K(getWindow(), false);
                                PagesToolbarBindingBase pagesToolbarBinding7 = binding;
                                if (pagesToolbarBinding7 != null) {
                                    View rootView = pagesToolbarBinding7.root;
                                    InsetsListener insetsListener = new InsetsListener(9, this);
                                    WeakHashMap weakHashMap = x0_2.a;
                                    m0_2.u(rootView, insetsListener);
                                    Dialog dialog = AppUtils.dialog;
                                    AppUtils.applyWindowStyle(this);
                                    return;
                                } else {
                                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                                    throw null;
                                }
                            } else {
                                Intrinsics.throwUninitializedPropertyAccessException("binding");
                                throw null;
                            }
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("binding");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("binding");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("binding");
                throw null;
            }
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
    }
}
