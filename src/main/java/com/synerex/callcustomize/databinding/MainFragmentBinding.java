/*
 * Binds a layout made of a list and a button to a main view model. Setting the view model, or a
 * change reported by its observable item list, sets a dirty bit. The next executeBindings copies
 * and clears those bits, rereads the list and passes it to the recycler view's adapter helper. The
 * constructor maps the views once and marks everything dirty, so the first pass fills the list
 * even before a view model is set. The static inflate and bind helpers all end in bind, which
 * checks the root's layout tag before constructing.
 */
package com.synerex.callcustomize.databinding;

import com.granny.game.horror.R;
import com.granny.game.horror.BR;
import android.view.View;

public class MainFragmentBinding extends android.databinding.ViewDataBinding {

    private static final android.databinding.ViewDataBinding.IncludedLayouts sIncludes;
    /**
     * Views found by resource id rather than by a binding tag, each mapped to its slot in the
     * bindings array; the button goes to slot 2.
     */
    private static final android.util.SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.moreButton, 2);
    }
    // views
    private final android.widget.LinearLayout mboundView0;
    public final android.widget.Button moreButton;
    public final android.support.v7.widget.RecyclerView recyclerView;
    // variables
    private com.synerex.callcustomize.ui.activities.main.MainViewModel mViewModel;
    // values
    // listeners
    // Inverse Binding Event Handlers

    public MainFragmentBinding(android.databinding.DataBindingComponent bindingComponent, View root) {
        // The last argument reserves one observable slot; local field 0 is the view model's item
        // list.
        super(bindingComponent, root, 1);
        // Fills a three-slot array: slot 0 is the root layout, slot 1 the list found by its
        // binding tag, and slot 2 the button found by id.
        final Object[] bindings = mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        // Tagged views have their binding tags cleared once mapped. The button is found by id, so
        // it has no such tag to clear.
        this.mboundView0.setTag(null);
        this.moreButton = (android.widget.Button) bindings[2];
        this.recyclerView = (android.support.v7.widget.RecyclerView) bindings[1];
        this.recyclerView.setTag(null);
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    /**
     * Replaces all bits with the invalidate-all bit 0x4, which lies inside the 0x7 mask, so the
     * next pass rebinds the list whether or not a view model is set.
     */
    @Override
    public void invalidateAll() {
        synchronized(this) {
                mDirtyFlags = 0x4L;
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
     * Only BR.viewModel is accepted; any other id returns false so the caller can tell the
     * variable isn't in this layout. A value of another type throws ClassCastException.
     */
    public boolean setVariable(int variableId, Object variable) {
        switch(variableId) {
            case BR.viewModel :
                setViewModel((com.synerex.callcustomize.ui.activities.main.MainViewModel) variable);
                return true;
        }
        return false;
    }

    /**
     * ORs in 0x2 without clearing other bits, so several changes before the next pass add up into
     * one rebind. Null is accepted and binds a null list on the next pass.
     */
    public void setViewModel(com.synerex.callcustomize.ui.activities.main.MainViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }
    public com.synerex.callcustomize.ui.activities.main.MainViewModel getViewModel() {
        return mViewModel;
    }

    /**
     * Called when an observable registered in a slot reports a change; returning true asks for a
     * rebind.
     */
    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelItems((android.databinding.ObservableList<com.synerex.callcustomize.data.model.PreviewItem>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelItems(android.databinding.ObservableList<com.synerex.callcustomize.data.model.PreviewItem> ViewModelItems, int fieldId) {
        switch (fieldId) {
            // Only the all-fields id marks bit 0x1; any other field id is ignored and returns
            // false.
            case BR._all: {
                synchronized(this) {
                        mDirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Copying and zeroing under the lock means a bit set while views are being updated stays
        // for the following pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        android.databinding.ObservableList<com.synerex.callcustomize.data.model.PreviewItem> viewModelItems = null;
        com.synerex.callcustomize.ui.activities.main.MainViewModel viewModel = mViewModel;

        // 0x7 covers list change 0x1, new view model 0x2 and invalidate-all 0x4. For example,
        // after setViewModel the flags are 0x2, and 0x2 & 0x7 is non-zero, so the list is reread.
        if ((dirtyFlags & 0x7L) != 0) {

                if (viewModel != null) {
                    // read viewModel.items
                    viewModelItems = viewModel.items;
                }
                // Moves slot 0's change listener onto the current list, so later list changes come
                // back through onFieldChange. With no view model the list is null and null reaches
                // the adapter helper.
                updateRegistration(0, viewModelItems);
        }
        // batch finished
        if ((dirtyFlags & 0x7L) != 0) {
            // api target 1

            com.synerex.callcustomize.ui.base.BindingAdapters.setAdapterItems(this.recyclerView, viewModelItems);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;

    /**
     * Overloads without a component use the default component.
     */
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot, android.databinding.DataBindingComponent bindingComponent) {
        return android.databinding.DataBindingUtil.<MainFragmentBinding>inflate(inflater, com.granny.game.horror.R.layout.main_fragment, root, attachToRoot, bindingComponent);
    }
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater) {
        return inflate(inflater, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with no parent, so the returned binding's root is not attached to any view group.
     */
    public static MainFragmentBinding inflate(android.view.LayoutInflater inflater, android.databinding.DataBindingComponent bindingComponent) {
        return bind(inflater.inflate(com.granny.game.horror.R.layout.main_fragment, null, false), bindingComponent);
    }
    public static MainFragmentBinding bind(android.view.View view) {
        return bind(view, android.databinding.DataBindingUtil.getDefaultComponent());
    }
    public static MainFragmentBinding bind(android.view.View view, android.databinding.DataBindingComponent bindingComponent) {
        // The root must still carry this layout's tag; a null or different tag throws before any
        // view is mapped.
        if (!"layout/main_fragment_0".equals(view.getTag())) {
            throw new RuntimeException("view tag isn't correct on view:" + view.getTag());
        }
        return new MainFragmentBinding(bindingComponent, view);
    }
    /* flag mapping
        flag 0 (0x1L): viewModel.items
        flag 1 (0x2L): viewModel
        flag 2 (0x3L): null
    flag mapping end*/
    //end
}
