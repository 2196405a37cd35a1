package yc;

import android.content.Context;
import android.hardware.biometrics.BiometricManager;
import android.hardware.biometrics.BiometricPrompt;
import android.os.Build;
import android.os.Bundle;
import android.os.CancellationSignal;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.GridLayout;
import android.widget.ImageButton;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.fragment.app.Fragment;

import com.ralvalin.quick_scan.R;
import com.ralvalin.quick_scan.mvvm.model.helper.PFCodeView;
import com.ralvalin.quick_scan.mvvm.view.ui.activities.PasscodeActivity;

import app.listeners.PasscodeBackHandler;
import app.utils.PreferenceManager;
import f4.a_2;
import ui.insets.PFCodeListener;

/**
 * The PIN lock screen PasscodeActivity shows: the code boxes, a digit keypad with delete and, when
 * checking, a fingerprint button. Mode 0 (C1.y) asks for a new PIN twice and stores it; mode 1
 * checks the entry against the stored PIN B1 and, when the screen was opened to remove the PIN,
 * clears it.
 */
public final class b_2 extends Fragment implements PFCodeListener {
    /* left button listener; the button shows only when C1.n has a text */
    public View.OnClickListener G1;
    /* the stored PIN mode 1 checks against */
    public String B1 = "";
    /* told when the stored PIN or a fingerprint was accepted */
    public PasscodeBackHandler x1;
    /* told when a new PIN was stored */
    public PasscodeBackHandler w1;
    public a_2 C1 = new a_2();
    /* first entry of a new PIN, waiting to be entered again */
    public String firstCode = "";
    public TextView titleView;
    public PFCodeView codeView;
    public ImageButton fingerprintButton;
    public Button leftButton;

    /**
     * Takes the settings; before the view exists they are applied in onCreateView.
     */
    public final void a0(a_2 config) {
        C1 = config;
        if (codeView != null) {
            applyConfiguration();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        Context context = requireContext();
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setGravity(Gravity.CENTER);
        titleView = new TextView(context);
        titleView.setGravity(Gravity.CENTER);
        titleView.setTextSize(20);
        root.addView(titleView);
        codeView = new PFCodeView(context, null);
        codeView.setListener(this);
        root.addView(codeView);
        GridLayout keypad = new GridLayout(context);
        keypad.setColumnCount(3);
        for (int digit = 1; digit <= 9; digit++) {
            keypad.addView(digitButton(context, digit));
        }
        fingerprintButton = new ImageButton(context);
        fingerprintButton.setImageResource(R.drawable.icon_fingerprint);
        fingerprintButton.setOnClickListener(view -> showFingerprintPrompt());
        keypad.addView(fingerprintButton);
        keypad.addView(digitButton(context, 0));
        ImageButton deleteButton = new ImageButton(context);
        deleteButton.setImageResource(R.drawable.icon_delete);
        deleteButton.setOnClickListener(view -> codeView.deleteLastDigit());
        keypad.addView(deleteButton);
        root.addView(keypad);
        leftButton = new Button(context);
        leftButton.setOnClickListener(view -> {
            if (G1 != null) {
                G1.onClick(view);
            }
        });
        root.addView(leftButton);
        applyConfiguration();
        return root;
    }

    public final Button digitButton(Context context, int digit) {
        Button button = new Button(context);
        String text = String.valueOf(digit);
        button.setText(text);
        button.setOnClickListener(view -> codeView.appendDigit(text));
        return button;
    }

    public final void applyConfiguration() {
        titleView.setText(C1.x);
        codeView.setCodeLength(C1.A);
        leftButton.setText(C1.n);
        leftButton.setVisibility(C1.n.isEmpty() ? View.GONE : View.VISIBLE);
        boolean fingerprint = C1.q && C1.y == 1 && canCheckFingerprint();
        fingerprintButton.setVisibility(fingerprint ? View.VISIBLE : View.INVISIBLE);
    }

    public final boolean canCheckFingerprint() {
        if (Build.VERSION.SDK_INT < 29) {
            return false;
        }
        BiometricManager manager = requireContext().getSystemService(BiometricManager.class);
        return manager != null && manager.canAuthenticate() == BiometricManager.BIOMETRIC_SUCCESS;
    }

    /**
     * A recognised fingerprint counts as the right PIN.
     */
    public final void showFingerprintPrompt() {
        if (Build.VERSION.SDK_INT < 29) {
            return;
        }
        Context context = requireContext();
        BiometricPrompt prompt = new BiometricPrompt.Builder(context)
                .setTitle(C1.x)
                .setNegativeButton(context.getString(R.string.label_cancel), context.getMainExecutor(), (dialog, which) -> { })
                .build();
        prompt.authenticate(new CancellationSignal(), context.getMainExecutor(), new BiometricPrompt.AuthenticationCallback() {
            @Override
            public void onAuthenticationSucceeded(BiometricPrompt.AuthenticationResult result) {
                onCodeAccepted();
            }
        });
    }

    @Override
    public void onCodeChanged() {
    }

    /**
     * Mode 1 compares with the stored PIN. Mode 0 keeps the first entry and asks for it again
     * (title C1.E); a matching second entry is stored, a different one starts over.
     */
    @Override
    public void onCodeComplete(String code) {
        PasscodeActivity activity = (PasscodeActivity) requireActivity();
        if (C1.y == 1) {
            if (code.equals(B1)) {
                onCodeAccepted();
            } else {
                wrongCode(activity.getString(R.string.enter_valid_pin));
            }
        } else if (firstCode.isEmpty()) {
            firstCode = code;
            titleView.setText(C1.E);
            codeView.clearCode();
        } else if (firstCode.equals(code)) {
            PreferenceManager preferenceManager = activity.getPreferenceManager();
            preferenceManager.setPasscode(code);
            preferenceManager.setPasscodeEnabled(true);
            if (w1 != null) {
                w1.onBack();
            }
        } else {
            firstCode = "";
            titleView.setText(C1.x);
            wrongCode(activity.getString(R.string.confirm_pin_not_match));
        }
    }

    /**
     * The stored PIN was entered (or a fingerprint matched): opened to remove the PIN, it is
     * cleared first.
     */
    public final void onCodeAccepted() {
        PasscodeActivity activity = (PasscodeActivity) requireActivity();
        if (activity.isForUnlock) {
            activity.getPreferenceManager().setPasscodeEnabled(false);
            activity.getPreferenceManager().setPasscode("");
        }
        if (x1 != null) {
            x1.onBack();
        }
    }

    public final void wrongCode(String message) {
        ((PasscodeActivity) requireActivity()).showErrorSnackbar(message);
        if (C1.B) {
            codeView.clearCode();
        }
        if (C1.D) {
            codeView.animate().translationX(16).withEndAction(() -> codeView.setTranslationX(0)).start();
        }
    }
}
