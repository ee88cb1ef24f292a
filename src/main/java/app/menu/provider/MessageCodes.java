/*
 * Holds a fixed set of integer result codes and turns any int into display text through one shared
 * instance. messageForCode tests the code against each known value in ascending order inside a
 * nested chain, so a code reaches exactly one return. Codes 111 and up, and every unknown code,
 * resolve through ResourceHelper string resources. Codes 101 to 108 return through decoder calls
 * instead. The private constructor leaves SHARED as the only instance.
 */
package app.menu.provider;

import com.strings.decode.StringDecoder;
import com.ralsaria.android.R;

import app.binding.device.ResourceHelper;
import app.common.text.codec.decode.TextDecoder;

public final class MessageCodes {
    /**
     * messageForCode compares against literal numbers, not these constants, except for CODE_811.
     * Editing a value here alone therefore does not move the message it selects.
     */
    public static final int CODE_101 = 101;
    public static final int CODE_102 = 102;
    public static final int CODE_104 = 104;
    public static final int CODE_105 = 105;
    public static final int CODE_107 = 107;
    public static final int CODE_108 = 108;
    public static final int CODE_111 = 111;
    public static final int CODE_211 = 211;
    public static final int CODE_311 = 311;
    public static final int CODE_411 = 411;
    public static final int CODE_511 = 511;
    public static final int CODE_611 = 611;
    public static final int CODE_711 = 711;
    public static final int CODE_811 = 811;
    /**
     * Sole instance; callers reach messageForCode through it because the constructor is private.
     */
    public static final MessageCodes SHARED = new MessageCodes();

    private MessageCodes() {
    }

    // Maps a result code to its user-facing message; unknown codes get a default message.
    public final String messageForCode(int code) {
        // Each nested test excludes one code, and a match skips its block to the return just after
        // it. Example: 311 passes the tests for 101 through 211, fails code != 311, and returns
        // the u4n string.
        if (code != 101) {
            if (code != 102) {
                if (code != 104) {
                    if (code != 105) {
                        if (code != 107) {
                            if (code != 108) {
                                if (code != 111) {
                                    if (code != 211) {
                                        if (code != 311) {
                                            if (code != 411) {
                                                if (code != 511) {
                                                    if (code != 611) {
                                                        if (code != 711) {
                                                            // Innermost test: 811 gives vk0. Any code not
                                                            // listed, including 0 or negative values, falls
                                                            // through every check to the u89 default.
                                                            return code != CODE_811 ? ResourceHelper.INSTANCE.getString6(R.string.u89) : ResourceHelper.INSTANCE.getString6(R.string.vk0);
                                                        }
                                                        return ResourceHelper.INSTANCE.getString6(R.string.q69);
                                                    }
                                                    return ResourceHelper.INSTANCE.getString6(R.string.w0k);
                                                }
                                                return ResourceHelper.INSTANCE.getString6(R.string.vlz);
                                            }
                                            return ResourceHelper.INSTANCE.getString6(R.string.ufv);
                                        }
                                        return ResourceHelper.INSTANCE.getString6(R.string.u4n);
                                    }
                                    return ResourceHelper.INSTANCE.getString6(R.string.pa3);
                                }
                                // Code 111 is the lowest code backed by a string resource. The
                                // returns for 101 to 108 below use decoder calls rather than
                                // ResourceHelper.
                                return ResourceHelper.INSTANCE.getString6(R.string.jj6);
                            }
                            return TextDecoder.decode(new byte[]{}, 250);
                        }
                        return TextDecoder.decode(new byte[]{}, 237);
                    }
                    return StringDecoder.decode(new byte[]{}, 192);
                }
                return TextDecoder.decode(new byte[]{}, 140);
            }
            return StringDecoder.decode(new byte[]{}, 211);
        }
        return StringDecoder.decode(new byte[]{}, 199);
    }
}
