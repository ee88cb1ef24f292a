/*
 * Inflates R.layout.y2e through DataBindingUtil and checks three things. The mapper chain must
 * return a LinearItemBinding, and its root must be its mboundView0 field. getBinding on that root
 * must also give back the same binding, which holds only if inflation tied the root view to its
 * binding.
 */
package com.ralsaria.android

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.layout.LinearItemBinding
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/**
 * A layout of the app inflates through DataBindingUtil, which finds the layout's mapper through the
 * app-level mapper chain (androidx.databinding.DataBinderMapperImpl).
 */
@RunWith(RobolectricTestRunner::class)
class DataBindingChainTest {
    /**
     * A getter, so each use builds a LayoutInflater from the current test application.
     */
    private val inflater get() = LayoutInflater.from(RuntimeEnvironment.getApplication())

    @Test
    fun inflatesALayoutToItsDeclaredBinding() {
        val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, R.layout.y2e, null, false)
        assertTrue(binding is LinearItemBinding)
        binding as LinearItemBinding
        assertSame(binding.root, binding.mboundView0)
        assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding.root))
    }
}
