package app.bridge;

import android.view.View;

import com.ralvalin.quick_scan.pdfAnnotations.PhotoEditorView;

import signature.EditableSignatureView;

/**
 * Operation listener of a placed signature (kind 24): editing it makes it the screen's current
 * signature, the delete mark takes it off the page.
 */
public final class ResultCallback implements EditableSignatureView.OperationListener {
    public final PhotoEditorView editorView;
    public final int kind;
    public final EditableSignatureView signatureView;

    public ResultCallback(PhotoEditorView editorView, int kind, EditableSignatureView signatureView) {
        this.editorView = editorView;
        this.kind = kind;
        this.signatureView = signatureView;
    }

    @Override
    public void onEdit(EditableSignatureView view) {
        // Only the touched image keeps its frame.
        for (int i = 0; i < editorView.overlayLayout.getChildCount(); i++) {
            View child = editorView.overlayLayout.getChildAt(i);
            if (child instanceof EditableSignatureView && child != view) {
                ((EditableSignatureView) child).setInEdit(false);
            }
        }
        if (editorView.activity != null) {
            editorView.activity.setCurrentSignatureView(view);
        }
    }

    @Override
    public void onDeleteClick(EditableSignatureView view) {
        editorView.overlayLayout.removeView(view);
        if (editorView.activity != null && editorView.activity.getCurrentSignatureView() == view) {
            editorView.activity.setCurrentSignatureView(null);
        }
    }
}
