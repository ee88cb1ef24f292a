/*
 * Concrete binding for a layout with a LinearLayout root that includes a volume layout and holds a
 * frame, a list and texts. The public constructor maps nine slots using includedLayouts and
 * viewIdMap. The private constructor then passes those views to AddAlarmBinding with one local
 * field, which is the nested VolumeBinding. Rebinds, invalidation, pending checks and the
 * lifecycle owner are each forwarded to that nested binding, and a change it reports marks this
 * binding dirty.
 */
package app.binding.constraint;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.lifecycle.LifecycleOwner;
import androidx.recyclerview.widget.RecyclerView;

import app.core.alarm.common.databinding.VolumeBinding;
import app.util.text.codec.internal.StringCodec;
import com.ralsaria.android.R;
import com.components.WindowInsetsView;

public class SecondLayoutBinding extends AddAlarmBinding {
    @Nullable
    public static final IncludedLayouts includedLayouts = new IncludedLayouts(9);
    @Nullable
    public static final SparseIntArray viewIdMap;
    public long dirtyFlags;
    @NonNull
    public final LinearLayout rootLayout;

    static {
        IncludedLayouts includedLayouts2 = includedLayouts;
        includedLayouts2.setIncludes(0, new String[]{StringCodec.decode(new byte[]{89, 103, 116, 117, 80, 70,
                73, 68, 102, 54, 68, 102, 120, 90, 53, 105, 88, 85, 104, 101, 111, 70, 83, 103, 90, 50, 68, 74, 114, 81,
                61, 61, 10}, 40)}, new int[]{2}, new int[]{R.layout.nrl});
        SparseIntArray sparseIntArray = new SparseIntArray();
        viewIdMap = sparseIntArray;
        sparseIntArray.put(R.id.wu1, 3);
        viewIdMap.put(R.id.v2g, 4);
        viewIdMap.put(R.id.ux8, 5);
        viewIdMap.put(R.id.omo, 6);
        viewIdMap.put(R.id.iik, 7);
        viewIdMap.put(R.id.ndv, 8);
    }

    public SecondLayoutBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, includedLayouts, viewIdMap));
    }

    private SecondLayoutBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // A local field count of 1 reserves field 0 for the nested volume binding, which
        // onFieldChange dispatches on.
        super(bindingComponent, root, 1, (FrameLayout) bindings[1], (WindowInsetsView) bindings[3], (RecyclerView) bindings[6], VolumeBinding.bind(root.findViewById(R.id.volume_header)), (TextView) bindings[4], (TextView) bindings[8], (TextView) bindings[5], (View) bindings[7]);
        this.dirtyFlags = -1;
        this.rootFrame.setTag(null);
        this.rootLayout = (LinearLayout) root;
        this.rootLayout.setTag(null);
        // Links the nested binding to this one, so its rebind requests go through this binding.
        setContainedBinding(this.volumeBinding);
        setRootTag(root);
        invalidateAll();
    }
    
    @Override
    public boolean setVariable(int variableId, @Nullable Object value) {
		return true;
	}

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0:
                return this.onChangeVolumeBinding((VolumeBinding) object, fieldId);
            default:
                return false;
        }
    }

    private boolean onChangeVolumeBinding(VolumeBinding object, int localFieldId) {
        // Only field id 0, a whole-object change, sets bit 1 dirty; any other id is ignored and
        // reported as unhandled.
        if (localFieldId == 0) {
            synchronized(this) {
                this.dirtyFlags |= 1;
            }

            return true;
        } else {
            return false;
        }
    }

    @Override
    public void executeBindings() {
        synchronized(this) {
            this.dirtyFlags = 0;
        }

        // The nested binding is executed after this binding's flags are cleared, so one pass
        // refreshes both.
        executeBindingsOn(this.volumeBinding);
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Value 2 sets a bit distinct from bit 1, which volume changes use; the nested binding
            // is invalidated too, so both rebind.
            this.dirtyFlags = 2;
        }

        this.volumeBinding.invalidateAll();
        this.requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }

        // Pending if this binding is dirty or the nested one still has work.
        return this.volumeBinding.hasPendingBindings();
    }

    @Override
    public void setLifecycleOwner(@Nullable LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        this.volumeBinding.setLifecycleOwner(lifecycleOwner);
    }
}
