package t4

import android.app.Activity
import androidx.lifecycle.viewModelScope
import app.viewmodel.tasks.ClearOriginalImage
import com.ralvalin.quick_scan.mvvm.view.ui.activities.ResultActivity
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch

/**
 * Back-press handling of the crop screen: leaving it drops the capture's original copy
 * (ClearOriginalImage, which keeps it for EDIT_PAGE) and then closes the screen through the view
 * model's cropDone. Any other activity runs onBack at once.
 */
class BackPressDispatcher(private val activity: Activity) {

    fun handle(onBack: () -> Unit) {
        if (activity.isFinishing) {
            return
        }
        val resultActivity = activity as? ResultActivity
        if (resultActivity == null) {
            onBack()
            return
        }
        val viewModel = resultActivity.viewModel
        viewModel.viewModelScope.launch(Dispatchers.Main) {
            ClearOriginalImage(viewModel)()
        }
    }
}
