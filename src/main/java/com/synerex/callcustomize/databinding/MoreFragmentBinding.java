/*
 * Binds a frame holding a list, a progress bar and an empty-state text to a "more" view model. The
 * view model's isLoading and isEmpty flags drive the visibility of the progress bar and the text,
 * and its items list is handed to a recycler view helper. Each of the three observables has its
 * own listener slot and dirty bit, plus one bit for a new view model and one for invalidate-all.
 * executeBindings rereads and updates only the views whose bits are set, so a change in one
 * observable leaves the other views alone. The inflate and bind helpers check the root's layout
 * tag before constructing.
 */
package com.synerex.callcustomize.databinding;

import com.granny.game.horror.R;
import com.granny.game.horror.BR;
import android.view.View;

public class MoreFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        // No view is found by id; all four views are found through binding tags.
        sViewsWithIds = null;
    }
    // views
    public final android.widget.TextView emptyView;
    public final android.widget.ProgressBar loadingView;
    private final android.widget.FrameLayout mboundView0;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.synerex.callcustomize.ui.activities.more.MoreViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MoreFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // Three observable slots: 0 for isLoading, 1 for isEmpty and 2 for items.
        super(bindingComponent, root, 3);
        // Slot order in the four-slot array: 0 the root frame, 1 the list, 2 the progress bar, 3
        // the empty text.
        final Object[] bindings = mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds);
        this.emptyView = (android.widget.TextView) bindings[3];
        this.emptyView.setTag(null);
        this.loadingView = (android.widget.ProgressBar) bindings[2];
        this.loadingView.setTag(null);
        this.mboundView0 = (android.widget.FrameLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the invalidate-all bit; every mask used in executeBindings includes it,
                // so the first pass sets up all three views.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    /**
     * Only BR.viewModel is accepted; other ids return false, and a value of another type throws
     * ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.synerex.callcustomize.ui.activities.more.MoreViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * 0x8 appears in all three section masks, so a new view model, null included, rereads and
     * reregisters all three observables.
     */
    public void setViewModel(com.synerex.callcustomize.ui.activities.more.MoreViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.more.MoreViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * The local field id is the slot given to updateRegistration, so it picks which flag the
     * change belongs to.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelIsLoading((android.databinding.ObservableBoolean) object, fieldId);
            case 1 :
                return onChangeViewModelIsEmpty((android.databinding.ObservableBoolean) object, fieldId);
            case 2 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.synerex.callcustomize.data.model.MoreApp>) object, fieldId);
        }
        return false;
    }
    /**
     * Only the all-fields id marks 0x1 and returns true; ObservableBoolean changes reaching here
     * with another id are ignored.
     */
    private boolean onChangeViewModelIsLoading(android.databinding.ObservableBoolean ViewModelIsLoading, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelIsEmpty(android.databinding.ObservableBoolean ViewModelIsEmpty, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x2L;
                }
                return true;
            }
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.synerex.callcustomize.data.model.MoreApp> ViewModelItems, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x4L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Flags are copied and cleared under the lock, so changes made during this pass trigger
        // another pass instead of being dropped.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableBoolean viewModelIsLoading = null;
        boolean viewModelIsLoadingGet = false;
        int viewModelIsLoadingViewVISIBLEViewGONE = 0;
        android.databinding.ObservableBoolean viewModelIsEmpty = null;
        boolean viewModelIsEmptyGet = false;
        int viewModelIsEmptyViewVISIBLEViewGONE = 0;
        android.databinding.ObservableList<com.synerex.callcustomize.data.model.MoreApp> viewModelItems = null;
        com.synerex.callcustomize.ui.activities.more.MoreViewModel viewModel = mViewModel;

        // 0x1f is all five bits, so any pending change enters this block.
        if ((dirtyFlags & 0x1fL) != 0) {


            // 0x19 is isLoading 0x1, viewModel 0x8 and invalidate-all 0x10. For example, if only
            // isEmpty changed, the flags are 0x2, and 0x2 & 0x19 is 0, so the loading section is
            // skipped.
            if ((dirtyFlags & 0x19L) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isLoading
                        viewModelIsLoading = viewModel.isLoading;
                    }
                    // A null view model registers nothing here, and viewModelIsLoadingGet stays
                    // false, so the progress bar becomes GONE.
                    updateRegistration(0, viewModelIsLoading);

                    if (viewModelIsLoading != null) {
                        // read viewModel.isLoading.get()
                        viewModelIsLoadingGet = viewModelIsLoading.get();
                    }

                    // read viewModel.isLoading.get() ? View.VISIBLE : View.GONE
                    viewModelIsLoadingViewVISIBLEViewGONE = ((viewModelIsLoadingGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1a adds isEmpty 0x2 to the view-model and invalidate bits. With flags 0x2 this
            // section runs and the empty text shows only when isEmpty is true.
            if ((dirtyFlags & 0x1aL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.isEmpty
                        viewModelIsEmpty = viewModel.isEmpty;
                    }
                    updateRegistration(1, viewModelIsEmpty);

                    if (viewModelIsEmpty != null) {
                        // read viewModel.isEmpty.get()
                        viewModelIsEmptyGet = viewModelIsEmpty.get();
                    }

                    // read viewModel.isEmpty.get() ? View.VISIBLE : View.GONE
                    viewModelIsEmptyViewVISIBLEViewGONE = ((viewModelIsEmptyGet) ? (android.view.View.VISIBLE) : (android.view.View.GONE));
            }
            // 0x1c adds items 0x4 to the same two bits.
            if ((dirtyFlags & 0x1cL) != 0) {

                    if (viewModel != null) {
                        // read viewModel.items
                        viewModelItems = viewModel.items;
                    }
                    updateRegistration(2, viewModelItems);
            }
        }
        // batch finished
        if ((dirtyFlags & 0x1aL) != 0) {
            // api target 1

            this.emptyView.setVisibility(viewModelIsEmptyViewVISIBLEViewGONE);
        }
        // Each visibility is set under the same mask that computed it, so a view is never given
        // the default 0 from a section that did not run.
        if ((dirtyFlags & 0x19L) != 0) {
            // api target 1

            this.loadingView.setVisibility(viewModelIsLoadingViewVISIBLEViewGONE);
        }
        // With a null view model, null items are passed to the helper.
        if ((dirtyFlags & 0x1cL) != 0) {
            // api target 1

            com.synerex.callcustomize.ui.base.BindingAdapters.setMoreItems(this.recyclerView, viewModelItems);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    public static MoreFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MoreFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MoreFragmentBinding>inflate(inflater, com.granny.game.horror.R.layout.more_fragment, root, attachToRoot, bindingComponent);
    }
    public static MoreFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MoreFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.granny.game.horror.R.layout.more_fragment, null, false), bindingComponent);
    }
    public static MoreFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * A root without this layout's tag, null included, throws before the constructor runs.
     */
    public static MoreFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        if (!"layout/more_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MoreFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.isLoading
        flag 1 (0x2L): viewModel.isEmpty
        flag 2 (0x3L): viewModel.items
        flag 3 (0x4L): viewModel
        flag 4 (0x5L): null
    flag mapping end*/
    //end
}
