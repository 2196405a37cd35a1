/*
 * Android InputFilter with two modes: mode 0 rejects text containing any of " * / : < > ? \ | ;,
 * and any other mode accepts digits only. Returning null keeps the typed text, while returning ""
 * drops the whole inserted span.
 */
package app.utils;

import android.text.InputFilter;
import android.text.Spanned;

import kotlin.jvm.internal.Intrinsics;

import java.util.regex.Pattern;

public final class InputRestrictionFilter implements InputFilter {
    public final int mode;

    public InputRestrictionFilter(int mode) {
        super();
        this.mode = mode;
    }

    @Override
    public final CharSequence filter(CharSequence source, int start, int end, Spanned dest, int dstart, int dend) {
        CharSequence charSequence2;
        switch (this.mode) {
            case 0:
                Intrinsics.checkNotNullParameter(source, "source");
                charSequence2 = null;
                for (int i = start; i < end; i++) {
                    try {
                        char c = source.charAt(i);
                        // The loop does not stop at a match, so one listed character anywhere, as
                        // in "a/b", makes the whole insertion "". An empty span returns null.
                        if (c == '\"' || c == '*' || c == '/' || c == ':' || c == '<' || c == '>' || c == '?' || c == '\\' || c == '|' || c == ';') {
                            charSequence2 = "";
                        }
                    } catch (Exception e) {
                        e.printStackTrace();
                    }
                }
                return charSequence2;
            default:
                Intrinsics.checkNotNullParameter(source, "source");
                for (int i = start; i < end; i++) {
                    // Each character is tested alone against the digit pattern, so "12a" returns
                    // "" at its third character.
                    if (!Pattern.compile("[1234567890]*").matcher(String.valueOf(source.charAt(i))).matches()) {
                        return "";
                    }
                }
                return null;
        }
    }
}
