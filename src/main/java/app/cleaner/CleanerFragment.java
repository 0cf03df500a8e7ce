/*
 * Shows the cleaner screen: a storage usage arc with a text summary, a shimmer placeholder and a
 * list of media categories that opens a detail activity when an entry is tapped. Dependencies come
 * from Kodein, which lazily resolves the view model factory. onActivityCreated then builds the
 * view model, adapter and storage animation, and requests storage permissions as its last step.
 * The permission result either hides the grant button and starts a coroutine that binds the UI, or
 * shows the button, wired either to ask again or to open system settings. Views are found through
 * a per-fragment cache that is emptied when the view is destroyed.
 */
package app.cleaner;

import android.animation.ValueAnimator;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.github.lzyzsd.circleprogress.ArcProgress;
import com.google.android.material.button.MaterialButton;
import com.google.firebase.analytics.FirebaseAnalytics;
import com.talredor.iquitos.mainapp.ui.cleaner.activities.CleanerActivity;
import com.talredor.iquitos.whatswebscan.R;

import ads.BaseFragment;
import app.ui.animation.ProgressAnimationListener;
import cleaner.CleanerAdapter;
import labels.FileTypeLabels;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.DefaultConstructorMarker;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import helpers.AppHelpers;
import org.kodein.di.Kodein;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinContext;
import org.kodein.di.KodeinProperty;
import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.android.ClosestKt;
import app.media.MediaItem;
import permissions.PermissionHelper;
import permissions.dispatcher.PermissionUtils;
import kotlin.reflect.KProperty;
import storage.StorageSpace;
import org.kodein.di.KodeinTrigger;
import viewmodels.CleanerViewModel;
import viewmodels.CleanerViewModelFactory;

