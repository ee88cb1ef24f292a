/*
 * Shows time, date and weekday text from a ClockViewModel in three id-less TextViews and hands
 * five id'd views to ProgressFragmentBinding. setViewModel and LiveData changes set bits in
 * mDirtyFlags and request a rebind. executeBindings then takes and clears those bits under the
 * lock and, for each text whose mask is hit, re-reads its LiveData, moves its observer slot and
 * sets the text. Observer slots 0, 1 and 2 belong to time, date and weekday, and onFieldChange
 * maps a change in a slot back to the matching bit.
 */
package app.sdk.ui.binding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.main.ui.BR;
import com.ralsaria.android.R;

public class AppSession extends ProgressFragmentBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = new SparseIntArray();
        // The id'd views take slots 4 to 8, leaving slots 1 to 3 for the tagged TextViews that
        // show the view model's text.
        sViewsWithIds.put(R.id.ad_container, 4);
        sViewsWithIds.put(R.id.dialog_button, 5);
        sViewsWithIds.put(R.id.percent_text, 6);
        sViewsWithIds.put(R.id.progress_animation, 7);
        sViewsWithIds.put(R.id.title_text, 8);
    }
    // views
    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout mboundView0;
    @NonNull
    private final android.widget.TextView mboundView1;
    @NonNull
    private final android.widget.TextView mboundView2;
    @NonNull
    private final android.widget.TextView mboundView3;
    // variables
    // values
    // listeners
    // Inverse Binding Event Handlers

    public AppSession(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // The size is 9: the root in slot 0, three tagged TextViews in slots 1 to 3 and five id'd
        // views in slots 4 to 8.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, sIncludes, sViewsWithIds));
    }
    private AppSession(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 3 reserves the three LiveData observer slots that
        // updateLiveDataRegistration uses in executeBindings.
        super(bindingComponent, root, 3
            , (android.widget.FrameLayout) bindings[4]
            , (android.widget.ImageView) bindings[5]
            , (android.widget.TextView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[7]
            , (android.widget.TextView) bindings[8]
            );
        // the root is the view itself: its tag holds the key the mapper checks, which mapBindings
        // does not take for a binding tag
        this.mboundView0 = (androidx.constraintlayout.widget.ConstraintLayout) root;
        this.mboundView0.setTag(null);
        // Slots 1 to 3 become the views that receive time, date and weekday text respectively.
        this.mboundView1 = (android.widget.TextView) bindings[1];
        this.mboundView1.setTag(null);
        this.mboundView2 = (android.widget.TextView) bindings[2];
        this.mboundView2.setTag(null);
        this.mboundView3 = (android.widget.TextView) bindings[3];
        this.mboundView3.setTag(null);
        // Records this binding on the root so a lookup from the view returns this instance.
        setRootTag(root);
        // listeners
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // 0x10 is the full-rebind bit and lies in all three masks (0x19, 0x1a and 0x1c),
                // so the next pass refreshes every text.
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

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Only BR.viewModel is accepted, and any other id returns false; a value that is not a
        // ClockViewModel throws ClassCastException at the cast.
        if (BR.viewModel == variableId) {
            setViewModel((app.clock.ClockViewModel) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setViewModel(@Nullable app.clock.ClockViewModel ViewModel) {
        this.mViewModel = ViewModel;
        synchronized(this) {
            // Bit 0x8 is in every mask, so setting a new view model, or null, refreshes all three
            // texts and re-registers all three observer slots.
            mDirtyFlags |= 0x8L;
        }
        // Tells property-change callbacks registered on this binding that the viewModel property
        // changed.
        notifyPropertyChanged(BR.viewModel);
        super.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // localFieldId is the slot number given to updateLiveDataRegistration: 0 is time, 1 is
        // date and 2 is weekday; any other slot returns false.
        switch (localFieldId) {
            case 0 :
                return onChangeViewModelTimeText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 1 :
                return onChangeViewModelDateText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
            case 2 :
                return onChangeViewModelWeekdayText((androidx.lifecycle.LiveData<java.lang.CharSequence>) object, fieldId);
        }
        return false;
    }
    private boolean onChangeViewModelTimeText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelTimeText, int fieldId) {
        // A LiveData emission arrives with BR._all. In that case bit 0x1 is set and true is
        // returned so that a rebind follows; other field ids leave the flags unchanged.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelDateText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelDateText, int fieldId) {
        // Same rule as the time handler, but a date change sets bit 0x2.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x2L;
            }
            return true;
        }
        return false;
    }
    private boolean onChangeViewModelWeekdayText(androidx.lifecycle.LiveData<java.lang.CharSequence> ViewModelWeekdayText, int fieldId) {
        // Same rule again, with bit 0x4 for the weekday text.
        if (fieldId == BR._all) {
            synchronized(this) {
                    mDirtyFlags |= 0x4L;
            }
            return true;
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Because the bits are taken and zeroed together, a change arriving during this pass sets
        // a fresh bit and gets its own rebind.
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Read once so all three sections work from the same view model even if setViewModel runs
        // meanwhile; with null, every text below becomes null.
        app.clock.ClockViewModel viewModel = mViewModel;
        java.lang.CharSequence viewModelTimeTextGetValue = null;
        // 0x19 is 0x10 | 0x8 | 0x1. For example, a date change alone gives 0x2, and 0x2 & 0x19 =
        // 0, so the time section is skipped.
        if ((dirtyFlags & 0x19L) != 0) {
            androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelTimeText = null;
            if (viewModel != null) {
                // read viewModel.getTimeText
                viewModelTimeText = viewModel.getTimeText();
            }
            // Moves observer slot 0 onto the current LiveData, and passing null drops the old
            // observer; LiveData is only observed once a lifecycle owner is set on the binding.
            updateLiveDataRegistration(0, viewModelTimeText);
            if (viewModelTimeText != null) {
                // read viewModel.getTimeText.getValue()
                viewModelTimeTextGetValue = viewModelTimeText.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {
            // The adapter skips the call when the text is unchanged, so repeated rebinds with
            // equal values leave the view alone.
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView1, viewModelTimeTextGetValue);
        }
        java.lang.CharSequence viewModelDateTextGetValue = null;
        // 0x1a is 0x10 | 0x8 | 0x2: a time-only change (0x1) skips this section.
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelDateText = null;
            if (viewModel != null) {
                // read viewModel.getDateText
                viewModelDateText = viewModel.getDateText();
            }
            // Slot 1 follows the date LiveData so that its emissions reach
            // onChangeViewModelDateText.
            updateLiveDataRegistration(1, viewModelDateText);
            if (viewModelDateText != null) {
                // read viewModel.getDateText.getValue()
                viewModelDateTextGetValue = viewModelDateText.getValue();
            }
        }
        if ((dirtyFlags & 0x1aL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView2, viewModelDateTextGetValue);
        }
        java.lang.CharSequence viewModelWeekdayTextGetValue = null;
        // 0x1c is 0x10 | 0x8 | 0x4; a weekday change alone (0x4) refreshes only mboundView3.
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.lifecycle.LiveData<java.lang.CharSequence> viewModelWeekdayText = null;
            if (viewModel != null) {
                // read viewModel.getWeekdayText
                viewModelWeekdayText = viewModel.getWeekdayText();
            }
            // Slot 2 follows the weekday LiveData, matching case 2 in onFieldChange.
            updateLiveDataRegistration(2, viewModelWeekdayText);
            if (viewModelWeekdayText != null) {
                // read viewModel.getWeekdayText.getValue()
                viewModelWeekdayTextGetValue = viewModelWeekdayText.getValue();
            }
        }
        if ((dirtyFlags & 0x1cL) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mboundView3, viewModelWeekdayTextGetValue);
        }
    }
    // Listener Stub Implementations
    // callback impls
    // dirty flag
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): viewModel.timeText
        flag 1 (0x2L): viewModel.dateText
        flag 2 (0x4L): viewModel.weekdayText
        flag 3 (0x8L): viewModel
        flag 4 (0x10L): null
    flag mapping end*/
    //end
}
