/*
 * Zero-argument actions for the introduction screen. invoke always runs handleAction and returns
 * Unit, and mode chooses the step. Modes 0 and 1 check the is_intro_done preference: once it is
 * set, mode 0 finishes and goes back and mode 1 opens HomeActivity; before that, both call
 * openNextScreen. Mode 2 advances the pager by one page, and any other mode just goes back.
 */
package app.listeners;

import android.content.Intent;

import androidx.viewpager.widget.ViewPager;

import app.ui.binding.MainPagerContentBinding;
import kotlin.jvm.internal.Intrinsics;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.IntroductionActivity;
import kotlin.jvm.functions.Function0;
import reflection.FunctionBase;
import kotlin.Unit;

/**
 * Merged navigation actions for introduction slides.
 */
public final class IntroNavigationAction extends FunctionBase implements Function0 {

    /**
     * Fixed at construction, so the same step runs every time invoke is called.
     */
    public final int mode;
    public final IntroductionActivity activity;

    public IntroNavigationAction(IntroductionActivity activity, int mode) {
        super(0);
        this.mode = mode;
        this.activity = activity;
    }

    @Override
    public Object invoke() {
        Unit unit = Unit.INSTANCE;

        switch (mode) {
            case 0: {
                handleAction();
                return unit;
            }
            case 1: {
                handleAction();
                return unit;
            }
            case 2: {
                handleAction();
                return unit;
            }
            default: {
                handleAction();
                return unit;
            }
        }
    }

    public void handleAction() {
        switch (mode) {
            case 0: {
                // is_intro_done defaults to false, so until it is written, modes 0 and 1 go to
                // openNextScreen.
                if (activity.getPreferenceManager().preferences.getBoolean("is_intro_done", false)) {
                    activity.finish();
                    activity.onBackPressed();
                    return;
                }
                IntroductionActivity.openNextScreen(activity);
                break;
            }
            case 1: {
                if (activity.getPreferenceManager().preferences.getBoolean("is_intro_done", false)) {
                    activity.startActivity(new Intent(activity, HomeActivity.class));
                    return;
                }
                IntroductionActivity.openNextScreen(activity);
                break;
            }
            case 2: {
                MainPagerContentBinding binding = activity.binding;
                // An unset binding throws UninitializedPropertyAccessException here, and nothing
                // in this class catches it.
                if (binding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("mBinding");
                    throw null;
                }
                ViewPager viewPager = binding.viewPager;
                // Moves one page forward from the current one, for example from 1 to 2.
                viewPager.setCurrentItem(viewPager.getCurrentItem() + 1);
                break;
            }
            default: {
                activity.onBackPressed();
                break;
            }
        }
    }
}
