package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.radiobutton.MaterialRadioButton;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textview.MaterialTextView;

/**
 * Holds the save-file dialog's views: name input, JPG and PDF radios, three quality radios with
 * their labels, title, and the two buttons.
 */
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
     * Views are taken by position. Most parameters share a type, so a subclass that passes them
     * out of order still compiles but wires the wrong view.
     */
    public SaveFileBindingBase(Object component, View view, MaterialButton materialButton,
            MaterialButton materialButton2, TextInputEditText textInputEditText,
            MaterialRadioButton materialRadioButton, MaterialRadioButton materialRadioButton2,
            MaterialRadioButton materialRadioButton3, MaterialRadioButton materialRadioButton4,
            MaterialRadioButton materialRadioButton5, MaterialTextView materialTextView,
            MaterialTextView materialTextView2, MaterialTextView materialTextView3,
            MaterialTextView materialTextView4) {
        // Passes 0 here, while CreateNewPdfBindingBase, whose subclass observes a field, passes 1.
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
    }
}
