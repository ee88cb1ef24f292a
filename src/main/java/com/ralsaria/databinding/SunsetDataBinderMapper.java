package com.ralsaria.databinding;

import android.view.View;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.binding.empty.EmptyBinderMapper;
import com.ralsaria.android.R;
import lib.app.feature.databinding.ActivityNoticeBinding;

/**
 * Data-binding mapper of this module, which other mappers list: of its layouts only the notice page's
 * (activity_notice, under its plain data-binding tag) is in this tree.
 */
public class SunsetDataBinderMapper extends EmptyBinderMapper {
    private static final String NOTICE_TAG = "layout/activity_notice_0";

    @Override
    public ViewDataBinding getDataBinder(DataBindingComponent bindingComponent, View view, int layoutId) {
        if (layoutId == R.layout.activity_notice && NOTICE_TAG.equals(view.getTag())) {
            return new ActivityNoticeBinding(bindingComponent, view);
        }
        return super.getDataBinder(bindingComponent, view, layoutId);
    }

    @Override
    public int getLayoutId(String tag) {
        return NOTICE_TAG.equals(tag) ? R.layout.activity_notice : super.getLayoutId(tag);
    }
}
