/*
 * Row of checkboxes that shows how many digits of a code have been entered. code holds the digits,
 * and box i is checked once digit i is entered. appendDigit checks the next box, and
 * onCodeComplete fires when the last one is checked. deleteLastDigit unchecks the last checked
 * box, and clearCode unchecks all of them. setCodeLength rebuilds the row. Every method catches
 * and prints its own exceptions rather than throwing. Call setListener before setCodeLength,
 * because only that order delivers the rebuild's onCodeChanged. During construction the listener
 * is still null.
 */
package com.ralvalin.quick_scan.mvvm.model.helper;

import ui.insets.PFCodeListener;

import android.content.Context;
import android.util.AttributeSet;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.LinearLayout;

import com.ralvalin.quick_scan.R;

import java.util.ArrayList;

public class PFCodeView extends LinearLayout {


    /**
     * After each rebuild this list holds exactly codeLength boxes, in the same order as the row.
     */
    public final ArrayList<CheckBox> checkBoxes = new ArrayList();
    /**
     * code.length() stays between 0 and codeLength and equals the number of checked boxes.
     */
    public String code = "";
    public int codeLength = 4;
    public PFCodeListener listener;

    public int getInputCodeLength() {
        return this.code.length();
    }

    public String getCode() {
        return code;
    }

    public void setListener(PFCodeListener listener) {
        this.listener = listener;
    }

    /**
     * Any digits already entered are discarded, because the rebuild resets code to "".
     */
    public void setCodeLength(int len) {
        this.codeLength = len;
        this.rebuildCheckBoxes();
    }


    public PFCodeView(Context context, AttributeSet attrs) {
        super(context, attrs);
        try {
            // The layout is inflated into this view. rebuildCheckBoxes then calls removeAllViews,
            // so the row ends up holding only the checkboxes it adds.
            View.inflate(this.getContext(), R.layout.view_code_pf_lockscreen, this);
            this.rebuildCheckBoxes();
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void rebuildCheckBoxes() {
        ArrayList<CheckBox> boxes = this.checkBoxes;
        try {
            int i;
            // Views, list and code are reset together so the box count and the code cannot drift
            // apart.
            this.removeAllViews();
            boxes.clear();
            this.code = "";
            for (i = 0; i < this.codeLength; i++) {
                // Inflated with no parent, so the layout params are set by hand below.
                // "layout_inflater" is the Context.LAYOUT_INFLATER_SERVICE key.
                CheckBox checkBox = (CheckBox) ((LayoutInflater) this.getContext().getSystemService("layout_inflater")).inflate(R.layout.view_pf_code_checkbox, (ViewGroup) null);
                // -2 is WRAP_CONTENT for both width and height.
                LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(-2, -2);
                int dim = this.getResources().getDimensionPixelSize(R.dimen.code_fp_margin);
                params.setMargins(dim, dim, dim, dim);
                checkBox.setLayoutParams((ViewGroup.LayoutParams) params);
                checkBox.setChecked(false);
                this.addView((View) checkBox);
                boxes.add(checkBox);
            }

            PFCodeListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onCodeChanged();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }

    }

    public final void clearCode() {
        try {
            // The listener is notified before code is reset, so a getCode() call inside the
            // callback still sees the old digits.
            PFCodeListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onCodeChanged();
            }

            this.code = "";
            for (CheckBox checkBox : this.checkBoxes) {
                checkBox.setChecked(false);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Example: code "123" becomes "12", and box 2 (the last checked one) is toggled back to
     * unchecked, so the method returns 2. On an empty code nothing changes, but onCodeChanged
     * still fires and the method returns 0.
     */
    public final int deleteLastDigit() {
        try {
            PFCodeListener currentListener = this.listener;
            if (currentListener != null) {
                currentListener.onCodeChanged();
            }
            if (this.code.length() != 0) {
                String shortened = this.code;
                shortened = shortened.substring(0, this.code.length() - 1);
                this.code = shortened;
                ((CheckBox) this.checkBoxes.get(this.code.length())).toggle();
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }

        return this.code.length();
    }

    /**
     * Example with codeLength 4 and code "123": box 3 is toggled on, code becomes "1234",
     * onCodeComplete("1234") fires, and the method returns 4. Once code is full, further digits
     * are ignored. Appending never fires onCodeChanged.
     */
    public final int appendDigit(String digit) {
        try {
            if (this.code.length() != this.codeLength) {
                ((CheckBox) this.checkBoxes.get(this.code.length())).toggle();
                this.code = this.code + digit;
                if (this.code.length() == this.codeLength) {
                    PFCodeListener currentListener = this.listener;
                    if (currentListener != null) {
                        String completeCode = this.code;
                        currentListener.onCodeComplete(completeCode);
                    }
                }
            }

        } catch (Exception e) {
            e.printStackTrace();
        } catch (Throwable ignored) {
        }

        return this.code.length();
    }
}
