/*
 * Builds the PermissionStatusViewModel for ItemListFragment with a new MenuProvider and rejects
 * any other requested class.
 */
package app.item.list.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.menu.provider.MenuProvider
import com.text.codec.StringDecoder

/** Factory used by [ItemListFragment] to create [PermissionStatusViewModel]. */  
class ItemListViewModelFactory : ViewModelProvider.Factory {  
    @Suppress("UNCHECKED_CAST")  
    override fun <T : ViewModel> create(modelClass: Class<T>): T {  
        // isAssignableFrom also accepts supertypes such as ViewModel itself. Unrelated classes
        // throw IllegalArgumentException with a decoded message.
        if (!modelClass.isAssignableFrom(PermissionStatusViewModel::class.java)) {  
            throw IllegalArgumentException(StringDecoder.decode(byteArrayOf(), 74))  
        }  
        return PermissionStatusViewModel(  
            MenuProvider()  
        ) as T  
    }  
}
