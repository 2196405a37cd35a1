/*
 * Runs the first-launch walkthrough: a five-page pager with one indicator dot per page, plus skip,
 * home, next and back buttons. onCreate reads the "is_intro_done" preference to choose the button
 * layout, builds the page list, creates the dots and starts the first one as active. It then
 * attaches a page listener, window insets and click handlers. openNextScreen ends the walkthrough
 * by saving that flag and moving on, so SplashActivity's routing sends later launches to the home
 * screen instead. preferenceManager must be assigned before onCreate runs, because the first
 * preference read goes through the throwing getter.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import ui.insets.InsetsListener;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.d_2;
import kotlin.jvm.internal.Intrinsics;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textview.MaterialTextView;
import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.objects.Introducation;

import d1.c_2;

import app.listeners.HiltActivityBase;
import app.listeners.IntroNavigationAction;
import app.listeners.BaseActivity;
import app.listeners.ActivityActionListener;

import app.adapter.MultiModePagerAdapter;

import j7.l5_2;

import java.util.ArrayList;
import java.util.WeakHashMap;

import app.ui.binding.MainPagerContentBinding;

import q1.m0_2;
import q1.x0_2;

import app.utils.PreferenceManager;
import app.utils.AppUtils;

import y1.e_2;
import y1.m_2;

public final class IntroductionActivity extends HiltActivityBase {
    /**
     * Set once in onCreate from the inflated layout. Every later use re-checks it and throws an
     * uninitialized-property error labelled "mBinding" if it is still null.
     */
    public MainPagerContentBinding binding;
    /**
     * Holds one ImageView per pager page, in page order, so that dots[i] is the indicator for page
     * i. Both this array and dotCount are sized from the adapter in onCreate.
     */
    public ImageView[] dots;
    public int dotCount;
    public PreferenceManager preferenceManager;

    public IntroductionActivity() {
        super(7);
    }

    /**
     * Returns the assigned manager or throws, so a call made before assignment fails at once
     * instead of returning null.
     */
    public final PreferenceManager getPreferenceManager() {
        PreferenceManager pm = preferenceManager;
        if (pm != null) {
            return pm;
        }
        Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
        throw null;
    }

    /**
     * Saves the done flag before starting the next screen, and apply() writes it asynchronously.
     * With the network available the purchase screen follows, otherwise home. finishAffinity then
     * closes this activity and those below it in the task, so back cannot return here.
     */
    public static final void openNextScreen(IntroductionActivity activity) {
        activity.getPreferenceManager().preferences.edit().putBoolean("is_intro_done", true).apply();
        Intent intent = BaseActivity.isNetworkAvailable(activity)
                ? new Intent(activity, InAppPurchaseActivity.class)
                : new Intent(activity, HomeActivity.class);
        // Tags the launched screen with the "FROM" extra so it can tell it was opened at the end
        // of this walkthrough.
        intent.putExtra("FROM", "IS_FROM_INIT");
        activity.startActivity(intent);
        activity.finishAffinity();
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        m_2 viewDataBinding = e_2.c(this, R.layout.activity_introduction);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
        // The inflated binding is cast to MainPagerContentBinding, and every view used below is
        // read from it.
        MainPagerContentBinding contentBinding = (MainPagerContentBinding) viewDataBinding;
        this.binding = contentBinding;

        // A true flag means the walkthrough was already finished once. In that case skip is hidden
        // and back is shown; on a first run skip is shown and back is removed.
        boolean isIntroDone = getPreferenceManager().preferences.getBoolean("is_intro_done", false);
        if (isIntroDone) {
            MainPagerContentBinding mainPagerContentBinding1 = this.binding;
            if (mainPagerContentBinding1 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View skipView = mainPagerContentBinding1.tvSkip;
            Intrinsics.checkNotNullExpressionValue(skipView, "tvSkip");
            // INVISIBLE hides skip but keeps its space in the layout, unlike the GONE used for
            // back below.
            skipView.setVisibility(View.INVISIBLE);
        } else {
            MainPagerContentBinding mainPagerContentBinding2 = this.binding;
            if (mainPagerContentBinding2 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View skipView2 = mainPagerContentBinding2.tvSkip;
            Intrinsics.checkNotNullExpressionValue(skipView2, "tvSkip");
            skipView2.setVisibility(View.VISIBLE);
        }

        MainPagerContentBinding mainPagerContentBinding3 = this.binding;
        if (mainPagerContentBinding3 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        ShapeableImageView shapeableImageView = mainPagerContentBinding3.ivBack;
        Intrinsics.checkNotNullExpressionValue(shapeableImageView, "ivBack");
        shapeableImageView.setVisibility(isIntroDone ? View.VISIBLE : View.GONE);

        // The five pages are added in a fixed order, each with a title, a message and a drawable.
        // That order decides the page positions the dots follow.
        ArrayList list = new ArrayList();
        String string = getResources().getString(R.string.message_intro_title_1);
        Intrinsics.checkNotNullExpressionValue(string, "getString(...)");
        String string2 = getResources().getString(R.string.message_intro_1);
        Intrinsics.checkNotNullExpressionValue(string2, "getString(...)");
        list.add(new Introducation(string, string2, R.drawable.intro1));

        String string3 = getResources().getString(R.string.message_intro_title_2);
        Intrinsics.checkNotNullExpressionValue(string3, "getString(...)");
        String string4 = getResources().getString(R.string.message_intro_2);
        Intrinsics.checkNotNullExpressionValue(string4, "getString(...)");
        list.add(new Introducation(string3, string4, R.drawable.intro2));

        String string5 = getResources().getString(R.string.message_intro_title_3);
        Intrinsics.checkNotNullExpressionValue(string5, "getString(...)");
        String string6 = getResources().getString(R.string.message_intro_3);
        Intrinsics.checkNotNullExpressionValue(string6, "getString(...)");
        list.add(new Introducation(string5, string6, R.drawable.intro3));
        String string7 = getResources().getString(R.string.message_intro_title_4);
        Intrinsics.checkNotNullExpressionValue(string7, "getString(...)");
        String string8 = getResources().getString(R.string.message_intro_4);
        Intrinsics.checkNotNullExpressionValue(string8, "getString(...)");
        list.add(new Introducation(string7, string8, R.drawable.intro4));
        String string9 = getResources().getString(R.string.message_intro_title_5);
        Intrinsics.checkNotNullExpressionValue(string9, "getString(...)");
        String string10 = getResources().getString(R.string.message_intro_5);
        Intrinsics.checkNotNullExpressionValue(string10, "getString(...)");
        list.add(new Introducation(string9, string10, R.drawable.intro5));

        MultiModePagerAdapter pagerAdapter = new MultiModePagerAdapter(this, list);
        MainPagerContentBinding mainPagerContentBinding4 = this.binding;
        if (mainPagerContentBinding4 == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        mainPagerContentBinding4.viewPager.setAdapter(pagerAdapter);

        // With the five pages above, dotCount is 5, giving dots[0] to dots[4].
        dotCount = pagerAdapter.getCount();
        dots = new ImageView[dotCount];
        int i7 = 0;
        // The loop runs i7 from 0 to dotCount − 1; i8 stays equal to dotCount the whole time. Each
        // pass creates a dot, sets it inactive and adds it to layoutDots, so the row order matches
        // page order.
        for (int i8 = dotCount; i7 < i8; i8 = i8) {
            ImageView[] imageViewArr = this.dots;
            if (imageViewArr != null) {
                imageViewArr[i7] = new ImageView(this);
                ImageView[] imageViewArr2 = this.dots;
                if (imageViewArr2 != null) {
                    ImageView imageView = imageViewArr2[i7];
                    Intrinsics.checkNotNull(imageView);
                    Context applicationContext = getApplicationContext();
                    Intrinsics.checkNotNullExpressionValue(applicationContext, "getApplicationContext(...)");
                    imageView.setImageDrawable(c_2.b(applicationContext, R.drawable.non_active_dot));
                    // -2 is WRAP_CONTENT for both width and height. The margins are 4 raw pixels
                    // on the left and right only, with no conversion from dp.
                    LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(-2, -2);
                    layoutParams.setMargins(4, 0, 4, 0);
                    MainPagerContentBinding mainPagerContentBinding5 = this.binding;
                    if (mainPagerContentBinding5 == null) {
                        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                        throw null;
                    }
                    ViewGroup dotsLayout = mainPagerContentBinding5.layoutDots;
                    ImageView[] imageViewArr3 = this.dots;
                    if (imageViewArr3 != null) {
                        dotsLayout.addView(imageViewArr3[i7], layoutParams);
                        i7++;
                    } else {
                        Intrinsics.throwUninitializedPropertyAccessException("dots");
                        throw null;
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("dots");
                    throw null;
                }
            } else {
                Intrinsics.throwUninitializedPropertyAccessException("dots");
                throw null;
            }
        }
        // Marks page 0's dot as active to match the pager's starting page. Indexing [0] relies on
        // there being at least one page, which the five-item list ensures.
        ImageView[] imageViewArr4 = this.dots;
        if (imageViewArr4 != null) {
            ImageView imageView2 = imageViewArr4[0];
            Intrinsics.checkNotNull(imageView2);
            Context applicationContext2 = getApplicationContext();
            Intrinsics.checkNotNullExpressionValue(applicationContext2, "getApplicationContext(...)");
            imageView2.setImageDrawable(c_2.b(applicationContext2, R.drawable.active_dot));
            MainPagerContentBinding mainPagerContentBinding6 = this.binding;
            if (mainPagerContentBinding6 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            mainPagerContentBinding6.viewPager.addOnPageChangeListener(new ActivityActionListener(3, this));
            d_2.K(getWindow(), false);
            MainPagerContentBinding mainPagerContentBinding7 = this.binding;
            if (mainPagerContentBinding7 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            View rootView = mainPagerContentBinding7.mainLayout;
            InsetsListener insetsListener = new InsetsListener(8, this);
            WeakHashMap weakHashMap = x0_2.a;
            m0_2.u(rootView, insetsListener);
            Dialog dialog = AppUtils.dialog;
            AppUtils.applyWindowStyle(this);
            MainPagerContentBinding mainPagerContentBinding8 = this.binding;
            if (mainPagerContentBinding8 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            MaterialTextView materialTextView = mainPagerContentBinding8.tvSkip;
            Intrinsics.checkNotNullExpressionValue(materialTextView, "tvSkip");
            // The four click handlers share one class; the second argument tells them apart: 0 for
            // skip, 1 for home, 2 for next and 3 for back.
            l5_2.u(materialTextView, this, new IntroNavigationAction(this, 0));
            MainPagerContentBinding mainPagerContentBinding9 = this.binding;
            if (mainPagerContentBinding9 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            FloatingActionButton floatingActionButton = mainPagerContentBinding9.ivHome;
            Intrinsics.checkNotNullExpressionValue(floatingActionButton, "ivHome");
            l5_2.u(floatingActionButton, this, new IntroNavigationAction(this, 1));
            MainPagerContentBinding mainPagerContentBinding10 = this.binding;
            if (mainPagerContentBinding10 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            FloatingActionButton floatingActionButton2 = mainPagerContentBinding10.ivNext;
            Intrinsics.checkNotNullExpressionValue(floatingActionButton2, "ivNext");
            l5_2.u(floatingActionButton2, this, new IntroNavigationAction(this, 2));
            MainPagerContentBinding mainPagerContentBinding11 = this.binding;
            if (mainPagerContentBinding11 == null) {
                Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                throw null;
            }
            ShapeableImageView shapeableImageView2 = mainPagerContentBinding11.ivBack;
            Intrinsics.checkNotNullExpressionValue(shapeableImageView2, "ivBack");
            l5_2.u(shapeableImageView2, this, new IntroNavigationAction(this, 3));
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("dots");
        throw null;
    }
}
