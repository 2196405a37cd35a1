package signature;

import com.github.gcacace.signaturepad.views.SignaturePad;

/**
 * Signature pad listener of the add-signature screen. The pad keeps the drawing itself, which
 * the screen reads when it is saved, so no event needs an answer here.
 */
public final class SignedListener implements SignaturePad.OnSignedListener {

    @Override
    public void onStartSigning() {
    }

    @Override
    public void onSigned() {
    }

    @Override
    public void onClear() {
    }
}
