/*
 * Logs each throwable handed to this RxJava error consumer. The exception type decides which
 * throwable is logged and which of three decoded format strings goes with it.
 */
package app.base.framework;

import com.q.bdo.StringDecoder;

import app.log2.Logger;
import app.util.crypto.StringDecrypter;

import io.reactivex.rxjava3.exceptions.OnErrorNotImplementedException;
import io.reactivex.rxjava3.exceptions.UndeliverableException;
import io.reactivex.rxjava3.functions.Consumer;

public class ApiMessage implements Consumer<Throwable> {

    @Override
    public void accept(Throwable throwable) {
        // For an undeliverable error, the wrapped cause is logged rather than the wrapper.
        if (throwable instanceof UndeliverableException) {
            Logger.logFormat(throwable.getCause(), StringDecrypter.decodeString(new byte[]{}, 241));
        } else if (throwable instanceof OnErrorNotImplementedException) {
            Throwable caused = throwable.getCause();
            // Falls back to the wrapper when it carries no cause, so a throwable is still passed
            // to the logger.
            Logger.logFormat(caused != null ? caused : throwable, StringDecoder.decode(new byte[]{}, 141));
        } else {
            Logger.logFormat(throwable, StringDecoder.decode(new byte[]{}, 63));
        }
    }
}
