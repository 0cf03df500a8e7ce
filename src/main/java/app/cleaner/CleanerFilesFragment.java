/*
 * Shows one category of media files, chosen by a type and a folder passed as arguments, in a grid
 * or a list, and lets the user sort, select and delete them. onCreate turns the argument strings
 * into mediaType and direction. onActivityCreated needs mediaType to be set already: it gets the
 * view model through the Kodein-provided factory, attaches a FileListAdapter, wires the chips and
 * delete button to CleanerFilterClickListener and SelectAllCheckListener, and then launches
 * CleanerFilesBindUiSuspend. The listeners and the adapter callback all work on this fragment's
 * public state: items, the selection list with its byte total, and the three sort flags.
 */
package app.cleaner;

import android.content.Context;
import android.os.Bundle;
import android.text.format.Formatter;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.lifecycle.ViewModel;
import androidx.lifecycle.ViewModelProvider;
import androidx.lifecycle.ViewModelStore;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.shimmer.ShimmerFrameLayout;
import com.google.android.material.button.MaterialButton;
import com.google.android.material.chip.Chip;
import com.talredor.iquitos.whatswebscan.R;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

import cleaner.FileListAdapter;
import ads.BaseFragment;
import labels.FileTypeLabels;
import app.media.MediaFile;
import app.media.MediaType;
import app.media.MessageFolder;
import viewmodels.CleanerViewModel;
import viewmodels.CleanerViewModelFactory;

import androidx.core.content.ContextCompat;

import kotlin.LazyKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.PropertyReference1Impl;
import kotlin.reflect.KProperty;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

import org.kodein.di.TypeReference;
import org.kodein.di.TypesKt;
import org.kodein.di.KodeinAware;
import org.kodein.di.KodeinAwareKt;
import org.kodein.di.KodeinProperty;
import org.kodein.di.android.ClosestKt;

import kotlin.jvm.internal.DefaultConstructorMarker;

/**
 * Acts as a Kodein-aware host, so the factory delegate below is resolved from the activity's
 * closest Kodein, and also as the adapter's selection listener.
 */
public final class CleanerFilesFragment extends BaseFragment implements KodeinAware, FileListAdapter.OnDetailsSelectedListener {

    /**
     * Index 0 is the kodein property and index 1 the viewModelFactory property. The constructor
     * reads index 1, so the order must stay as built here.
     */
    public static final KProperty<Object>[] propertyDelegates;
    public final kotlin.Lazy kodeinDelegate;
    /**
     * Kodein delegate that yields the CleanerViewModelFactory when onActivityCreated first reads
     * it.
     */
    public final kotlin.Lazy viewModelDelegate;
    /**
     * Views looked up by resource id in the current view hierarchy; entries live only until
     * onDestroyView.
     */
    public Map<Integer, View> viewCache = new LinkedHashMap<>();

    public CleanerViewModel viewModel;
    public FileListAdapter adapter;
    public MediaType mediaType;
    public MessageFolder direction;

    /**
     * Files as currently shown. The sort handlers replace this list with a new sorted copy instead
     * of reordering it in place, and DeleteItemsAction removes deleted entries from it.
     */
    public List<MediaFile> items;
    /**
     * Files the user has marked, kept in step with each MediaFile's selected flag by
     * onDetailsSelected and SelectAllCheckListener.
     */
    public List<MediaFile> selectedItems;
    /**
     * Sum of length() over selectedItems, in bytes, shown on the delete button; set back to 0
     * whenever the selection is cleared.
     */
    public long selectedSize;
    /**
     * Sort toggles read by CleanerFilterClickListener. Name and size start true and date starts
     * false; each click flips the clicked flag and picks the order from its old value, and
     * clicking one key can reset the other two to true.
     */
    public boolean dateSorted;
    public boolean nameSorted;
    public boolean sizeSorted;

    public static final Factory Companion = new Factory(null);

    static {
        PropertyReference1Impl property = new PropertyReference1Impl(CleanerFilesFragment.class, "kodein", "getKodein()Lorg/kodein/di/Kodein;", 0);
        PropertyReference1Impl property2 = new PropertyReference1Impl(CleanerFilesFragment.class, "viewModelFactory", "getViewModelFactory()Lcom/talredor/iquitos/mainapp/ui/cleaner/viewmodels/CleanerViewModelFactory;", 0);
        propertyDelegates = new KProperty[]{property, property2};
    }

