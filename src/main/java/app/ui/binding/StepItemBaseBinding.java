/*
 * Abstract binding holding a step's number and description text views. The constructor stores each
 * view twice, under the txt names and under stepNumberText and stepDescriptionText, and both names
 * point to the same objects.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.textview.MaterialTextView;

import y1.m_2;

public abstract class StepItemBaseBinding extends m_2 {
    public final MaterialTextView txtStepNumber;

    public final MaterialTextView txtStepDescription;


    /**
     * Argument order is description first, then number, the reverse of the field order.
     */
    public StepItemBaseBinding(Object _bindingComponent, View _root, MaterialTextView txtStepDescription, MaterialTextView txtStepNumber) {
        super(0, _root, _bindingComponent);
        this.txtStepNumber = txtStepNumber;
        this.txtStepDescription = txtStepDescription;
        this.stepNumberText = txtStepNumber;
        this.stepDescriptionText = txtStepDescription;
    }

    /**
     * The same views under the names the cancel-steps adapter reads.
     */
    public final MaterialTextView stepNumberText;
    public final MaterialTextView stepDescriptionText;
}
