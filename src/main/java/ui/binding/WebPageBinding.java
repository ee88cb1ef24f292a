/*
 * Data binding class that watches two LiveData values of a WebViewModel: a progress holder and a
 * loading holder. Setting the view model, a change in either LiveData, or invalidateAll each sets
 * a bit in dirtyFlags and requests a rebind. executeBindings takes and clears those bits, re-reads
 * and re-registers only the LiveData whose bits are set, and updates the progress bar and the
 * content layout.
 */
package ui.binding;

import android.util.SparseIntArray;
import android.view.View;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.MutableLiveData;

import com.ralsaria.android.R;

import app.binding.adapters2.BindingAdapters;
import app.lifecycle.rx.ValueHolder;
import app.binding.generated.mapper.StateCodes;
import app.container.WebViewModel;

public class WebPageBinding extends BaseWebPageBinding {
  
  @Nullable
  
  private static final ViewDataBinding.IncludedLayouts includes = null;
  @Nullable
  private static final SparseIntArray sViewsWithIds = new SparseIntArray();

  static {
    // Views without binding expressions get fixed slots in the mapped array: the WebView at 3 and
    // the jw6 Button at 4.
    sViewsWithIds.put(R.id.webView, 3);
    sViewsWithIds.put(R.id.jw6, 4);
  }

  @NonNull
  private final FrameLayout frameContainer;

