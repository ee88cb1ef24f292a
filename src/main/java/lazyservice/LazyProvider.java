package lazyservice;

import com.didi.drouter.annotation.Service;

import app.binding.nav.dialog.DialogMarker;

@Service(
    function = DialogMarker.class,
    cache = 2
)
public final class LazyProvider implements DialogMarker {

}
