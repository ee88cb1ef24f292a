/*
 * Named integer constants for the values 0 through 12, each equal to the number in its name. The
 * class has no private constructor, but it holds only static members.
 */
package app.binding.generated.mapper;

public class StateCodes {
    public static final int STATE_ZERO = 0;
    public static final int STATE_ONE = 1;
    public static final int STATE_TWO = 2;
    public static final int STATE_THREE = 3;
    public static final int STATE_FOUR = 4;
    public static final int STATE_FIVE = 5;
    public static final int STATE_SIX = 6;
    public static final int STATE_SEVEN = 7;
    public static final int STATE_EIGHT = 8;
    public static final int STATE_NINE = 9;
    public static final int STATE_TEN = 10;
    public static final int STATE_ELEVEN = 11;
    public static final int STATE_TWELVE = 12;
}
