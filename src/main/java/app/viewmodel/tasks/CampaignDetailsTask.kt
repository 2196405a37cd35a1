package app.viewmodel.tasks

import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel
import app.utils.ErrorResult
import app.utils.SuccessResult
import com.google.gson.Gson
import logging.CompositeLogger
import diagnostics.log2
import ui.insets.LoadingEvent

/**
 * Task responsible for fetching the campaign details updating the active-campaign
 * preference and notifying the UI of the result via the paging source.
 */
class CampaignDetailsTask(private val viewModel: HomeViewModel) {

    suspend fun run() {
        // Offline runs return early, leaving the stored campaign flag and the loading state
        // unchanged.
        if (!viewModel.networkHelper.isConnected()) return

        when (val result = viewModel.campaignRepository.fetchCampaign()) {
            is SuccessResult -> {
                // The served campaign is kept for the purchase screen and marked active.
                viewModel.preferenceManager.prefs.edit().putString("CAMPAIGN_MODEL", Gson().toJson(result.value)).apply()
                viewModel.preferenceManager.putBoolean("IS_CAMPAIGN_ACTIVE", true)

                viewModel.pagingSource.emit(LoadingEvent(false))
            }

            is ErrorResult -> {
                // Any fetch error marks the campaign inactive before the loading indicator is
                // cleared.
                viewModel.preferenceManager.putBoolean("IS_CAMPAIGN_ACTIVE", false)

                viewModel.pagingSource.emit(LoadingEvent(false))

                CompositeLogger.logger.log2("HomeViewModel", "getCampaignDetails(): ERROR: ${result.message}")
            }

            else -> {}
        }
    }
}

/** The remote (campaign) repository, which HomeViewModel holds in its merged one-field holder. */
private val HomeViewModel.campaignRepository: repository.RemoteRepository
    get() = eventLogger.p as repository.RemoteRepository

/**
 * Fetches this app's campaign (the query is the application id): SuccessResult with the response
 * body, or ErrorResult for any failure (RemoteSource.safeApiCall).
 */
private suspend fun repository.RemoteRepository.fetchCampaign(): Any = remoteSource.safeApiCall {
    remote.RemoteFetchContinuation(remoteSource, "com.ralvalin.quick_scan").invokeSuspend()
}

/** Stores one flag in the app's preferences. */
private fun app.utils.PreferenceManager.putBoolean(key: String, value: Boolean) = setPreference(key, value)
