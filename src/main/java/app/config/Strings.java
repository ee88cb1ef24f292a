package app.config;

import app.support.text.codec.internal.TextDecoder;
import com.q.bdo.StringDecoder;

// String constants decoded from byte data when each holder class is initialized.
public final class Strings {

    public static final class PrimaryStrings {
        public static String encodedText01 = StringDecoder.decode(new byte[]{}, 124);
        public static String encodedText02 = TextDecoder.decode(new byte[]{}, 253);
        public static String encodedText03 = StringDecoder.decode(new byte[]{}, 3);
        public static String encodedText04 = StringDecoder.decode(new byte[]{}, 14);
        public static String encodedText05 = StringDecoder.decode(new byte[]{}, 70);
        public static String encodedText06 = TextDecoder.decode(new byte[]{}, 92);
        public static String encodedText07 = StringDecoder.decode(new byte[]{}, 255);

        public static String encodedText08 = TextDecoder.decode(new byte[]{}, 8);
        public static String encodedText09 = TextDecoder.decode(new byte[]{}, 142);
        public static String encodedText10 = TextDecoder.decode(new byte[]{}, 155);
        public static String encodedText11 = StringDecoder.decode(new byte[]{}, 212);
        public static String encodedText12 = TextDecoder.decode(new byte[]{}, 77);
        public static String encodedText13 = TextDecoder.decode(new byte[]{}, 153);
        public static String encodedText14 = TextDecoder.decode(new byte[]{}, 43);
        public static String encodedText15 = StringDecoder.decode(new byte[]{}, 125);
        public static String encodedText16 = StringDecoder.decode(new byte[]{}, 92);

        public static String encodedText17 = StringDecoder.decode(new byte[]{}, 73);
        public static String encodedText18 = StringDecoder.decode(new byte[]{}, 137);
        public static String encodedText19 = StringDecoder.decode(new byte[]{}, 159);
        public static String encodedText20 = StringDecoder.decode(new byte[]{}, 88);
        public static String encodedText21 = TextDecoder.decode(new byte[]{}, 148);
        public static String encodedText22 = StringDecoder.decode(new byte[]{}, 134);
        public static String encodedText23 = StringDecoder.decode(new byte[]{}, 225);
        public static String encodedText24 = TextDecoder.decode(new byte[]{}, 167);

        public static String encodedText25 = StringDecoder.decode(new byte[]{}, 93);
        public static String encodedText26 = StringDecoder.decode(new byte[]{}, 184);
        public static String encodedText27 = StringDecoder.decode(new byte[]{}, 101);
        public static String encodedText28 = StringDecoder.decode(new byte[]{}, 235);
        public static String encodedText29 = StringDecoder.decode(new byte[]{}, 215);
        public static String encodedText30 = TextDecoder.decode(new byte[]{}, 57);
        public static String encodedText31 = StringDecoder.decode(new byte[]{}, 159);
        public static String encodedText32 = TextDecoder.decode(new byte[]{}, 18);
        public static String encodedText33 = StringDecoder.decode(new byte[]{}, 56);
        public static String encodedText34 = TextDecoder.decode(new byte[]{}, 30);
        public static String encodedText35 = StringDecoder.decode(new byte[]{}, 100);
        public static String encodedText36 = TextDecoder.decode(new byte[]{}, 241);
        public static String encodedText37 = TextDecoder.decode(new byte[]{}, 155);
        public static String encodedText38 = TextDecoder.decode(new byte[]{}, 152);
        public static String encodedText39 = TextDecoder.decode(new byte[]{}, 173);
        public static String encodedText40 = TextDecoder.decode(new byte[]{}, 207);

    }

    public static final class SecondaryStrings {
        public static String encodedText01 = TextDecoder.decode(new byte[]{}, 247);
        public static String encodedText02 = TextDecoder.decode(new byte[]{}, 218);
        public static String encodedText03 = null;
        public static String encodedText04 = TextDecoder.decode(new byte[]{}, 213);
        public static String encodedText05 = TextDecoder.decode(new byte[]{}, 65);
        public static String encodedText06 = StringDecoder.decode(new byte[]{}, 255);
        public static String encodedText07 = TextDecoder.decode(new byte[]{}, 47);
        public static String encodedText08 = StringDecoder.decode(new byte[]{}, 25);
        public static String encodedText09 = TextDecoder.decode(new byte[]{}, 54);
        public static String encodedText10 = StringDecoder.decode(new byte[]{}, 174);
        public static String encodedText11 = TextDecoder.decode(new byte[]{}, 187);
        public static String encodedText12 = StringDecoder.decode(new byte[]{}, 132);
        public static String encodedText13 = StringDecoder.decode(new byte[]{}, 38);
        public static String encodedText14 = StringDecoder.decode(new byte[]{}, 105);
        public static String encodedText15 = StringDecoder.decode(new byte[]{}, 162);
        public static String encodedText16 = StringDecoder.decode(new byte[]{}, 197);
        public static String encodedText17 = StringDecoder.decode(new byte[]{}, 226);
        public static String encodedText18 = TextDecoder.decode(new byte[]{}, 18);
        public static String encodedText19 = StringDecoder.decode(new byte[]{}, 175);
        public static String encodedText20 = TextDecoder.decode(new byte[]{}, 106);
        public static String encodedText21 = StringDecoder.decode(new byte[]{}, 10);
    }
}
