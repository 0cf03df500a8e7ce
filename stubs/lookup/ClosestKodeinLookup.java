// Stand-in for kodein-di-framework-android-x (not served): the lambda of Fragment.closestKodein()
// that gives the context to search from, the fragment's activity.
package lookup;

import android.content.Context;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

public final class ClosestKodeinLookup implements Function0<Context> {
    public final Fragment fragment;

    public ClosestKodeinLookup(Fragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public Context invoke() {
        return fragment.requireActivity();
    }
}
