/*
 * Immutable value of a float ratio and two ints, with equality and hashing based on all three
 * fields.
 */
package app.databinding.model;

import app.util.format.builder.StringBuilderUtils;
import app.util.text.codec.bytes.ByteStringDecoder;

import com.q.bdo.StringDecoder;

public final class ScaleSpec {
	public final float ratio;
	public final int x, y;
	
	public ScaleSpec() {
		ratio = 0;
		x = 0;
		y = 0;
	}
	
	public ScaleSpec(final float ratio, final int x, final int y) {
		this.ratio = ratio;
		this.x = x;
		this.y = y;
	}
	
	@Override
	public boolean equals(final Object o) {
		if (this == o) return true;
		if (!(o instanceof ScaleSpec)) return false;
		
		final ScaleSpec that = (ScaleSpec)o;
		
		// Float.compare makes NaN equal to NaN and 0.0 differ from -0.0, which matches the
		// floatToIntBits value used in hashCode.
		if (Float.compare(ratio, that.ratio) != 0) return false;
		if (x != that.x) return false;
		return y == that.y;
	}
	
	@Override
	public int hashCode() {
		int result = Float.floatToIntBits(ratio);
		// Example: ratio 0, x 1, y 2 gives 0, then 31*0+1=1, then 31*1+2=33.
		result = 31 * result + x;
		result = 31 * result + y;
		return result;
	}
	
	@Override
	public String toString() {
		// Joins decoded labels with ratio, x and y, closing the text with ')'.
		return StringBuilderUtils.appendAndBuild(new StringBuilder()
				.append(StringDecoder.decode(new byte[]{}, 152)).append(ratio)
				.append(StringDecoder.decode(new byte[]{}, 139)).append(x)
				.append(ByteStringDecoder.decode(new byte[]{}, 14)), y,
				')');
	}
}
