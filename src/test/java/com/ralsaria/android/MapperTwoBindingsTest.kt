package com.ralsaria.android

import android.view.LayoutInflater
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.mapper2.binding6.*
import app.databinding.mapper2.layouts.*
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assume.assumeTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

/** The layouts of app.databinding.mapper2's binding6 and layouts groups inflate through DataBindingUtil to their bindings. */
@RunWith(RobolectricTestRunner::class)
class MapperTwoBindingsTest {
    private val layouts = listOf(
        R.layout.uv_ to Binding1::class.java,
        R.layout.z1t to AdMetadata::class.java,
        R.layout.maj to ApiMessage::class.java,
        R.layout.ulw to Analytics::class.java,
        R.layout.rw1 to FeatureFlags::class.java,
        R.layout.b3l to RecordJsonStore::class.java,
        R.layout.obu to AnimationProvider::class.java,
        R.layout.qti to Binding15::class.java,
        R.layout.eub to Binding16::class.java,
        R.layout.jpc to Binding17::class.java,
        R.layout.cf7 to Binding18::class.java,
        R.layout.i80 to Binding20::class.java,
        R.layout.uzl to Binding21::class.java,
        R.layout.b6j to Binding22::class.java,
        R.layout.fay to Binding23::class.java,
        R.layout.vdc to LocationRepository::class.java,
        R.layout.eyv to Binding25::class.java,
        R.layout.jr1 to Binding26::class.java,
        R.layout.fs4 to Binding27::class.java,
        R.layout.nt8 to Binding28::class.java,
        R.layout.ndf to Binding29::class.java,
        R.layout.v0w to Binding30::class.java,
        R.layout.g3j to Binding31::class.java,
        R.layout.hyx to Binding32::class.java,
        R.layout.`as` to Binding33::class.java,
        R.layout.fln to Binding34::class.java,
        R.layout.ktd to Binding35::class.java,
        R.layout.j32 to Binding36::class.java,
        R.layout.l2g to Binding37::class.java,
        R.layout.gpq to Binding38::class.java,
        R.layout.ctk to Binding39::class.java,
        R.layout.ojf to Binding40::class.java,
        R.layout.k54 to Binding41::class.java,
        R.layout.nrt to Binding42::class.java,
        R.layout.onk to Binding43::class.java,
        R.layout.ym to Binding44::class.java,
        R.layout.ptr to Binding45::class.java,
        R.layout.xne to Binding46::class.java,
        R.layout.y3a to Binding47::class.java,
        R.layout.z_q to Binding48::class.java,
        R.layout.x2h to Binding49::class.java,
        R.layout.x34 to Binding50::class.java,
        R.layout.ebu to Binding51::class.java,
        R.layout.o77 to Binding52::class.java,
        R.layout.qhf to Binding53::class.java,
        R.layout.sh9 to Binding54::class.java,
        R.layout.jcb to Binding55::class.java,
        R.layout.ost to Binding56::class.java,
        R.layout.nmo to Binding57::class.java,
        R.layout.oxo to Binding58::class.java,
        R.layout.ekz to Binding59::class.java,
        R.layout.i2y to Binding60::class.java,
        R.layout.dlv to Binding61::class.java,
        R.layout.c2v to Binding63::class.java,
        R.layout.o3s to Binding64::class.java,
        R.layout.ubd to Binding65::class.java,
        R.layout.voq to Binding66::class.java,
        R.layout.qmg to Binding67::class.java,
        R.layout.mm2 to Binding68::class.java,
        R.layout.s4s to Binding69::class.java,
        R.layout.apy to Binding71::class.java,
        R.layout.rw4 to Binding72::class.java,
        R.layout.t7l to Binding73::class.java,
        R.layout.ua4 to Binding74::class.java,
        R.layout.g5x to Binding75::class.java,
        R.layout.dqb to Binding76::class.java,
        R.layout.rwg to Binding77::class.java,
        R.layout.sjk to Binding78::class.java,
        R.layout.h_8 to Binding80::class.java,
        R.layout.lp4 to Binding81::class.java,
        R.layout.gql to Binding82::class.java,
        R.layout.kew to Binding83::class.java,
        R.layout.qs4 to Binding84::class.java,
        R.layout.lzk to Binding85::class.java,
        R.layout.t10 to Binding86::class.java,
        R.layout.n8s to Binding87::class.java,
        R.layout.sos to Binding88::class.java,
        R.layout.eme to Binding89::class.java,
        R.layout.nae to Binding90::class.java,
        R.layout.qpe to Binding91::class.java,
        R.layout.hyq to Binding92::class.java,
        R.layout.iye to Binding93::class.java,
        R.layout.qyy to Binding95::class.java,
        R.layout.es9 to Binding96::class.java,
        R.layout.ch_ to Binding97::class.java,
        R.layout.zz5 to Binding98::class.java,
        R.layout.lc6 to Binding99::class.java,
        R.layout.oh9 to Binding100::class.java
    )

    @Test
    fun eachLayoutInflatesToItsBinding() {
        // DataBindingUtil reaches these layouts once the app-level mapper and app.databinding.mapper2's mapper are built.
        for (mapper in listOf("androidx.databinding.DataBinderMapperImpl", "app.databinding.mapper2.LayoutBinderMapper")) {
            assumeTrue("$mapper is not built yet", runCatching { Class.forName(mapper) }.isSuccess)
        }
        val inflater = LayoutInflater.from(RuntimeEnvironment.getApplication())
        for ((layout, type) in layouts) {
            val binding = DataBindingUtil.inflate<ViewDataBinding>(inflater, layout, null, false)
            assertEquals(type, binding?.javaClass)
            assertSame(binding, DataBindingUtil.getBinding<ViewDataBinding>(binding!!.root))
        }
    }
}
