package org.dranotra.teaapps.contexts;

import java.nio.charset.Charset;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;
import java.util.StringTokenizer;

/**
 * String functions for templates. Templates hand characters over as Strings, so the character
 * functions take a String and look at its first character.
 */
public class StringContext {

    private static final String[] WHITESPACE = {" ", "\t", "\n", "\r"};

    public String[] addToStringArray(String[] strArray, String str) {
        String[] array = Arrays.copyOf(strArray, strArray.length + 1);
        array[strArray.length] = str;
        return array;
    }

    /** The value with the first letter of each word in upper case. */
    public String capWords(String value) {
        StringBuilder words = new StringBuilder(value);
        for (int i = 0; i < words.length(); i++) {
            if (i == 0 || Character.isWhitespace(words.charAt(i - 1))) {
                words.setCharAt(i, Character.toUpperCase(words.charAt(i)));
            }
        }
        return words.toString();
    }

    /** The subject as it comes back from the named charset: what it can't encode is replaced. */
    public String convertToEncoding(String subject, String encoding) {
        return new String(getBytes(subject, encoding), Charset.forName(encoding));
    }

    public String[] createStringArray(int size) {
        return new String[size];
    }

    public int digit(String str, int radix) {
        return Character.digit(str.charAt(0), radix);
    }

    public byte[] getBytes(String str, String charsetName) {
        return str.getBytes(Charset.forName(charsetName));
    }

    public boolean isDigit(String str) {
        return Character.isDigit(str.charAt(0));
    }

    public boolean isLetter(String str) {
        return Character.isLetter(str.charAt(0));
    }

    public boolean isLetterOrDigit(String str) {
        return Character.isLetterOrDigit(str.charAt(0));
    }

    public String[] removeFromStringArray(String[] strArray, int index) {
        List<String> list = new ArrayList<String>(Arrays.asList(strArray));
        list.remove(index);
        return list.toArray(new String[0]);
    }

    /** The array without the first element equal to str. */
    public String[] removeFromStringArray(String[] strArray, String str) {
        List<String> list = new ArrayList<String>(Arrays.asList(strArray));
        list.remove(str);
        return list.toArray(new String[0]);
    }

    /** Replaces every literal occurrence of pattern. */
    public String replace(String str, String pattern, String replace) {
        return str.replace(pattern, replace);
    }

    public String replaceAllRegex(String subject, String regex, String replacement) {
        return subject.replaceAll(regex, replacement);
    }

    public String replaceFirstRegex(String subject, String regex, String replacement) {
        return subject.replaceFirst(regex, replacement);
    }

    public String[] setInStringArray(String[] strArray, int index, String str) {
        strArray[index] = str;
        return strArray;
    }

    /**
     * Cuts the text into pieces of at most maxChars, breaking at the last whitespace within the
     * limit where there is some, else after maxChars. The whitespace broken at is dropped.
     */
    public String[] splitString(String text, int maxChars) {
        return splitString(text, maxChars, WHITESPACE);
    }

    /**
     * Cuts the text into pieces of at most maxChars, breaking at the last of the split values
     * within the limit where there is one, else after maxChars. The split value broken at is
     * dropped.
     */
    public String[] splitString(String text, int maxChars, String[] splitValues) {
        List<String> pieces = new ArrayList<String>();
        String rest = text;
        while (rest.length() > maxChars) {
            int end = -1;
            int next = 0;
            for (String value : splitValues) {
                int index = rest.lastIndexOf(value, maxChars);
                if (index > end) {
                    end = index;
                    next = index + value.length();
                }
            }
            if (end <= 0) {
                end = next = Math.max(maxChars, 1);
            }
            pieces.add(rest.substring(0, end));
            rest = rest.substring(next);
        }
        if (!rest.isEmpty()) {
            pieces.add(rest);
        }
        return pieces.toArray(new String[0]);
    }

    /** The parts of the string between any of the token's characters. */
    public String[] tokenize(String string, String token) {
        StringTokenizer tokenizer = new StringTokenizer(string, token);
        String[] tokens = new String[tokenizer.countTokens()];
        for (int i = 0; i < tokens.length; i++) {
            tokens[i] = tokenizer.nextToken();
        }
        return tokens;
    }
}
