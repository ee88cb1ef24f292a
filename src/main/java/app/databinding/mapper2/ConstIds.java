/*
 * Public int constants whose names state their own values, zero through twelve. The declaration
 * order places 10 to 12 between 1 and 2, but each value matches its name.
 */
package app.databinding.mapper2;

public class ConstIds {
    public static final int VALUE_0 = 0;
    public static final int VALUE_1 = 1;
    public static final int VALUE_10 = 10;
    public static final int VALUE_11 = 11;
    public static final int VALUE_12 = 12;
    public static final int VALUE_2 = 2;
    public static final int VALUE_3 = 3;
    public static final int VALUE_4 = 4;
    public static final int VALUE_5 = 5;
    public static final int VALUE_6 = 6;
    public static final int VALUE_7 = 7;
    public static final int VALUE_8 = 8;
    public static final int VALUE_9 = 9;
}
