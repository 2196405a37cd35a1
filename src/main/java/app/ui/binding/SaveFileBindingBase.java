/*
 * Holds the save-file dialog's views as final fields: two buttons, the file name input, five radio
 * buttons for format and quality, and four text labels. The constructor stores each argument under
 * a layout-derived name and again under one or two alternate names, so every alias refers to the
 * same object as its primary field. For example, code reading the top quality choice through
 * radioHigh, rbQualityHigh or maxQualityRadio sees one button. The argument order is fixed by
 * SaveFileDialogBinding, which passes cancel first and save second.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

public abstract class SaveFileBindingBase extends y1.m_2 {

    public final MaterialButton cancelButton;
    public final MaterialButton saveButton;
    public final TextInputEditText fileNameInput;
    public final MaterialRadioButton jpgRadio;
    public final MaterialRadioButton maxQualityRadio;
    public final MaterialRadioButton mediumQualityRadio;
    public final MaterialRadioButton pdfRadio;
    public final MaterialRadioButton regularQualityRadio;
    public final MaterialTextView maxQualityLabel;
    public final MaterialTextView mediumQualityLabel;
    public final MaterialTextView regularQualityLabel;
    public final MaterialTextView titleLabel;
    public static final int defaultFlags = 0;
    /**
     * The same views under the names the home screen's share dialog and its listeners read; the
     * layout has no close icon, so ivClose is the cancel button.
     */
    public final View root;
    public final MaterialButton btnSave;
    public final MaterialButton ivClose;
    public final MaterialTextView tvHeading;
    public final MaterialRadioButton rbPdf;
    public final MaterialRadioButton rbImage;
    public final MaterialRadioButton rbQualityHigh;
    public final MaterialRadioButton rbQualityMedium;
    public final MaterialRadioButton rbQualityLow;
    public final MaterialRadioButton radioHigh;
    public final MaterialRadioButton radioMedium;
    public final MaterialRadioButton radioLow;
    public final MaterialTextView layoutQualityHigh;
    public final MaterialTextView layoutQualityMedium;
    public final MaterialTextView layoutQualityLow;
    public final MaterialTextView layoutHigh;
    public final MaterialTextView layoutMedium;
    public final MaterialTextView layoutLow;

    public SaveFileBindingBase(Object component, View view, MaterialButton materialButton,
            MaterialButton materialButton2, TextInputEditText textInputEditText,
            MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2,
            MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4,
            MaterialRadioButton materialRadioButton5, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4) {
        super(0, view, component);
        this.cancelButton = materialButton;
        this.saveButton = materialButton2;
        this.fileNameInput = textInputEditText;
        this.jpgRadio = materialRadioButton;
        this.maxQualityRadio = materialRadioButton2;
        this.mediumQualityRadio = materialRadioButton3;
        this.pdfRadio = materialRadioButton4;
        this.regularQualityRadio = materialRadioButton5;
        this.maxQualityLabel = materialTextView;
        this.mediumQualityLabel = materialTextView2;
        this.regularQualityLabel = materialTextView3;
        this.titleLabel = materialTextView4;
        // root is the same view given to the superclass.
        this.root = view;
        // btnSave is saveButton, and tvHeading below is titleLabel.
        this.btnSave = materialButton2;
        this.ivClose = materialButton;
        this.tvHeading = materialTextView4;
        // Format radios: rbPdf is pdfRadio and rbImage is jpgRadio.
        this.rbPdf = materialRadioButton4;
        this.rbImage = materialRadioButton;
        // Quality radios map max to High, medium to Medium and regular to Low, under both the
        // rbQuality and radio prefixes.
        this.rbQualityHigh = materialRadioButton2;
        this.rbQualityMedium = materialRadioButton3;
        this.rbQualityLow = materialRadioButton5;
        this.radioHigh = materialRadioButton2;
        this.radioMedium = materialRadioButton3;
        this.radioLow = materialRadioButton5;
        // The quality labels follow the same max, medium, regular to High, Medium, Low mapping
        // under both layout prefixes.
        this.layoutQualityHigh = materialTextView;
        this.layoutQualityMedium = materialTextView2;
        this.layoutQualityLow = materialTextView3;
        this.layoutHigh = materialTextView;
        this.layoutMedium = materialTextView2;
        this.layoutLow = materialTextView3;
    }
}