    public CleanerFilesFragment() {
        KProperty<Object>[] properties = CleanerFilesFragment.propertyDelegates;
        // The closest Kodein is looked up from the fragment's activity at first use.
        this.kodeinDelegate = LazyKt.lazy(() -> ClosestKt.closestKodein(requireActivity()).getValue());

        // The token's generic supertype carries CleanerViewModelFactory, so Kodein can match that
        // binding even though Java erases generics at runtime.
        TypeReference typeToken = new ViewModelTypeToken();
        KodeinProperty provider = KodeinAwareKt.Instance(this, TypesKt.TT(typeToken.getSuperType()), null);
        KProperty<Object> viewModelFactoryProperty = properties[1];
        // Binds the instance lookup to the viewModelFactory property; nothing is resolved until
        // the delegate's value is read.
        this.viewModelDelegate = provider.provideDelegate(this, viewModelFactoryProperty);

        this.items = new ArrayList<>();
        this.selectedItems = new ArrayList<>();
        this.nameSorted = true;
        this.sizeSorted = true;
    }

    public static final class Factory {
        public Factory(DefaultConstructorMarker marker) {
        }

        /**
         * The "param1" and "param2" keys must match the ones onCreate reads; names that onCreate
         * cannot find fall back to IMAGE and RECEIVED.
         */
        public final CleanerFilesFragment newInstance(String type, String direction) {
            CleanerFilesFragment cleanerFilesFragment = new CleanerFilesFragment();
            Bundle bundle = new Bundle();
            bundle.putString("param1", type);
            bundle.putString("param2", direction);
            cleanerFilesFragment.setArguments(bundle);
            return cleanerFilesFragment;
        }
    }

    /**
     * Returns the cached view, or looks it up in the current view and caches it. A miss is not
     * cached, so a later call tries again; before the view exists or after it is destroyed, this
     * returns null.
     */
    public View findCachedView(int id) {
        Map<Integer, View> map = this.viewCache;
        View view = map.get(id);
        if (view == null) {
            View currentView = getView();
            if (currentView != null) {
                view = currentView.findViewById(id);
                if (view != null) {
                    map.put(id, view);
                }
            }
        }
        return view;
    }

    @Override
    public org.kodein.di.KodeinContext<?> getKodeinContext() {
        return KodeinAwareKt.getAnyKodeinContext();
    }

    @Override
    public org.kodein.di.Kodein getKodein() {
        return (org.kodein.di.Kodein) this.kodeinDelegate.getValue();
    }

    @Override
    public void onCreate(Bundle bundle) {
        super.onCreate(bundle);
        // With no arguments, mediaType and direction stay null, and onActivityCreated throws when
        // it reads mediaType.
        Bundle arguments = getArguments();
        if (arguments != null) {
            Map<String, MediaType> mediaTypeMap = FileTypeLabels.mediaTypesByName;
            String typeName = arguments.getString("param1");
            // A null argument is replaced by "" before the lookup, and any name the map lacks
            // falls back to IMAGE; the folder below gets the same treatment with RECEIVED.
            MediaType mediaType = mediaTypeMap.get(typeName != null ? typeName : "");
            this.mediaType = mediaType == null ? MediaType.IMAGE : mediaType;

            Map<String, MessageFolder> messageFolderMap = FileTypeLabels.messageFoldersByName;
            String folderName = arguments.getString("param2");
            MessageFolder messageFolder = messageFolderMap.get(folderName != null ? folderName : "");
            this.direction = messageFolder == null ? MessageFolder.RECEIVED : messageFolder;
        }
    }

    @Override
    public org.kodein.di.KodeinTrigger getKodeinTrigger() {
        return null;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle bundle) {
        return inflater.inflate(R.layout.fragment_cleaner_files, container, false);
    }

