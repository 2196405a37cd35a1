/*
 * Launch entry that routes the user to the next screen. On API 31 and later it uses the system
 * splash path plus a pre-draw listener on the content view. Earlier versions set a fullscreen
 * theme, inflate the splash layout and launch SplashDelayTask. handleLaunchIntent chooses the
 * destination: a push payload with both title and body opens home directly, otherwise navigateNext
 * checks the stored passcode and then the intro flag. The class also manages its own component:
 * onCreate and onDestroy delegate to injectAndCreate and destroyComponent, which call the
 * superclass methods before doing their own work.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.BaseBundle;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import app.listeners.BaseActivity;
import app.listeners.SplashDelayTask;
import app.listeners.SplashPreDrawListener;

import g.l_2;

import j7.l5_2;

import java.util.WeakHashMap;

import n1.c_2;

import app.ui.binding.GuidelineBindingBase;

import q1.m0_2;
import q1.x0_2;

import dagger.hilt.android.internal.managers.SavedStateHandleHolder;

import td.b_2;

import te.k0_2;

import app.utils.PreferenceManager;
import app.utils.AppUtils;

import y1.e_2;
import y1.m_2;

import y9.q_2;

import ye.p_2;

import ze.d_2;

@SuppressLint("CustomSplashScreen")
public final class SplashActivity extends BaseActivity implements b_2 {
    /**
     * Monitor that guards the one-time creation of componentManagerComponent. The field is
     * volatile so that a thread which sees it non-null also sees it fully built.
     */
    public final Object lock = new Object();
    public volatile rd.b_2 componentManagerComponent;
    public boolean isInjected = false;
    public SavedStateHandleHolder activityComponentManager;
    public GuidelineBindingBase binding;
    public PreferenceManager preferenceManager;

    public SplashActivity() {
        p(new l_2(this, 13));
    }

    // Opens the home screen with the notification payload when launched from a push message.
    public static final void handleLaunchIntent(SplashActivity activity) {
        BaseBundle extras = activity.getIntent().getExtras();
        // Both title and body must be non-empty. For example, title "Hi" with body "" falls
        // through to navigateNext, as does an intent without IS_FROM_FCM.
        if (extras != null && extras.get("IS_FROM_FCM") != null) {
            BaseBundle extras1 = activity.getIntent().getExtras();
            String body = null;
            String title;
            if (extras1 != null) {
                title = extras1.getString("title");
            } else {
                title = null;
            }
            BaseBundle extras2 = activity.getIntent().getExtras();
            if (extras2 != null) {
                body = extras2.getString("body");
            }
            if (title != null && title.length() != 0 && body != null && body.length() != 0) {
                Intent intent = new Intent(activity, HomeActivity.class);
                intent.putExtra("IS_FROM_FCM", true);
                intent.putExtra("title", title);
                intent.putExtra("body", body);
                activity.startActivity(intent);
                activity.finish();
            } else {
                activity.navigateNext();
            }
        } else {
            activity.navigateNext();
        }
    }

    /**
     * The launch routing under the name the splash delay and pre-draw listener call it by.
     */
    public static final void handleFcmIntent(SplashActivity activity) {
        handleLaunchIntent(activity);
    }

    public final void handleFcmIntent() {
        handleLaunchIntent(this);
    }

    /**
     * Double-checked creation: a second null check inside the lock stops two threads from each
     * building a component.
     */
    public final rd.b_2 getComponentManager() {
        if (componentManagerComponent == null) {
            synchronized (lock) {
                if (componentManagerComponent == null) {
                    componentManagerComponent = new rd.b_2(this);
                }
            }
        }
        return componentManagerComponent;
    }

    /**
     * A non-empty "my_passcode" always leads to PasscodeActivity first, whatever the intro flag
     * says. Only without a passcode does "is_intro_done" choose between home and the walkthrough.
     * The splash finishes in every case.
     */
    public final void navigateNext() {
        PreferenceManager pm = preferenceManager;
        if (pm != null) {
            String string = pm.preferences.getString("my_passcode", "");
            Intrinsics.checkNotNull(string);

            if (string.length() > 0) {
                startActivity(new Intent(this, PasscodeActivity.class)
                        .putExtra("is_from", true));
            } else {
                PreferenceManager pm2 = preferenceManager;
                if (pm2 != null) {
                    if (pm2.preferences.getBoolean("is_intro_done", false)) {
                        startActivity(new Intent(this, HomeActivity.class));
                    } else {
                        startActivity(new Intent(this, IntroductionActivity.class));
                    }
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
                    throw null;
                }
            }

            finish();
        } else {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
    }

    /**
     * super.onCreate runs first. A holder is fetched only when the application implements b_2, and
     * extras are set only when the holder reports itself invalid.
     */
    public final void injectAndCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        if (getApplication() instanceof b_2) {
            activityComponentManager = getComponentManager().b();

            if (activityComponentManager.isInvalid()) {
                activityComponentManager.setExtras(i());
            }
        }
    }

    /**
     * Clears the holder after super.onDestroy, and only when injectAndCreate obtained one.
     */
    public final void destroyComponent() {
        super.onDestroy();

        if (activityComponentManager != null) {
            activityComponentManager.clear();
        }
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final Object c() {
        return this.getComponentManager().c();
    }

    @Override
    public final ViewModelProvider.Factory h() {
        return l5_2.I(this, super.h());
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        injectAndCreate(savedInstanceState);
        if (Build.VERSION.SDK_INT >= 31) {
            (Build.VERSION.SDK_INT >= 31 ? new n1.b_2(this) : new c_2(this)).a();
            View contentView = findViewById(android.R.id.content);
            Intrinsics.checkNotNullExpressionValue(contentView, "findViewById(...)");
            ViewTreeObserver contentViewViewTreeObserver = contentView.getViewTreeObserver();
            // On this path no layout is inflated and binding stays null. Routing is left to
            // SplashPreDrawListener on the content view.
            contentViewViewTreeObserver.addOnPreDrawListener(new SplashPreDrawListener(this, contentView));
            return;
        }
        setTheme(R.style.FullScreen_Splash);
        m_2 viewDataBinding = e_2.c(this, R.layout.activity_splash);
        Intrinsics.checkNotNullExpressionValue(viewDataBinding, "setContentView(...)");
        GuidelineBindingBase splashBinding = (GuidelineBindingBase) viewDataBinding;
        this.binding = splashBinding;
        d_2 dispatcher = k0_2.a;
        // The delay task runs in a coroutine scope created here, separate from the activity's
        // lifecycle.
        l5_2.f0(l5_2.b(p_2.a), null, 0, new SplashDelayTask(this, null), 3);
        com.bumptech.glide.d_2.K(getWindow(), false);
        GuidelineBindingBase guidelineBindingBase = this.binding;
        if (guidelineBindingBase != null) {
            View rootView = guidelineBindingBase.y;
            q_2 insetsListener = new q_2(20);
            WeakHashMap weakHashMap = x0_2.a;
            m0_2.u(rootView, insetsListener);
            Dialog dialog = AppUtils.dialog;
            AppUtils.applyWindowStyle(this);
            return;
        }
        Intrinsics.throwUninitializedPropertyAccessException("mBinding");
        throw null;
    }

    @Override
    public final void onDestroy() {
        destroyComponent();
    }
}
