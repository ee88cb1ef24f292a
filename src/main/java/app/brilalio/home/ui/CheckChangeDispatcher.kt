/*
 * Wraps a two-argument lambda as an OnCheckedChangeListener, handing each check change's button
 * and new state to it unchanged.
 */
package app.brilalio.home.ui

import android.widget.CompoundButton

class CheckChangeDispatcher(private val callback: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) = callback(button, isChecked)
}