import java.util.Arrays;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public final class CleanerFragment extends BaseFragment implements KodeinAware, CleanerAdapter.OnItemClickListener {
    public static final KProperty<Object>[] delegatedProperties;
    public static final Companion Companion;
    public static final String TAG;
    public CleanerViewModel viewModel;
    public CleanerAdapter adapter;
    public LiveData<List<MediaItem>> itemsLiveData;
    /**
     * Keyed by view id, and holds only views that were found in the current root view.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap();
    public final Lazy kodein;
    public final Lazy viewModelFactory;

    static {
        // Entry 0 is the kodein property and entry 1 the factory property, which the constructor
        // reads by index.
        KProperty[] properties = new KProperty[2];
        properties[0] = new PropertyReference1Impl(CleanerFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        properties[1] = new PropertyReference1Impl(CleanerFragment.class, "viewModelFactory",
                "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/cleaner/viewmodels/CleanerViewModelFactory;", 0);
        delegatedProperties = properties;
        Companion = new Companion(null);
        TAG = CleanerFragment.class.getSimpleName();
    }

    public CleanerFragment() {
        KProperty<Object>[] properties = delegatedProperties;
        // The closest Kodein is looked up from the fragment's activity at first use.
        kodein = LazyKt.lazy(() -> ClosestKt.closestKodein(requireActivity()).getValue());
        TypeReference factoryToken = new CleanerViewModelToken();
        // The token's generic supertype tells Kodein which binding to look up, and it is resolved
        // through this fragment's Kodein.
        KodeinProperty factoryInstance = KodeinAwareKt.Instance(this, TypesKt.TT(factoryToken.getSuperType()), null);
        KProperty<Object> factoryProperty = properties[1];
        // Gives a lazy value, so the factory is not resolved until its first read in
        // onActivityCreated.
        viewModelFactory = factoryInstance.provideDelegate(this, factoryProperty);
    }

    /**
     * Sums the file count of every item; an empty list gives 0.
     */
    public static final long sumFileCounts(CleanerFragment fragment, List list) {
        // For example, items with 3, 0 and 5 files give 8.
        Iterator iterator = list.iterator();
        long total = 0L;
        while (iterator.hasNext()) {
            total += ((MediaItem) iterator.next()).fileCount;
        }
        return total;
    }

    @Override
    public void onItemClick(MediaItem cleanerItem) {
        FirebaseAnalytics analytics = getAnalytics();
        // When analytics is absent, no event is logged but navigation still happens.
        if (analytics != null) {
            AppHelpers.logEvent(analytics, "CleanerFrag_OnCleanerItemClick", null, null,
                    String.valueOf(FileTypeLabels.labels.get(cleanerItem.category)), 6);
        }
        Intent intent = new Intent(getContext(), CleanerActivity.class);
        // The activity receives the same category label that was logged, under the EXTRA_TYPE key.
        intent.putExtra("EXTRA_TYPE", FileTypeLabels.labels.get(cleanerItem.category));
        startActivity(intent);
    }

    @Override
    public Kodein getKodein() {
        // The first call runs the closest-Kodein lookup from the constructor's lazy block, which
        // needs an attached activity.
        return (Kodein) this.kodein.getValue();
    }

    public final void onPermissionGranted() {
        ((MaterialButton) getCachedView(R.id.btnGrantPermission)).setVisibility(View.GONE);
        // The coroutine adds no context of its own, so it runs with the context of this fragment's
        // scope and starts immediately.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanerBindUiSuspend(this, null));
    }

    @Override
    public KodeinContext<?> getKodeinContext() {
        // Bindings are looked up with Kodein's any-context, not with a context tied to this
        // fragment.
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // This is the first read of the lazy factory, so it resolves the factory from Kodein at
        // this point.
        CleanerViewModelFactory factory = (CleanerViewModelFactory) this.viewModelFactory.getValue();
        // Looks up or creates the view model in this fragment's store under the default provider key.
        ViewModelStore viewModelStore = getViewModelStore();
        String canonicalName = CleanerViewModel.class.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }
        Class<CleanerViewModel> modelClass = CleanerViewModel.class;
        // This is the same key form that ViewModelProvider.get(Class) builds, so the instance is
        // kept in this store across configuration changes.
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel model = new ViewModelProvider(viewModelStore, factory).get(key, modelClass);
        this.viewModel = (CleanerViewModel) model;
        Context it = getContext();
        // getContext can be null when the fragment is detached, and in that case the activity is
        // used.
        this.adapter = new CleanerAdapter(it == null ? getActivity() : it);
        ArcProgress arc_progress = (ArcProgress) getCachedView(R.id.arc_progress);
        TextView tvStorageInfo = (TextView) getCachedView(R.id.tvStorageInfo);
        tvStorageInfo.setText(getString(R.string.storage_info_text, StorageSpace.formatSize(StorageSpace.getUsedSpace()),
                StorageSpace.formatSize(StorageSpace.getTotalSpace())));
        // The float cast comes before the division to avoid integer division; 32 GB used of 64 GB
        // gives 0.5 × 100 = 50.
        int storageValue = (int) ((float) StorageSpace.getUsedSpace() / StorageSpace.getTotalSpace() * 100);
        // A failed animation is printed and reported, but it does not stop the list and permission
        // setup below.
        try {
            ValueAnimator animator = ValueAnimator.ofInt(0, storageValue);
            // The arc fills from 0 to the percentage over two seconds.
            animator.setDuration(2000L);
            animator.addUpdateListener(new ProgressAnimationListener(arc_progress, 1));
            animator.start();
        } catch (Exception e) {
            e.printStackTrace();
            AppHelpers.recordException(Unit.INSTANCE, null, 2);
        }
        RecyclerView recyclerView = (RecyclerView) getCachedView(R.id.rvCleaner);
        recyclerView.setAdapter(this.adapter);
        ((RecyclerView) getCachedView(R.id.rvCleaner)).setLayoutManager(new LinearLayoutManager(getContext()));
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).startShimmer();
        // Set after the adapter exists, so that taps on items reach onItemClick.
        this.adapter.listener = this;
        // Requested last, once the adapter and its listener are ready for the binding that runs
        // after the grant.
        PermissionHelper.requestPermissions(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_cleaner, container, false);
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Dropping the cached views stops lookups from returning views of a destroyed hierarchy
        // when the view is recreated.
        this.viewCache.clear();
    }

    @Override
    public void onPause() {
        // The shimmer is hidden and stopped whenever the fragment leaves the foreground, and
        // onResume shows it and starts it again.
        super.onPause();
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).setVisibility(View.GONE);
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).stopShimmer();
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Only request code 0 is handled here; other codes go only to the superclass.
        if (requestCode == 0) {
            if (PermissionUtils.verifyPermissions(Arrays.copyOf(grantResults, grantResults.length))) {
                onPermissionGranted();
            } else {
                // Checks each required permission in turn and stops at the first one for which
                // Android advises showing a rationale.
                String[] requiredPermissions = PermissionHelper.PERMISSIONS;
                String[] permissionsCopy = Arrays.copyOf(requiredPermissions, requiredPermissions.length);
                int length = permissionsCopy.length;
                int index = 0;
                boolean showRationale = false;
                while (true) {
                    if (index >= length) {
                        break;
                    } else if (shouldShowRequestPermissionRationale(permissionsCopy[index])) {
                        showRationale = true;
                        break;
                    } else {
                        index++;
                    }
                }
                // No rationale for any permission usually means the user chose not to be asked
                // again, so the button opens system settings (action 0); otherwise it asks again
                // in-app (action 1).
                if (!showRationale) {
                    ((MaterialButton) getCachedView(R.id.btnGrantPermission)).setVisibility(View.VISIBLE);
                    ((MaterialButton) getCachedView(R.id.btnGrantPermission)).setOnClickListener(new GrantPermissionClickListener(this, 0));
                } else {
                    ((MaterialButton) getCachedView(R.id.btnGrantPermission)).setVisibility(View.VISIBLE);
                    ((MaterialButton) getCachedView(R.id.btnGrantPermission)).setOnClickListener(new GrantPermissionClickListener(this, 1));
                }
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        Activity activity = getActivity();
        if (activity != null) {
            // The host activity's title is set again on every resume.
            activity.setTitle(getString(R.string.cleaner));
        }
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).setVisibility(View.VISIBLE);
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).startShimmer();
    }

    @Override
    public void onStop() {
        super.onStop();
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).setVisibility(View.GONE);
        ((ShimmerFrameLayout) getCachedView(R.id.shimmer_view_container)).stopShimmer();
    }

    // Finds a view in the fragment's root view once and keeps it for later lookups.
    public View getCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        // If there is no root view or no matching view, the result is null and is not cached, so a
        // later call looks again.
        if (view == null) {
            View rootView = getView();
            if (rootView != null) {
                view = rootView.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                    return view;
                }
            }
            view = null;
        }
        return view;
    }

    @Override
    public KodeinTrigger getKodeinTrigger() {
        // Without a trigger, Kodein resolves retrievals on first access instead of in a batch.
        return null;
    }

    /**
     * Empty companion holder with no members of its own.
     */
    public static final class Companion {
        public Companion(DefaultConstructorMarker marker) {
        }
    }
}
