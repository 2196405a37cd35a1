/*
 * While the activity is at least CREATED, collects the paging flow into HomeStateHandler;
 * collectLatest cancels handling of a superseded value.
 */
package app.listeners

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import com.ralvalin.quick_scan.mvvm.view.ui.activities.HomeActivity
import kotlinx.coroutines.flow.collectLatest

suspend fun HomeActivity.collectHomeCreated() {
    lifecycle.repeatOnLifecycle(Lifecycle.State.CREATED) {
        HomeActivity.DEFAULT_MODE
        viewModel.pagingFlow.collectLatest(
            HomeStateHandler(this@collectHomeCreated)
        )
    }
}
