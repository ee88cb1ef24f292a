/*
 * Holds thirteen int constants that cover every value from 0 through 12, each named after its own
 * number. The class declares no other members.
 */
package app.databinding6;

public class StatusCodes {

        public static final int STATUS_0 = 0;
        public static final int STATUS_10 = 10;
        public static final int STATUS_8 = 8;
        public static final int STATUS_3 = 3;
        public static final int STATUS_12 = 12;

        public static final int STATUS_1 = 1;
        public static final int STATUS_2 = 2;
        public static final int STATUS_4 = 4;
        public static final int STATUS_5 = 5;
        public static final int STATUS_6 = 6;
        public static final int STATUS_7 = 7;
        public static final int STATUS_9 = 9;
        public static final int STATUS_11 = 11;

}
