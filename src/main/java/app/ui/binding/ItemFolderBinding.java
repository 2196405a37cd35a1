/*
 * Abstract binding for a folder list item that holds only its name text view, set once by the
 * constructor.
 */
package app.ui.binding;

import android.view.View;

import androidx.annotation.NonNull;

import com.google.android.material.textview.MaterialTextView;

import databinding.HomeBinding;

public abstract class ItemFolderBinding extends HomeBinding {

    public ItemFolderBinding (Object _bindingComponent , @NonNull View _root, @NonNull MaterialTextView tvItem) {
        super(0  , _root, _bindingComponent);
        this.itemNameText = tvItem;
    }

    @NonNull public final   MaterialTextView itemNameText ;
}
