package ads;

import androidx.fragment.app.Fragment;

import com.google.firebase.analytics.FirebaseAnalytics;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.Job;
import kotlinx.coroutines.JobKt;

/** Fragment base: a coroutine scope on the main thread that ends with the fragment, and analytics. */
public abstract class BaseFragment extends Fragment implements CoroutineScope {
    private final Job job = JobKt.Job(null);

    @Override
    public CoroutineContext getCoroutineContext() {
        return job.plus(Dispatchers.getMain());
    }

    /** The analytics instance, or null while the fragment is not attached. */
    public FirebaseAnalytics getAnalytics() {
        return getContext() == null ? null : FirebaseAnalytics.getInstance(getContext());
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        job.cancel(null);
    }
}
