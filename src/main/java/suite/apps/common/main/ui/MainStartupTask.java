/*
 * A coroutine body, called as a two-argument function with a scope and a continuation. It resolves
 * the activity's lazily held factory and stores on the activity the view model obtained through
 * ViewModelProvider.
 */
package suite.apps.common.main.ui;

import androidx.lifecycle.ViewModelProvider;

import com.talredor.iquitos.mainapp.ui.MainActivity;
import com.talredor.iquitos.mainapp.ui.warm.viewmodels.MonitoredAppNotificationViewModel;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function2;

import kotlinx.coroutines.CoroutineScope;

/** Gets the screen's view model from the factory that the container provides. */
public final class MainStartupTask implements Function2<CoroutineScope, Continuation<? super Unit>, Object> {
    private final MainActivity activity;

    public MainStartupTask(MainActivity activity, Continuation<?> completion) {
        this.activity = activity;
    }

    @Override
    public Object invoke(CoroutineScope scope, Continuation<? super Unit> completion) {
        ViewModelProvider.Factory factory = (ViewModelProvider.Factory) activity.viewModelFactory.getValue();
        // ViewModelProvider keeps the instance in the activity's store, so a second run gets the
        // same view model back, not a new one.
        activity.monitoredAppNotificationViewModel = new ViewModelProvider(activity, factory).get(MonitoredAppNotificationViewModel.class);
        // Returning Unit at once means the body finishes without suspending.
        return Unit.INSTANCE;
    }
}
