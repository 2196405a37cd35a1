// Minified name for androidx.databinding.DataBindingUtil: hands on to the real class.
package y1;

import android.app.Activity;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public final class e_2 {

    private e_2() {
    }

    /* DataBindingUtil.setContentView */
    public static <T extends ViewDataBinding> T c(Activity activity, int layoutId) {
        return DataBindingUtil.setContentView(activity, layoutId);
    }
}
