/*
 * Abstract binding base whose constructor takes a button, a card, two TextInputEditText fields
 * with their TextInputLayouts, two images and five text views. It passes the root view and binding
 * component to m_2 and declares no fields of its own.
 */
package app.ui.binding;

import android.view.View;

import com.google.android.material.button.MaterialButton;
import com.google.android.material.card.MaterialCardView;
import com.google.android.material.imageview.ShapeableImageView;
import com.google.android.material.textfield.TextInputEditText;
import com.google.android.material.textfield.TextInputLayout;
import com.google.android.material.textview.MaterialTextView;

import y1.m_2;

public abstract class SecurePinDialogBinding extends m_2 {
  public SecurePinDialogBinding(Object _bindingComponent, View _root
      , MaterialButton confirmButton, MaterialCardView dialogCard, TextInputEditText pinInput,
      TextInputEditText confirmPinInput, ShapeableImageView closeIcon, ShapeableImageView lockIcon,
      TextInputLayout pinInputLayout, TextInputLayout confirmPinInputLayout,
      MaterialTextView titleText, MaterialTextView messageText, MaterialTextView pinErrorText,
      MaterialTextView forgotText, MaterialTextView cancelText) {
    // The first argument is 0, as in the other single-layout bases here, while HomeFragmentBinding
    // passes 1.
    super(0, _root, _bindingComponent);
  }
}
