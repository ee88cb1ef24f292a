/*
 * Holds an operation's outcome as an int result code, a message and a detail string, set and read
 * through accessors, with isSuccess deciding success from the code alone.
 */
package app.tracking.result;

import com.codec.strings.StringDecoder;

import app.text.codec.TextDecoder;
import app.util2.StringHelper;

public final class ResultInfo {
    /**
     * No initializer, so detail and message stay null until set.
     */
    private String detail;
    private String message;
    /**
     * Starts at -1, so a new instance reports isSuccess false until a code of 0 is set.
     */
    private int resultCode = -1;

    public final void setResultCode(int resultCode) {
        this.resultCode = resultCode;
    }

    public final void setMessage(String message) {
        this.message = message;
    }

    public final String getMessage() {
        return this.message;
    }

    public final String getDetail() {
        return this.detail;
    }

    public final void setDetail(String detail) {
        this.detail = detail;
    }

    /**
     * Only exactly 0 counts as success; for example, -1, 1 and 500 all give false.
     */
    public final boolean isSuccess() {
        return this.resultCode == 0;
    }

    public final int getResultCode() {
        return this.resultCode;
    }

    @Override
    public String toString() {
        // Emits resultCode, detail and message in that order, each preceded by decoded text; null
        // detail or message appends as "null".
        StringBuilder sb = new StringBuilder();
        sb.append(StringDecoder.decode(new byte[]{}, 48));
        sb.append(this.resultCode);
        sb.append(TextDecoder.decode(new byte[]{}, 253));
        sb.append(this.detail);
        sb.append(StringDecoder.decode(new byte[]{}, 174));
        return StringHelper.appendStringChar(sb, this.message, ')');
    }
}
