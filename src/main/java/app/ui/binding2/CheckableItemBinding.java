/*
 * Binds a ToggleViewModel to a checkable row. The checkbox mirrors the model's enabled LiveData
 * both ways, two buttons call the model through position-numbered callbacks, and the title opens
 * the model's subscribe dialog. Setters and LiveData callbacks only set bits in mDirtyFlags and
 * request a rebind; executeBindings later snapshots and clears those bits and touches only the
 * views whose bits are set. Edits flow back through checkBoxEnabledAttrChanged, which writes the
 * LiveData, whose change re-enters onFieldChange and marks the checkbox dirty again.
 */
package app.ui.binding2;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.helper.widget.Flow;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.InverseBindingListener;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.CompoundButtonBindingAdapter;
import androidx.lifecycle.MutableLiveData;
import androidx.recyclerview.widget.RecyclerView;

import com.ralsaria.android.R;

import app.main.module.core.BR;
import app.ui.click.ItemClickListener;
import app.ui.click.PositionClickListener;
import app.assets.ui.ToggleViewModel;

public class CheckableItemBinding extends CheckableBaseBinding implements ItemClickListener {
    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    /**
     * Views looked up by id rather than by binding tag, stored at slots 5 to 7 of the eight-slot
     * array that mapBindings fills.
     */
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    @Nullable
    private final View.OnClickListener mCallback2;
    @Nullable
    private final View.OnClickListener mCallback3;
    @NonNull
    private final ConstraintLayout mboundView0;
    /**
     * Inverse side of the two-way binding: copies the checkbox state into the model's enabled
     * LiveData, and does nothing when the model or its LiveData is null.
     */
    private InverseBindingListener checkBoxEnabledAttrChanged = new InverseBindingListener() {
        @Override
        public void onChange() {
            boolean enabled = checkBox.isChecked();
            ToggleViewModel model = CheckableItemBinding.this.model;
            boolean modelJavaLangObjectNull = model != null;
            if (modelJavaLangObjectNull) {
                MutableLiveData<Boolean> modelIsEnabled = model.getEnabledLiveData();
                boolean modelIsEnabledJavaLangObjectNull = modelIsEnabled != null;
                if (modelIsEnabledJavaLangObjectNull) {
                    modelIsEnabled.setValue(enabled);
                }
            }
        }
    };
    /**
     * Cached across rebinds and re-pointed at the current model by withModel, so the listener
     * object is created only once.
     */
    private ClickHandler mModelSubscribeClickListenerAndroidViewViewOnClickListener;
    /**
     * Bit 0x1 marks a change in the enabled LiveData, 0x2 a new model and 0x4 a full invalidation.
     * For example, setModel followed by a LiveData change leaves 0x3.
     */
    private long mDirtyFlags;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.se7, 5);
        sViewsWithIds.put(R.id.ifs, 6);
        sViewsWithIds.put(R.id.o4e, 7);
    }

    public CheckableItemBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View view) {
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 8, sIncludes, sViewsWithIds));
    }

    private CheckableItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 is the number of observed local fields, matching the single LiveData registered as
        // field 0 in executeBindings.
        super(bindingComponent, root, 1
                , (RecyclerView) bindings[5]
                , (CheckBox) bindings[2]
                , (Button) bindings[3]
                , (Button) bindings[4]
                , (Flow) bindings[7]
                , (ConstraintLayout) bindings[6]
                , (TextView) bindings[1]);
        // -1 keeps hasPendingBindings true until invalidateAll below narrows the flags to 0x4.
        this.mDirtyFlags = -1L;
        this.mboundView0 = (ConstraintLayout) root;
        this.mboundView0.setTag(null);
        this.checkBox.setTag(null);
        this.secondButton.setTag(null);
        this.firstButton.setTag(null);
        this.titleView.setTag(null);
        setRootTag(root);
        this.mCallback2 = new PositionClickListener(this, 1);
        this.mCallback3 = new PositionClickListener(this, 2);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x4 alone already makes executeBindings take every
            // branch: 0x4 falls inside both the 0x7 and 0x6 masks.
            this.mDirtyFlags = 0x4L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        if (BR.model == variableId) {
            setModel((ToggleViewModel) variable);
        } else {
            // Returning false tells the caller that this layout has no variable with that id.
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch (localFieldId) {
            case 0:
                return onDataChanged((MutableLiveData<Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onDataChanged(MutableLiveData<Boolean> model, int fieldId) {
        // Only a whole-value change marks the checkbox dirty; other field ids are ignored and
        // report false.
        if (fieldId == BR._all) {
            synchronized (this) {
                this.mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void setModel(@Nullable ToggleViewModel Model) {
        this.model = Model;
        synchronized (this) {
            this.mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(BR.model);
        super.requestRebind();
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        boolean modelJavaLangBooleanboolean = false;
        ClickHandler modelSubscribeClickListenerAndroidViewViewOnClickListener = null;

        synchronized (this) {
            // Snapshot and clear under the lock, so a change arriving during this pass sets fresh
            // bits and schedules another pass instead of being lost.
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        ToggleViewModel model = this.model;
        if ((dirtyFlags & 0x7L) != 0L) {
            MutableLiveData<Boolean> modelIsEnabled = null;
            if (model != null) {
                modelIsEnabled = model.getEnabledLiveData();
            }
            // Re-registers observation as local field 0, so swapping models moves the observer to
            // the new LiveData, and a null model drops it.
            updateLiveDataRegistration(0, modelIsEnabled);

            Boolean modelBoolean = null;
            if (modelIsEnabled != null) {
                modelBoolean = modelIsEnabled.getValue();
            }
            // A null model, a null LiveData or a null value all unbox to false, which leaves the
            // box unchecked.
            modelJavaLangBooleanboolean = ViewDataBinding.safeUnbox(modelBoolean);
            // When the model is null the listener stays null, and the title's click listener is
            // cleared below.
            if ((dirtyFlags & 0x6L) != 0 && model != null) {
                ClickHandler androidDatabindingCollectionsModelSubscribeDialog = mModelSubscribeClickListenerAndroidViewViewOnClickListener;
                if (androidDatabindingCollectionsModelSubscribeDialog == null) {
                    androidDatabindingCollectionsModelSubscribeDialog = new ClickHandler();
                    mModelSubscribeClickListenerAndroidViewViewOnClickListener = androidDatabindingCollectionsModelSubscribeDialog;
                }
                modelSubscribeClickListenerAndroidViewViewOnClickListener = androidDatabindingCollectionsModelSubscribeDialog.withModel(model);
            }
        }

        if ((dirtyFlags & 0x7L) != 0) {
            // Apply binding to Boolean variable
            CompoundButtonBindingAdapter.setChecked(this.checkBox, modelJavaLangBooleanboolean);
        }
        if ((dirtyFlags & 0x4L) != 0) {
            // These listeners do not depend on the model, so they are attached only on a full
            // invalidation, which the constructor triggers.
            CompoundButtonBindingAdapter.setListeners(this.checkBox, null, this.checkBoxEnabledAttrChanged);
            this.secondButton.setOnClickListener(mCallback3);
            this.firstButton.setOnClickListener(mCallback2);
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // Apply binding to ClickHandler object
            this.titleView.setOnClickListener(modelSubscribeClickListenerAndroidViewViewOnClickListener);
        }
    }

    @Override
    public final void onItemClick(int position, View view) {
        boolean modelJavaLangObjectNull = false;
        ToggleViewModel model;
	    // Id 1 comes from mCallback2 on firstButton and id 2 from mCallback3 on secondButton; any
	    // other id, or a null model, does nothing.
	    switch(position) {
            case 1:
                model = this.model;
                modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.reloadData();
                }
                return;
            case 2:
                model = this.model;
                modelJavaLangObjectNull = model != null;
                if (modelJavaLangObjectNull) {
                    model.refreshAndNotify();
                }
                return;
	    }
    }

    public static class ClickHandler implements View.OnClickListener {
        private ToggleViewModel value;
        public ClickHandler withModel(ToggleViewModel value) {
            this.value = value;
            // Returns null for a null model, so the view gets no listener rather than one whose
            // onClick would dereference null.
            return (value == null) ? null : this;
        }

        @Override
        public void onClick(View v) {
            this.value.showSubscribeDialog(v);
        }
    }
}
