package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import a3.i1_2;
import a3.s_2;
import a3.t_2;
import a3.u_2;
import a3.v_2;
import a3.w_2;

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

import c7.b_2;

import com.google.android.gms.internal.play_billing.u2_2;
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

import logging.d_2;

import j7.l5_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import reflection.r_2;

import app.wrapper.h_2;

import app.ui.binding.PagesToolbarBindingBase;

import q1.m0_2;
import q1.x0_2;

import app.utils.AppUtils;

import xd.g_2;

import y1.e_2;
import y1.m_2;

/**
 * Three-column grid of page thumbnails that can be reordered by dragging. ivCorrect and ivBack are
 * wired to separate RearrangeLambda actions.
 */
public final class RearrangePageActivity extends HiltActivityBase {

    public final m1_2 viewModel;
    public final g_2 adapter;
    public final RearrangeDragCallback touchCallback;
    public PagesToolbarBindingBase binding;

    public RearrangePageActivity() {
        super(9);
        b_2 logger = d_2.b;
        b_2.i("RearrangePageActivity");
        // Resolved on first getValue, so every getViewModel call returns the same
        // RearrangeViewModel.
        viewModel = new m1_2(
                r_2.a(RearrangeViewModel.class),
                new ViewModelStoreSupplier(this, 13),
                new ViewModelStoreSupplier(this, 12),
                new RepositorySupplier(this, 6)
        );
        // Also resolved lazily. Both uses in onCreate go through getValue, so they share one
        // adapter instance.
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
        u2_2.g(contentView, "setContentView(...)");
        binding = (PagesToolbarBindingBase) contentView;

        z.d_2.g(this).a(new RearrangeCollectTask(this, null));

        PagesToolbarBindingBase pagesToolbarBinding = binding;
        if (pagesToolbarBinding != null) {
            pagesToolbarBinding.rvPages.setLayoutManager(new GridLayoutManager(3));
            PagesToolbarBindingBase pagesToolbarBinding2 = binding;
            if (pagesToolbarBinding2 != null) {
                // Declares that item changes never resize the list view itself, which lets the
                // grid skip relayout of its own bounds.
                pagesToolbarBinding2.rvPages.setHasFixedSize(true);
                PagesToolbarBindingBase pagesToolbarBinding3 = binding;
                if (pagesToolbarBinding3 != null) {
                    pagesToolbarBinding3.rvPages.setAdapter((RearrangePageAdapter) adapter.getValue());
                    RearrangePageAdapter adapter = (RearrangePageAdapter) this.adapter.getValue();
                    // The adapter keeps its own list: it is cleared and then refilled from the
                    // view model's pages. The data passed in must not be that same list, or the
                    // clear would empty it before the copy.
                    ArrayList data = getViewModel().pages;
                    adapter.getClass();
                    u2_2.h(data, "data");
                    ArrayList list = adapter.items;
                    list.clear();
                    list.addAll(data);
                    adapter.d();
                    w_2 itemTouchHelper = new w_2(touchCallback);
                    PagesToolbarBindingBase pagesToolbarBinding4 = binding;
                    if (pagesToolbarBinding4 != null) {
                        RecyclerView recyclerView = pagesToolbarBinding4.rvPages;
                        // Attaches the touch helper to the page list, detaching it from any previous list first.
                        if (itemTouchHelper.r != recyclerView) {
                            // This listener object is shared between the removal from the old list
                            // and the addition to the new one. Removing it first keeps it from
                            // being registered on two lists.
                            s_2 swipeLayoutListener = itemTouchHelper.A;
                            RecyclerView mRecyclerView = itemTouchHelper.r;
                            if (mRecyclerView != null) {
                                mRecyclerView.X(itemTouchHelper);
                                RecyclerView recyclerView2 = itemTouchHelper.r;
                                recyclerView2.L.remove(swipeLayoutListener);
                                if (recyclerView2.M == swipeLayoutListener) {
                                    recyclerView2.M = null;
                                }
                                ArrayList mOnItemTouchListeners = itemTouchHelper.r.x0;
                                if (mOnItemTouchListeners != null) {
                                    mOnItemTouchListeners.remove(itemTouchHelper);
                                }
                                for (int i3 = itemTouchHelper.p.size() - 1; i3 >= 0; i3--) {
                                    t_2 recoverAnimation = (t_2) itemTouchHelper.p.get(0);
                                    i1_2 holder = recoverAnimation.e;
                                    itemTouchHelper.m.getClass();
                                    u_2.a(holder);
                                }
                                // Drops all leftover gesture state from the previous list, so a
                                // stale selection or pointer id (-1 means none) cannot carry over.
                                itemTouchHelper.p.clear();
                                itemTouchHelper.w = null;
                                itemTouchHelper.x = -1;
                                VelocityTracker velocityTrackerLocal = itemTouchHelper.t;
                                if (velocityTrackerLocal != null) {
                                    // A recycled VelocityTracker must not be used again, so the
                                    // reference is cleared together with the recycle.
                                    velocityTrackerLocal.recycle();
                                    itemTouchHelper.t = null;
                                }
                                v_2 callback = itemTouchHelper.z;
                                if (callback != null) {
                                    callback.a = false;
                                    itemTouchHelper.z = null;
                                }
                                if (itemTouchHelper.y != null) {
                                    itemTouchHelper.y = null;
                                }
                            }
                            itemTouchHelper.r = recyclerView;
                            // A null list only detaches the helper. Thresholds and listeners are
                            // installed only for a real list.
                            if (recyclerView != null) {
                                Resources resources = recyclerView.getResources();
                                // Swipe escape velocities come from dimension resources in pixels,
                                // so they scale with screen density.
                                itemTouchHelper.f = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_velocity);
                                itemTouchHelper.g = resources.getDimension(R.dimen.item_touch_helper_swipe_escape_max_velocity);
                                // Touch slop is the system's scaled distance a finger must move
                                // before a drag starts.
                                itemTouchHelper.q = ViewConfiguration.get(itemTouchHelper.r.getContext()).getScaledTouchSlop();
                                itemTouchHelper.r.g(itemTouchHelper);
                                RecyclerView recyclerView3 = itemTouchHelper.r;
                                recyclerView3.L.add(swipeLayoutListener);
                                RecyclerView attachedRecyclerView = itemTouchHelper.r;
                                // The listener list is created on first use, so this helper may be
                                // the list's first entry.
                                if (attachedRecyclerView.x0 == null) {
                                    attachedRecyclerView.x0 = new ArrayList();
                                }
                                attachedRecyclerView.x0.add(itemTouchHelper);
                                itemTouchHelper.z = new v_2(itemTouchHelper);
                                itemTouchHelper.y = new h_2(itemTouchHelper.r.getContext(), itemTouchHelper.z, 0);
                            }
                        }
                        PagesToolbarBindingBase pagesToolbarBinding5 = binding;
                        if (pagesToolbarBinding5 != null) {
                            ShapeableImageView shapeableImageView = pagesToolbarBinding5.ivBack;
                            u2_2.g(shapeableImageView, "ivBack");
                            l5_2.u(shapeableImageView, this, new RearrangeLambda(this, 1));
                            PagesToolbarBindingBase pagesToolbarBinding6 = binding;
                            if (pagesToolbarBinding6 != null) {
                                ShapeableImageView shapeableImageView2 = pagesToolbarBinding6.ivCorrect;
                                u2_2.g(shapeableImageView2, "ivCorrect");
                                l5_2.u(shapeableImageView2, this, new RearrangeLambda(this, 2));
                                com.bumptech.glide.d_2.K(getWindow(), false);
                                PagesToolbarBindingBase pagesToolbarBinding7 = binding;
                                if (pagesToolbarBinding7 != null) {
                                    View rootView = pagesToolbarBinding7.y;
                                    InsetsListener insetsListener = new InsetsListener(9, this);
                                    WeakHashMap weakHashMap = x0_2.a;
                                    m0_2.u(rootView, insetsListener);
                                    Dialog dialog = AppUtils.dialog;
                                    AppUtils.applyWindowStyle(this);
                                    return;
                                } else {
                                    u2_2.C("binding");
                                    throw null;
                                }
                            } else {
                                u2_2.C("binding");
                                throw null;
                            }
                        } else {
                            u2_2.C("binding");
                            throw null;
                        }
                    } else {
                        u2_2.C("binding");
                        throw null;
                    }
                } else {
                    u2_2.C("binding");
                    throw null;
                }
            } else {
                u2_2.C("binding");
                throw null;
            }
        } else {
            u2_2.C("binding");
            throw null;
        }
    }
}
