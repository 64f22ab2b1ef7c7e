/*
 * Holds the naming settings and builds names from them. format appends a counter of exactly
 * fieldSize characters to the base name, counting in base 10 with digits or base 26 with capital
 * letters, then lower-cases the whole name if asked. The four option flags are only stored and
 * read back here.
 */
package com.bravirel.ui;

/**
 * How names are made: a base name and a counter of numbers or letters, of a
 * field size, all in lower case if asked; and four options of the user's.
 */
public class NamingPreferences {
    private String baseName;
    private boolean useLetters, lowerCase;
    private int fieldSize;
    private boolean firstOption, secondOption, thirdOption, fourthOption;

    /**
     * The counter starts as digits in upper case, with all four options false.
     */
    public NamingPreferences(String baseName, int fieldSize) {
        this.baseName = baseName;
        this.fieldSize = fieldSize;
    }

    /** The name with the given number. */
    public String format(int number) {
        return format(this.baseName, this.useLetters, this.lowerCase, this.fieldSize, number);
    }

    /**
     * Takes every setting as a parameter, so a caller can preview another mode without changing
     * any fields.
     */
    static String format(String baseName, boolean useLetters, boolean lowerCase, int fieldSize, int number) {
        StringBuffer counter = new StringBuffer();
        int radix = useLetters ? 26 : 10;
        // Digits are produced least significant first and each is inserted at the front; after
        // fieldSize steps the rest is dropped, so digits of size 2 turn 123 into "23".
        for (int i = 0; i < fieldSize; i++, number /= radix) {
            counter.insert(0, (char) ((useLetters ? 'A' : '0') + number % radix));
        }
        String name = baseName + counter;
        // Lower-casing covers the base name too: base "img", letters, size 3 and number 28 give
        // "imgABC", or "imgabc" in lower case.
        return lowerCase ? name.toLowerCase() : name;
    }

    public String getBaseName() {
        return this.baseName;
    }

    public void setBaseName(String baseName) {
        this.baseName = baseName;
    }

    public boolean getUseLetters() {
        return this.useLetters;
    }

    public void setUseLetters(boolean useLetters) {
        this.useLetters = useLetters;
    }

    public boolean getLowerCase() {
        return this.lowerCase;
    }

    public void setLowerCase(boolean lowerCase) {
        this.lowerCase = lowerCase;
    }

    public int getFieldSize() {
        return this.fieldSize;
    }

    public void setFieldSize(int fieldSize) {
        this.fieldSize = fieldSize;
    }

    public boolean getFirstOption() {
        return this.firstOption;
    }

    public void setFirstOption(boolean value) {
        this.firstOption = value;
    }

    public boolean getSecondOption() {
        return this.secondOption;
    }

    public void setSecondOption(boolean value) {
        this.secondOption = value;
    }

    public boolean getThirdOption() {
        return this.thirdOption;
    }

    public void setThirdOption(boolean value) {
        this.thirdOption = value;
    }

    public boolean getFourthOption() {
        return this.fourthOption;
    }

    public void setFourthOption(boolean value) {
        this.fourthOption = value;
    }
}
