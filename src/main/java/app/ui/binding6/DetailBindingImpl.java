/*
 * Connects a detail view model's three LiveData values to four views: a title text, two texts
 * chosen by whether a count is zero, and a view shown or hidden by a boolean flag. Each change is
 * recorded as a bit in mDirtyFlags: a LiveData change, a new view model or a full invalidation
 * sets a bit and asks for a rebind. executeBindings later takes and clears the bits under the same
 * lock and updates only the views those bits affect. Each pass also re-registers observers on
 * whatever LiveData the current view model returns, so replacing or clearing the view model moves
 * the observation with it.
 */
package app.ui.binding6;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

import app.base.text.codec.TextDecoder;
import app.core.ui.settings.live.DetailViewModel;
import app.ui.BR;
import com.codec.text.StringDecoder;

public class DetailBindingImpl extends DetailBindingBase  {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;

    /**
     * Bits: 0x1 title data, 0x2 count data, 0x4 flag data, 0x8 view model, 0x10 full invalidation.
     * Starting at -1 marks everything pending until the constructor's invalidateAll narrows it to
     * 0x10, which still falls inside every mask used in executeBindings.
     */
    private long mDirtyFlags = -1L;

    static {
        sIncludes = null;
        // Puts the listed view ids in slots 5 to 13 of the 14-slot array built by mapBindings;
        // slots 0 to 4 have no entry here, slot 0 being the root.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(com.ralsaria.android.R.id.brq, 5);
        sViewsWithIds.put(com.ralsaria.android.R.id.rlf, 6);
        sViewsWithIds.put(com.ralsaria.android.R.id.gqn, 7);
        sViewsWithIds.put(com.ralsaria.android.R.id.hd2, 8);
        sViewsWithIds.put(com.ralsaria.android.R.id.hcu, 9);
        sViewsWithIds.put(com.ralsaria.android.R.id.eol, 10);
        sViewsWithIds.put(com.ralsaria.android.R.id.evp, 11);
        sViewsWithIds.put(com.ralsaria.android.R.id.yuf, 12);
        sViewsWithIds.put(com.ralsaria.android.R.id.l53, 13);
    }