    @Override
    public void onActivityCreated(Bundle bundle) {
        super.onActivityCreated(bundle);

        // Reading the delegate here performs the Kodein lookup, which needs the fragment to be
        // attached to its activity.
        CleanerViewModelFactory viewModelFactory = (CleanerViewModelFactory) this.viewModelDelegate.getValue();

        ViewModelStore store = getViewModelStore();
        Class<CleanerViewModel> cls = CleanerViewModel.class;

        // The canonical name is part of the storage key below; local and anonymous classes have
        // none, hence the exception.
        String canonicalName = cls.getCanonicalName();
        if (canonicalName == null) {
            throw new IllegalArgumentException("Local and anonymous classes can not be ViewModels");
        }

        // Reuses the stored view model or creates and stores a new one under the default key
        String key = "androidx.lifecycle.ViewModelProvider.DefaultKey:" + canonicalName;
        ViewModel storedViewModel = new ViewModelProvider(store, viewModelFactory).get(key, cls);
        this.viewModel = (CleanerViewModel) storedViewModel;


        ((Chip) findCachedView(R.id.date)).setChecked(true);
        Context context = getContext();
        if (context == null) {
            context = getActivity();
        }
        MediaType currentType = this.mediaType;
        if (currentType == null) {
            Intrinsics.throwUninitializedPropertyAccessException("mediaType");
            throw null;
        }
        // The adapter gets the media type's code. It must exist before the listeners below are
        // clicked, because they read this.adapter.
        FileListAdapter fileListAdapter = new FileListAdapter(context, currentType.code);
        this.adapter = fileListAdapter;
        ((RecyclerView) findCachedView(R.id.rvCleaner)).setAdapter(fileListAdapter);

        // Media types at these ordinals (IMAGE, VIDEO, WALLPAPER, GIF) are shown in a grid, the
        // others in a list
        int ordinal = currentType.ordinal();
        if (ordinal != 0 && ordinal != 1 && ordinal != 4 && ordinal != 5) {
            ((RecyclerView) findCachedView(R.id.rvCleaner)).setLayoutManager(new LinearLayoutManager(getContext()));
        } else {
            ((RecyclerView) findCachedView(R.id.rvCleaner)).setLayoutManager(new GridLayoutManager(getContext(), 3));
        }

        ((Chip) findCachedView(R.id.date)).setOnClickListener(new CleanerFilterClickListener(this, 0));
        ((Chip) findCachedView(R.id.name)).setOnClickListener(new CleanerFilterClickListener(this, 1));
        ((Chip) findCachedView(R.id.size)).setOnClickListener(new CleanerFilterClickListener(this, 2));
        ((Chip) findCachedView(R.id.selectAll)).setOnCheckedChangeListener(new SelectAllCheckListener(this));

        ((MaterialButton) findCachedView(R.id.deleteBtn)).setOnClickListener(new CleanerFilterClickListener(this, 3));

        // Shows the shimmer placeholder that matches the layout chosen above, for the same
        // ordinals; the same container is started in both branches.
        if (ordinal == 0 || ordinal == 1 || ordinal == 4 || ordinal == 5) {
            ((LinearLayout) findCachedView(R.id.glShimmer)).setVisibility(View.VISIBLE);
            ((LinearLayout) findCachedView(R.id.llShimmer)).setVisibility(View.GONE);
            ((ShimmerFrameLayout) findCachedView(R.id.shimmer_view_container)).startShimmer();
        } else {
            ((LinearLayout) findCachedView(R.id.glShimmer)).setVisibility(View.GONE);
            ((LinearLayout) findCachedView(R.id.llShimmer)).setVisibility(View.VISIBLE);
            ((ShimmerFrameLayout) findCachedView(R.id.shimmer_view_container)).startShimmer();
        }

        FileListAdapter currentAdapter = this.adapter;
        if (currentAdapter == null) {
            Intrinsics.throwUninitializedPropertyAccessException("cleanerInnerDetailsAdapter");
            throw null;
        }
        // Registers this fragment so selection changes in the adapter reach onDetailsSelected.
        currentAdapter.listener = this;
        // Starts CleanerFilesBindUiSuspend in the fragment's coroutine scope, and only after the
        // adapter and listeners are in place.
        BuildersKt.launch(this, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new CleanerFilesBindUiSuspend(this, null));
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        // Drops views of the destroyed hierarchy so a recreated view is not served stale
        // references.
        this.viewCache.clear();
    }

    /**
     * Called by the adapter after a file's selected flag changes; the flag is read as the new
     * state. Selecting adds the file and its length, deselecting removes it and subtracts: files
     * of 1000 and 3000 bytes give selectedSize 4000, and deselecting the second leaves 1000.
     */
    @Override
    public void onDetailsSelected(MediaFile mediaFile) {
        if (mediaFile.selected) {
            this.selectedItems.add(mediaFile);
            this.selectedSize += mediaFile.length();
        } else {
            this.selectedItems.remove(mediaFile);
            this.selectedSize -= mediaFile.length();
        }

        // With any selection, the button shows the formatted total in white on the active tint;
        // otherwise it goes back to the blank text, the delete tint and gray text.
        if (this.selectedItems.size() > 0) {
            String formatShortFileSize = Formatter.formatShortFileSize(getContext(), this.selectedSize);
            ((MaterialButton) findCachedView(R.id.deleteBtn)).setText(getString(R.string.delete_btn_selected_text, formatShortFileSize));
            Context context = getContext();
            if (context != null) {
                ((MaterialButton) findCachedView(R.id.deleteBtn)).setTextColor(ContextCompat.getColor(context, R.color.white));
            }
            Context context2 = getContext();
            if (context2 != null) {
                ((MaterialButton) findCachedView(R.id.deleteBtn)).setBackgroundTintList(ContextCompat.getColorStateList(context2, R.color.cleaner_bg_btn_state_list));
            }
            return;
        }

        Context context3 = getContext();
        if (context3 != null) {
            ((MaterialButton) findCachedView(R.id.deleteBtn)).setBackgroundTintList(ContextCompat.getColorStateList(context3, R.color.cleaner_bg_btn_delete_state_list));
        }
        ((MaterialButton) findCachedView(R.id.deleteBtn)).setText(getString(R.string.delete_items_blank));
        Context context4 = getContext();
        if (context4 != null) {
            ((MaterialButton) findCachedView(R.id.deleteBtn)).setTextColor(ContextCompat.getColor(context4, android.R.color.darker_gray));
        }
    }
}