  @NonNull
  private final ProgressBar progressBar;

  
  /**
   * Bit 0x1 marks a progress change, 0x2 a loading change, 0x4 a new view model and 0x8 a full
   * invalidation; the initial -1 has every bit set.
   */
  private long dirtyFlags = -1;

  
  public WebPageBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
    // Maps five slots: 1 is the ProgressBar, 2 the content LinearLayout, and 3 and 4 come from the
    // id table above.
    this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, includes, sViewsWithIds));
    
  }

  
  private WebPageBinding(DataBindingComponent bindingComponent, View root, Object[] bindingComponent2) {
    // The 2 is the number of observed LiveData fields, matching local ids 0 and 1 in
    // onFieldChange.
    super(bindingComponent, root, 2
        , (LinearLayout) bindingComponent2[2], (Button) bindingComponent2[4], (WebView) bindingComponent2[3]
        );
    this.contentLayout.setTag(null);
    this.frameContainer = (FrameLayout) root;
    this.frameContainer.setTag(null);
    this.progressBar = (ProgressBar) bindingComponent2[1];
    this.progressBar.setTag(null);
    
    setRootTag(root);
    invalidateAll();
  }

  @Override
  public void invalidateAll() {
    synchronized(this) {
      dirtyFlags = 0x8L;
    }
    requestRebind();
  }

  @Override
  public boolean hasPendingBindings() {
    synchronized(this) {
      if (dirtyFlags != 0) {
        return true;
      }
    }
    return false;
  }

  @Override
  public boolean setVariable(int variableId, @Nullable Object variable)  {
    boolean variableSet = true;
      // Only the STATE_TWELVE id is accepted, and its value is cast to WebViewModel; any other id
      // returns false without storing anything.
      if (StateCodes.STATE_TWELVE == variableId) {
        setViewModel((WebViewModel) variable);
      }
      else {
        variableSet = false;
      }
    return variableSet;
  }

  @Override
  public void setViewModel(@Nullable WebViewModel viewModel) {
    this.viewModel = viewModel;
    synchronized(this) {
      // Bit 0x4 is in both masks 0xd and 0xe, so a new view model causes both LiveData values to
      // be re-read.
      dirtyFlags |= 0x4L;
    }
    notifyPropertyChanged(StateCodes.STATE_TWELVE);
    super.requestRebind();
  }

  @Override
  public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
    switch (localFieldId) {
      case 0 :
        return onProgressChanged((MutableLiveData<ValueHolder<Integer>>) object, fieldId);
      case 1 :
        return onLoadingChanged((MutableLiveData<ValueHolder<Boolean>>) object, fieldId);
    }
    return false;
  }
  private boolean onProgressChanged(MutableLiveData<ValueHolder<Integer>> ValueHolderLiveData, int fieldId) {
    // Only the STATE_ZERO field id marks progress dirty; other ids return false and leave the
    // flags unchanged.
    if (fieldId == StateCodes.STATE_ZERO) {
      synchronized(this) {
        dirtyFlags |= 0x1L;
      }
      return true;
    }
    return false;
  }
  private boolean onLoadingChanged(MutableLiveData<ValueHolder<Boolean>> ValueHolderLiveData, int fieldId) {
    if (fieldId == StateCodes.STATE_ZERO) {
      synchronized(this) {
        dirtyFlags |= 0x2L;
      }
      return true;
    }
    return false;
  }

  @Override
  public void executeBindings() {
    long dirtyFlags = 0;
    // Copies and clears the flags under the lock, so a change that arrives during this pass sets
    // fresh bits for the next pass instead of being lost.
    synchronized(this) {
      dirtyFlags = this.dirtyFlags;
      this.dirtyFlags = 0;
    }
    int progress = 0;
    MutableLiveData<ValueHolder<java.lang.Boolean>> viewModelLoading = null;
    boolean viewModelLoadingHasNamed = false;
    MutableLiveData<ValueHolder<java.lang.Integer>> viewModelProgress = null;
    boolean viewModelProgressIsEmpty = false;
    boolean viewModelLoadingHasNamed2 = false;
    WebViewModel viewModel = this.viewModel;
    java.lang.Integer viewModelProgressGetValueGetValue = null;
    ValueHolder<java.lang.Boolean> viewModelLoadingGetValue = null;
    ValueHolder<java.lang.Integer> viewModelProgressGetValue = null;

    if ((dirtyFlags & 0xfL) != 0) {

      // 0xd is 0x1|0x4|0x8. Example: if only loading changed, the flags are 0x2 and 0x2 & 0xd is
      // 0, so progress is neither re-read nor re-applied below.
      if ((dirtyFlags & 0xdL) != 0) {

            if (viewModel != null) {
              // read viewModel.progress
              viewModelProgress = viewModel.getProgress();
            }
            // Called even with null, so observation moves to the current view model's LiveData or
            // stops when there is none.
            updateLiveDataRegistration(0, viewModelProgress);


            if (viewModelProgress != null) {
              // read viewModel.progress.getValue()
              viewModelProgressGetValue = viewModelProgress.getValue();
            }


            // With no view model or no holder, the value stays null, so safeUnbox yields 0.
            // isEmpty also stays false, so the later negation passes true to bindGone.
            if (viewModelProgressGetValue != null) {
              // read viewModel.progress.getValue().getValue()
              viewModelProgressGetValueGetValue = viewModelProgressGetValue.getValue();

              // read viewModel.progress.getValue().isEmpty()
              viewModelProgressIsEmpty = viewModelProgressGetValue.isEmpty();
            }


            // read safeUnbox(viewModel.progress.getValue().getValue())
            progress = ViewDataBinding.safeUnbox(viewModelProgressGetValueGetValue);

            // read !viewModel.progress.getValue().isEmpty()
            viewModelProgressIsEmpty = !viewModelProgressIsEmpty;
      }
      // 0xe is 0x2|0x4|0x8, so this branch runs for a loading change, a new view model or a full
      // invalidation.
      if ((dirtyFlags & 0xeL) != 0) {

            if (viewModel != null) {
              // read viewModel.loading
              viewModelLoading = viewModel.getLoading();
            }
            updateLiveDataRegistration(1, viewModelLoading);


            if (viewModelLoading != null) {
              // read viewModel.loading.getValue()
              viewModelLoadingGetValue = viewModelLoading.getValue();
            }


            // A missing holder leaves isNamed false, so the negated value passed to bindGone is
            // true.
            if (viewModelLoadingGetValue != null) {
              // read viewModel.loading.getValue().isNamed()
              viewModelLoadingHasNamed = viewModelLoadingGetValue.isNamed();
            }


                // read !viewModel.loading.getValue().isNamed()
                viewModelLoadingHasNamed2 = !viewModelLoadingHasNamed;
      }
    }
    // batch finished
    if ((dirtyFlags & 0xeL) != 0) {

      BindingAdapters.bindGone(this.contentLayout, viewModelLoadingHasNamed2);
    }
    // Uses the same masks as the read branches, so each view is only touched when its source was
    // re-read in this pass.
    if ((dirtyFlags & 0xdL) != 0) {

      this.progressBar.setProgress(progress);
      BindingAdapters.bindGone(this.progressBar, viewModelProgressIsEmpty);
    }
  }
}
