package app.brilalio.home.ui

import android.widget.CompoundButton

class CheckChangeListener(val listener: (CompoundButton, Boolean) -> Unit) : CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(button: CompoundButton, isChecked: Boolean) {
        listener.invoke( button,isChecked)
    }



}
