/*
 * Hosts the PIN lock-screen fragment in container_view. onCreate inflates the layout, reads the
 * "is_from" and "is_for_unlock" extras, applies window insets and styling, and finally calls
 * checkBiometricAvailability. showPinFragment builds a new fragment on each call, picks its title
 * from two flags, and sets it up for checking the stored passcode or choosing a new one before
 * replacing the container's content.
 */
package com.ralvalin.quick_scan.mvvm.view.ui.activities;

import android.app.Activity;
import android.app.Dialog;
import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.lifecycle.MutableLiveData;

import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.R;

import app.listeners.HiltActivityBase;
import app.listeners.PasscodeClickListener;
import app.listeners.PasscodeBackHandler;

import java.util.WeakHashMap;


import q1.m0_2;
import q1.x0_2;

import app.camera.c0_2;

import app.utils.PreferenceManager;
import app.utils.AppUtils;

import app.bridge.c_2;

import y9.q_2;

import yc.b_2;

public final class PasscodeActivity extends HiltActivityBase {
    /**
     * A static field, so it is shared by every instance and keeps its last value after this
     * activity ends. It is true only when showPinFragment was called with isChangeMode true and
     * isFromSettings false.
     */
    public static boolean isUnlockMode;
    public boolean isForUnlock;
    public c_2 binding;
    public PreferenceManager preferenceManager;
    public boolean isFromSplash;
    public b_2 fragment;
    /**
     * The two back handlers are created once in the constructor. passcodeHandler is given to every
     * fragment, while unlockHandler is given only in change mode.
     */
    public final PasscodeBackHandler unlockHandler;
    public final PasscodeBackHandler passcodeHandler;

    public PasscodeActivity() {
        super(8);
        passcodeHandler = new PasscodeBackHandler(this);
        unlockHandler = new PasscodeBackHandler(this);
    }

    public final b_2 getFragment() {
        b_2 _fragment = fragment;
        if (_fragment == null) {
            Intrinsics.throwUninitializedPropertyAccessException("fragment");
            throw null;
        }
        return _fragment;
    }

    public final PreferenceManager getPreferenceManager() {
        PreferenceManager _preferenceManager = preferenceManager;
        if (_preferenceManager == null) {
            Intrinsics.throwUninitializedPropertyAccessException("preferenceManager");
            throw null;
        }
        return _preferenceManager;
    }

    /**
     * Whether the device has a fingerprint reader goes into a live data. The observer below is tied
     * to this activity's lifecycle and shows the PIN fragment.
     */
    public final void checkBiometricAvailability() {
        MutableLiveData mutableLiveData = new MutableLiveData();
        mutableLiveData.setValue(Boolean.valueOf(getPackageManager().hasSystemFeature("android.hardware.fingerprint")));

        mutableLiveData.observe(
            this,
            new c0_2(1, this)
        );
    }

    /**
     * The title is chosen in priority order: isFromSettings gives the remove-PIN text, otherwise
     * isChangeMode gives the unlock text, and otherwise the choose-PIN text is used. For example,
     * (true, true) still shows the remove text, yet sets isUnlockMode to false.
     */
    public final void showPinFragment(boolean isChangeMode, boolean isFromSettings) {
        String title = isFromSettings ? getString(R.string.enter_pin_to_remove) :
            isChangeMode ? getString(R.string.unclock_with_pin) : getString(R.string.choose_pin_code);

        Intrinsics.checkNotNull(title);
        isUnlockMode = !isFromSettings && isChangeMode;

        getResources().getString(R.string.lock_screen_title_pf);
        String buttonText = getString(R.string.confirm_pin_code);
        fragment = new b_2();
        getFragment().G1 = new PasscodeClickListener(isChangeMode);

        // In change mode the fragment receives the stored "my_passcode" value, or "" if none is
        // saved, for comparison.
        if (isChangeMode) {
            getFragment().B1 = getPreferenceManager().preferences.getString("my_passcode", "");
            getFragment().x1 = unlockHandler;
        }

        b_2 lockScreen = getFragment();
        f4.a_2 lockScreenData = new f4.a_2();
        lockScreenData.n = "";
        lockScreenData.p = "";
        lockScreenData.q = true;
        lockScreenData.x = title;
        lockScreenData.y = isChangeMode ? 1 : 0;
        lockScreenData.A = 4;
        lockScreenData.B = true;
        lockScreenData.C = true;
        lockScreenData.D = true;
        lockScreenData.E = buttonText;

        // If applying the config throws, the error is only printed and the fragment is still given
        // its handler and committed.
        try {
            lockScreen.C1 = lockScreenData;
            lockScreen.a0(lockScreenData);
        } catch (Exception e) {
            e.printStackTrace();
        }

        getFragment().w1 = passcodeHandler;
        getSupportFragmentManager().beginTransaction().replace(R.id.container_view, getFragment()).commit();
    }

    @Override
    public final Activity getActivity() {
        return this;
    }

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        com.bumptech.glide.d_2.K(getWindow(), false);
        View rootView = getLayoutInflater().inflate(R.layout.activity_passcode, null, false);
        if (rootView == null) {
            throw new NullPointerException("rootView");
        }
        FrameLayout layout = (FrameLayout) rootView;
        binding = new c_2(layout, layout, 23);
        setContentView(layout);
        // Extras are read only when present, so an absent one leaves the field's false default.
        // SplashActivity always sends "is_from" as true.
        if (getIntent().hasExtra("is_from")) {
            isFromSplash = getIntent().getBooleanExtra("is_from", true);
        }
        if (getIntent().hasExtra("is_for_unlock")) {
            isForUnlock = getIntent().getBooleanExtra("is_for_unlock", false);
        }

        c_2 passcodeBinding = binding;
        if (passcodeBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mBinding");
            throw null;
        }
        FrameLayout rootLayout = (FrameLayout) passcodeBinding.q;
        q_2 insetsListener = new q_2(19);
        WeakHashMap weakHashMap = x0_2.a;
        m0_2.u(rootLayout, insetsListener);
        Dialog dialog = AppUtils.dialog;
        AppUtils.applyWindowStyle(this);
        AppUtils.applyWindowFlags(this);
        checkBiometricAvailability();
    }
}
