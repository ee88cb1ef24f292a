/*
 * Maps the app's two data binding layouts to their binding classes and lists four other mappers as
 * dependencies. INTERNAL_LAYOUT_ID_LOOKUP turns a layout resource id into a local constant. The
 * switch picks the binding class for that constant, and the root view's tag must equal a fixed
 * string for that layout or an exception is thrown. InnerLayoutIdLookup maps tag strings back to
 * layout ids, and BrLookup names the single variable id 0.
 */
package app.databinding2;

import android.util.SparseArray;
import android.util.SparseIntArray;
import android.view.View;

import androidx.databinding.DataBinderMapper;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.library.baseAdapters.DataBinderMapperImpl;

import app.databinding.layout2.ImageTextBindingAlt;
import app.databinding.layout2.LayoutBindingImpl;
import app.util.format.builder.StringBuilderUtils;
import app.util.text.codec.bytes.ByteStringDecoder;

import com.q.bdo.StringDecoder;
import com.ralsaria.android.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class AppDataBinderMapper extends DataBinderMapper {
	
	private static final int LAYOUT_FSD = 1;
	
	private static final int LAYOUT_SP = 2;

	/**
	 * SparseIntArray.get returns 0 for a missing key, so only these two layouts pass the > 0
	 * checks below.
	 */
	public static final SparseIntArray INTERNAL_LAYOUT_ID_LOOKUP = new SparseIntArray(2);
  
	static {
	    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.fsd, LAYOUT_FSD);
	    
	    INTERNAL_LAYOUT_ID_LOOKUP.put(R.layout.sp, LAYOUT_SP);
	    
	}
  
	@Override
	public List<DataBinderMapper> collectDependencies() {
	    // These mappers are returned for the data binding library to consult for layouts this
	    // class does not map.
	    ArrayList<DataBinderMapper> result = new ArrayList<DataBinderMapper>(4);
	    result.add(new DataBinderMapperImpl());
	    result.add(new app.main.binding.AppDataBinderMapper());
	    result.add(new app.binding.profile.ProfileBinderMapper());
	    result.add(new app.ui.binding4.BindingMapper());
	    return result;
	}
	
	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
	    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
	    // Layouts missing from the lookup skip straight to returning null.
	    if(localizedLayoutId > 0) {
	        final Object tag = view.getTag();
	        // A bound root must carry a tag, so an untagged view fails here rather than in the
	        // switch.
	        if(tag == null) {
	            throw new RuntimeException(ByteStringDecoder.decode(new byte[]{}, 238));
	        }
	        switch(localizedLayoutId) {
	          case LAYOUT_FSD: {
	            if(StringDecoder.decode(new byte[]{}, 202).equals(tag)) {
	                return new LayoutBindingImpl(bindingComponent, view);
	            }
	            // A tag that does not match the expected string is appended to the decoded
	            // message.
	            throw new IllegalArgumentException(
	                    StringBuilderUtils.appendDecoded(new byte[]{}, 115, new StringBuilder(), tag));
	          }
	          case LAYOUT_SP: {
	            if(ByteStringDecoder.decode(new byte[]{}, 31).equals(tag)) {
	                return new ImageTextBindingAlt(bindingComponent, view);
	            }
	            throw new IllegalArgumentException(
	                    StringBuilderUtils.appendDecoded(new byte[]{}, 220, new StringBuilder(), tag));
	          }
	        }
	    }
	    return null;
	}

	@Override
	public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View[] views, int layoutId) {
	    if(views == null || views.length == 0) {
	        return null;
	    }
	    int localizedLayoutId = INTERNAL_LAYOUT_ID_LOOKUP.get(layoutId);
	    // No multi-root binding is built here: a tagged first view still falls through to null.
	    if(localizedLayoutId > 0) {
	        final Object tag = views[0].getTag();
	        if(tag == null) {
	            throw new RuntimeException(StringDecoder.decode(new byte[]{}, 129));
	        }
	    }
	    return null;
	}
	
	@Override
	public int getLayoutId(String tag) {
	    if (tag == null) {
	        return 0;
	    }
	    final Integer tmpVal = InnerLayoutIdLookup.sKeys.get(tag);
	    // Unknown tags give 0, the same value as a null tag.
	    return tmpVal == null ? 0 : tmpVal;
	}
	
	@Override
	public String convertBrIdToString(int localId) {
	    // Only id 0 is stored, so any other id yields null from SparseArray.get.
	    return BrLookup.sKeys.get(localId);
	}
	
	public static class BrLookup {
	    public static final SparseArray<String> sKeys = new SparseArray<String>(1);
	    
	    static {
	    	sKeys.put(0, ByteStringDecoder.decode(new byte[]{}, 44));
	    }
	}
	
	public static class InnerLayoutIdLookup {
	    public static final HashMap<String, Integer> sKeys = new HashMap<String, Integer>(2);

	    static {
	    	sKeys.put(StringDecoder.decode(new byte[]{}, 99), R.layout.fsd);
	    	sKeys.put(ByteStringDecoder.decode(new byte[]{}, 128), R.layout.sp);
	    }
	}
}
