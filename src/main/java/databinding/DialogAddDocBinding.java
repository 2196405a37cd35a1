package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.ralvalin.quick_scan.R;

/**
 * View binding of dialog_add_doc, the two-option sheet (camera, gallery) the stamp dialog uses.
 * The layout has no PDF or scanner row: llPdf and llScanner stand for them as views outside the
 * sheet, so hiding them leaves the sheet as it is.
 */
public final class DialogAddDocBinding {
    public final View root;
    public final View llDialogRoot;
    public final View llCamera;
    public final View llGallery;
    public final View llPdf;
    public final View llScanner;
    public final TextView tvCamera;
    public final TextView tvGallery;

    private DialogAddDocBinding(View root) {
        this.root = root;
        this.llDialogRoot = root;
        this.llCamera = root.findViewById(R.id.clCamera);
        this.llGallery = root.findViewById(R.id.clGallery);
        this.tvCamera = root.findViewById(R.id.tv_camera);
        this.tvGallery = root.findViewById(R.id.tv_gallery);
        this.llPdf = new View(root.getContext());
        this.llScanner = new View(root.getContext());
    }

    public View getRoot() {
        return root;
    }

    public static DialogAddDocBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    public static DialogAddDocBinding inflate(LayoutInflater inflater, ViewGroup parent, boolean attachToParent) {
        return new DialogAddDocBinding(inflater.inflate(R.layout.dialog_add_doc, parent, attachToParent));
    }
}
