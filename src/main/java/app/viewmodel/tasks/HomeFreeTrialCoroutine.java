/*
 * Decides which free-trial reminder, if any, the home screen should show. When a trial start date
 * is stored and no purchase is recorded, it counts whole calendar days from that date to today and
 * posts a Triple to trialReminder. The first flag is posted on day 0, the second on day 5, and the
 * third on any day from 7 on, each only while its matching preference flag is unset. Other days
 * post nothing. A failed date parse leaves the coroutine as an unchecked throw.
 */
package app.viewmodel.tasks;

import androidx.lifecycle.k0_2;

import kotlin.coroutines.Continuation;
import app.utils.DateFormats;
import app.utils.PreferenceManager;
import kotlin.ResultKt;
import com.ralvalin.quick_scan.mvvm.viewModel.HomeViewModel;
import kotlin.Triple;
import kotlin.Unit;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import diagnostics.LogHelper;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.Calendar;
import java.util.Date;

public final class HomeFreeTrialCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {

  public final HomeViewModel viewModel;

  public HomeFreeTrialCoroutine(HomeViewModel viewModel, Continuation completion) {
    super(2, completion);
    this.viewModel = viewModel;
  }

  @Override
  public final Continuation create(Object object, Continuation completion) {
    return new HomeFreeTrialCoroutine(this.viewModel, completion);
  }

  @Override
  public final Object invoke(Object object, Object object2) {
    HomeFreeTrialCoroutine coroutine = (HomeFreeTrialCoroutine) create((CoroutineScope) object, (Continuation) object2);
    Unit unit = Unit.INSTANCE;
    coroutine.invokeSuspend(unit);
    return unit;
  }

  @Override
  public final Object invokeSuspend(Object object) {
    try {
      ResultKt.throwOnFailure(object);
      HomeViewModel viewModel = this.viewModel;
      PreferenceManager preferences = viewModel.preferences;
      // An empty stored date means no trial was started; that case, like a purchase, goes to the
      // "Already Purchased" log.
      if (preferences.getTrialStartDate().length() > 0 && !preferences.isPurchased()) {
        Date startDate = DateFormats.DATE_FORMAT.parse(preferences.getTrialStartDate());
        if (startDate != null) {
          Calendar start = Calendar.getInstance();
          start.setTime(startDate);
          // Both calendars are cut to midnight so that the difference counts date changes, not
          // elapsed hours. For example, a start at 23:00 yesterday checked at 01:00 today gives 1
          // day.
          start.set(Calendar.HOUR_OF_DAY, 0);
          start.set(Calendar.MINUTE, 0);
          start.set(Calendar.SECOND, 0);
          start.set(Calendar.MILLISECOND, 0);
          Calendar today = Calendar.getInstance();
          today.set(Calendar.HOUR_OF_DAY, 0);
          today.set(Calendar.MINUTE, 0);
          today.set(Calendar.SECOND, 0);
          today.set(Calendar.MILLISECOND, 0);
          // Whole days between the trial start and today
          int days = (int) ((today.getTimeInMillis() - start.getTimeInMillis()) / 86400000);
          LogHelper.log("HomeViewModel",
              "checkFreeTrialDays() : Start Date: " + preferences.getTrialStartDate() + " && Difference from today: " + days);
          k0_2 trialReminder = viewModel.trialReminder;
          // The TRIAL_DAY flags are only read here, so a reminder is posted again on every run
          // while its flag stays false. Days 1 to 4 and day 6 post nothing, while day 9 still
          // posts the third flag.
          if (days == 0) {
            if (!preferences.prefs.getBoolean("TRIAL_DAY_1", false)) {
              trialReminder.k(new Triple(Boolean.TRUE, Boolean.FALSE, Boolean.FALSE));
            }
          } else if (days == 5) {
            if (!preferences.prefs.getBoolean("TRIAL_DAY_6", false)) {
              trialReminder.k(new Triple(Boolean.FALSE, Boolean.TRUE, Boolean.FALSE));
            }
          } else if (days >= 7 && !preferences.prefs.getBoolean("TRIAL_DAY_8", false)) {
            trialReminder.k(new Triple(Boolean.FALSE, Boolean.FALSE, Boolean.TRUE));
          }
        }
      } else {
        LogHelper.log("HomeViewModel", "checkFreeTrialDays() : Already Purchased");
      }
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      // Every failure in the body, including the result check, passes through rethrow unchanged.
      throw rethrow(thrown);
    }
  }

  // Rethrows checked exceptions such as a parse failure without declaring them
  @SuppressWarnings("unchecked")
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }
}
