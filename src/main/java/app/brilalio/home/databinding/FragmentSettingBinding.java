/*
 * Holds fourteen views as final fields, filled once at construction. The public constructor has
 * mapBindings walk the root's tree once, placing each view whose id is in sViewsWithIds into its
 * slot of a 15-element array. The private constructor casts slots 1 to 14 into the fields, then
 * clears the root's tag and registers the binding on it.
 */
package app.brilalio.home.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.CompoundButton;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;

import app.binding.empty.ViewsOnlyBinding;
import com.ralsaria.android.R;

/** The battery-saver settings page (layout fragment_setting): the views that SettingFragment sets up. */
public class FragmentSettingBinding extends ViewsOnlyBinding {
    /**
     * The id-to-slot table is filled once in the static block; slot numbers start at 1 because
     * mapBindings puts the root in slot 0.
     */
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();

    static {
        sViewsWithIds.put(R.id.finish_button, 1);
        sViewsWithIds.put(R.id.title_text, 2);
        sViewsWithIds.put(R.id.light_row, 3);
        sViewsWithIds.put(R.id.light_seek_bar, 4);
        sViewsWithIds.put(R.id.light_percent_text, 5);
        sViewsWithIds.put(R.id.show_dialog_button, 6);
        sViewsWithIds.put(R.id.lock_timeout_text, 7);
        sViewsWithIds.put(R.id.bluetooth_switch, 8);
        sViewsWithIds.put(R.id.bluetooth_state_text, 9);
        sViewsWithIds.put(R.id.voice_switch, 10);
        sViewsWithIds.put(R.id.voice_state_text, 11);
        sViewsWithIds.put(R.id.touch_switch, 12);
        sViewsWithIds.put(R.id.touch_state_text, 13);
        sViewsWithIds.put(R.id.launch_button, 14);
    }

    @NonNull public final Button finishButton;
    @NonNull public final TextView titleText;
    @NonNull public final LinearLayout lightRow;
    @NonNull public final SeekBar lightSeekBar;
    @NonNull public final TextView lightPercentText;
    @NonNull public final Button showDialogButton;
    @NonNull public final TextView lockTimeoutText;
    @NonNull public final CompoundButton bluetoothSwitch;
    @NonNull public final TextView bluetoothStateText;
    @NonNull public final CompoundButton voiceSwitch;
    @NonNull public final TextView voiceStateText;
    @NonNull public final CompoundButton touchSwitch;
    @NonNull public final TextView touchStateText;
    @NonNull public final Button launchButton;

    public FragmentSettingBinding(@Nullable DataBindingComponent bindingComponent, @NonNull View root) {
        // 15 is the root plus the 14 mapped ids; with null in place of included layouts, none are
        // mapped.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 15, null, sViewsWithIds));
    }

    private FragmentSettingBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root);
        // The layout must hold each mapped id on a view of the matching type: a different type
        // throws ClassCastException here, and an absent id leaves its slot null.
        finishButton = (Button) bindings[1];
        titleText = (TextView) bindings[2];
        lightRow = (LinearLayout) bindings[3];
        lightSeekBar = (SeekBar) bindings[4];
        lightPercentText = (TextView) bindings[5];
        showDialogButton = (Button) bindings[6];
        lockTimeoutText = (TextView) bindings[7];
        bluetoothSwitch = (CompoundButton) bindings[8];
        bluetoothStateText = (TextView) bindings[9];
        voiceSwitch = (CompoundButton) bindings[10];
        voiceStateText = (TextView) bindings[11];
        touchSwitch = (CompoundButton) bindings[12];
        touchStateText = (TextView) bindings[13];
        launchButton = (Button) bindings[14];
        // The root's tag is cleared once mapBindings has read it, and setRootTag then stores this
        // binding on the root for DataBindingUtil.getBinding.
        root.setTag(null);
        setRootTag(root);
    }
}