    public DetailBindingImpl(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 14, sIncludes, sViewsWithIds));
    }
    private DetailBindingImpl(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 3 is the number of LiveData observer slots, matching local field ids 0 to 2 in
        // onFieldChange. The array indexes follow the id map above, so changing the map means
        // changing these casts too.
        super(bindingComponent, root, 3
            , (android.widget.ImageView) bindings[12]
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[3]
            , (androidx.recyclerview.widget.RecyclerView) bindings[11]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[2]
            , (android.widget.TextView) bindings[4]
            , (com.ralsaria.app.TitleBarView) bindings[6]
            , (android.widget.TextView) bindings[1]
            , (androidx.recyclerview.widget.RecyclerView) bindings[10]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.ImageView) bindings[8]
            , (android.widget.TextView) bindings[7]
            );
        // Clears the tags on the bound views after mapping; setRootTag then ties this binding to
        // the root so a later bind call on that view finds it.
        this.visibilityView.setTag(null);
        this.subtitleView.setTag(null);
        this.summaryView.setTag(null);
        this.titleView.setTag(null);
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
        setRootTag(root);
        // Queues a first full pass so every view gets its initial value.
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Overwrites instead of ORing, since 0x10 alone already selects every view group
                // in executeBindings.
                mDirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            // Any set bit, whether from invalidation, a new view model or a LiveData change, means
            // executeBindings still has work.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted; any other id returns false and changes nothing.
        if (BR.viewModel == variableId) {
            setViewModel((app.core.ui.settings.live.DetailViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.core.ui.settings.live.DetailViewModel ViewModel) {
        this.viewModel = ViewModel;
        synchronized(this) {
            // 0x8 is part of every group mask, so a new view model refreshes all four views and
            // re-registers all three LiveData observers.
            mDirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot passed to updateLiveDataRegistration: 0 title, 1 count, 2 flag;
        // any other id returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeTitleData((androidx.lifecycle.MutableLiveData<String>) object, fieldId);
            case 1 :
                return onChangeCountData((androidx.lifecycle.MutableLiveData<java.lang.Integer>) object, fieldId);
            case 2 :
                return onChangeFlagData((androidx.lifecycle.MutableLiveData<java.lang.Boolean>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeTitleData(androidx.lifecycle.MutableLiveData<String> TitleData, int fieldId) {
        // LiveData changes arrive as BR._all; only then is the bit set and true returned, which
        // makes the framework schedule a rebind.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeCountData(androidx.lifecycle.MutableLiveData<Integer> CountData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeFlagData(androidx.lifecycle.MutableLiveData<Boolean> FlagData, int fieldId) {
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    public void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the bits in one locked step means a change arriving during this pass
        // sets fresh bits and gets its own later pass instead of being lost.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DetailViewModel viewModel = this.viewModel;
        int FlagDataViewVISIBLEVIEWGONE;
        java.lang.String TitleDataGet;
        java.lang.String CountDataText;
        java.lang.String CountDataSummary;
        // 0x1f covers all five bits; with none set, no view is touched.
        if ((dirtyFlags & 0x1fL) != 0) {

            // 0x19 is invalidation, view model or title change. Example: a count change alone sets
            // 0x2, and 0x2 & 0x19 is 0, so the title is neither read nor reset.
            if ((dirtyFlags & 0x19L) != 0) {
                androidx.lifecycle.LiveData TitleData;
                if (viewModel != null) {
                    // read viewModel.TitleData
                    TitleData = viewModel.getTitleData();
                } else {
                    TitleData = null;
                }
                // Registering slot 0 with the current LiveData moves the observer when the view
                // model changes; passing null drops it, and the title then gets null text.
                updateLiveDataRegistration(0, TitleData);

                if (TitleData != null) {
                    // read viewModel.TitleData.getValue()
                    TitleDataGet = (java.lang.String) TitleData.getValue();
                } else {
                    TitleDataGet = null;
                }
            } else {
                TitleDataGet = null;
            }

            // 0x1a is invalidation, view model or count change.
            if ((dirtyFlags & 0x1aL) != 0) {
                androidx.lifecycle.LiveData CountData;
                if (viewModel != null) {
                    // read viewModel.CountData
                    CountData = viewModel.getCountData();
                } else {
                    CountData = null;
                }
                updateLiveDataRegistration(1, CountData);

                // true while the count is zero or not set
                boolean CountDataIsZero = androidx.databinding.ViewDataBinding.safeUnbox(CountData != null ? (java.lang.Integer) CountData.getValue() : null) == 0;
            if((dirtyFlags & 0x1aL) != 0) {
                if(CountDataIsZero) {
                        dirtyFlags |= 0x40L;
                        dirtyFlags |= 0x100L;
                }
                else {
                        dirtyFlags |= 0x20L;
                        dirtyFlags |= 0x80L;
                }
            }

                    byte[]countdataviewvisibilitycountdataviewgonecountdataviewinvisible;
                    // The summary text is one of two decoded values, picked by the zero test
                    // above.
                    if(CountDataIsZero){
                        countdataviewvisibilitycountdataviewgonecountdataviewinvisible = new byte[]{67,74,81,54,48,109,80,112,72,83,75,116,74,74,71,121,48,110,50,97,106,105,99,61,10};
                        CountDataSummary = TextDecoder.decode(countdataviewvisibilitycountdataviewgonecountdataviewinvisible, 103);
                    }
                    else{
                        countdataviewvisibilitycountdataviewgonecountdataviewinvisible = new byte[]{79,75,81,75,52,88,88,68,78,119,105,72,68,114,117,89,43,70,101,119,112,65,48,61,10};
                        CountDataSummary = TextDecoder.decode(countdataviewvisibilitycountdataviewgonecountdataviewinvisible, 207);
                    }

                // The subtitle follows the same zero test, and both texts are set under the same
                // mask, so they always change together.
                CountDataText = CountDataIsZero ? StringDecoder.decode(new byte[]{}, 208) : StringDecoder.decode(new byte[]{}, 167);
            } else {
                CountDataSummary = null;
                CountDataText = null;
            }

            // 0x1c is invalidation, view model or flag change; a null flag unboxes to false and
            // hides the view with GONE.
            if ((dirtyFlags & 0x1cL) != 0) {
                androidx.lifecycle.LiveData FlagData;
                if (viewModel != null) {
                    // read viewModel.FlagData
                    FlagData = viewModel.getFlagData();
                } else {
                    FlagData = null;
                }
                updateLiveDataRegistration(2, FlagData);

                // read androidx.databinding.ViewDataBinding.safeUnbox(viewModel.FlagData.getValue())
                boolean FlagDataGet = androidx.databinding.ViewDataBinding.safeUnbox(FlagData != null ? (java.lang.Boolean) FlagData.getValue() : null);
                if((dirtyFlags & 0x1cL) != 0) {
                    if(FlagDataGet) {
                            dirtyFlags |= 0x400L;
                    }
                    else {
                            dirtyFlags |= 0x200L;
                    }
                }

                // FlagDataGet ? View.VISIBLE : View.GONE
                FlagDataViewVISIBLEVIEWGONE = FlagDataGet ? android.view.View.VISIBLE : android.view.View.GONE;
            } else {
                // This 0 is never applied: the visibility setter below runs under the same 0x1c
                // mask that skipped this block.
                FlagDataViewVISIBLEVIEWGONE = 0;
            }
        } else {
            CountDataSummary = null;
            TitleDataGet = null;
            FlagDataViewVISIBLEVIEWGONE = 0;
            CountDataText = null;
        }
        // Each setter is guarded by the mask of its own data, so a pass touches only views whose
        // source or view model changed.
        if ((dirtyFlags & 0x1cL) != 0) {
            this.visibilityView.setVisibility(FlagDataViewVISIBLEVIEWGONE);
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.subtitleView, CountDataText);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.summaryView, CountDataSummary);
        }
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleView, TitleDataGet);
        }
    }
}
