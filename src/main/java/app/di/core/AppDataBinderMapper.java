/*
 * Serves as the app's data-binding mapper: it names four other mappers for the framework to
 * consult, maps layout tags and BR ids through two static tables, and checks view tags for layout
 * ids held in a private table. Neither binder lookup builds a binding; each returns null after its
 * check.
 */
package app.di.core;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import com.protect.strings.StringDecoder;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import app.activity.tracker.LayoutDataBinderMapper;
import app.binding4.BindingMapper;
import app.sdk.common.base.modules.DependencyMapper3;
import app.util.text.codec.impl.StringCodec;

public class AppDataBinderMapper extends DataBinderMapper {

    /**
     * Keyed by layout id. SparseIntArray.get returns 0 for absent keys, so only ids stored with a
     * positive value trigger the tag checks below.
     */
    private final static SparseIntArray dataBindingIds = new SparseIntArray(0);

    @Override
    public List<DataBinderMapper> collectDependencies() {
        final List<DataBinderMapper> mappers = new ArrayList<>(4);
        mappers.add(new DataBinderMapperImpl());
        mappers.add(new BindingMapper());
        mappers.add(new DependencyMapper3());
        mappers.add(new LayoutDataBinderMapper());
        return mappers;
    }

    @Override
    public String convertBrIdToString(int localId) {
        return BrIdNames.brIdNames.get(localId);
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View view, int layoutId) {
        // For a layout id with a positive entry, a view lacking a tag throws RuntimeException;
        // every other case returns null.
        if (dataBindingIds.get(layoutId) > 0) {
            if (view.getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 87));
            }
        }

        return null;
    }

    @Override
    public int getLayoutId(String tag) {
        // A null tag maps to 0, the same result as a tag that is missing from layoutIds.
        if (tag == null) {
            return 0;
        }

        final Integer tmpVal = LayoutIdMap.layoutIds.get(tag);
        return tmpVal == null ? 0 : tmpVal;
    }

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent component, View[] views, int layoutId) {
        // Null or empty arrays return null before views[0] is read; only the first view's tag is
        // checked.
        if (views == null || views.length == 0) {
            return null;
        }

        if (dataBindingIds.get(layoutId) > 0) {
            if (views[0].getTag() == null) {
                throw new RuntimeException(StringDecoder.decode(new byte[]{}, 17));
            }
        }

        return null;
    }

    public static class LayoutIdMap {
        public final static HashMap<String, Integer> layoutIds;

        static {
            layoutIds = new HashMap<>(0);
        }

        private LayoutIdMap() {
        }
    }

    public static class BrIdNames {
        /**
         * convertBrIdToString returns null for ids with no entry here; the static block fills only
         * id 0.
         */
        public final static SparseArray<String> brIdNames;

        static {
            brIdNames = new SparseArray<>(1);
            brIdNames.put(0, StringCodec.decode(new byte[]{}, 252));
        }

        private BrIdNames() {
        }
    }
}
