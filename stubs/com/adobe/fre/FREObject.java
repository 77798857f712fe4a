package com.adobe.fre;

/**
 * Stand-in for Adobe AIR's FREObject: an ActionScript value handed to or returned from a native
 * function. It holds a Boolean, an int, a double or a String; reading it as another type throws,
 * except that a whole number also reads as a double.
 */
public class FREObject {
    private final Object value;

    private FREObject(Object value) {
        this.value = value;
    }

    public static FREObject newObject(boolean value) {
        return new FREObject(value);
    }

    public static FREObject newObject(int value) {
        return new FREObject(value);
    }

    public static FREObject newObject(double value) {
        return new FREObject(value);
    }

    public static FREObject newObject(String value) {
        return new FREObject(value);
    }

    public String getAsString() {
        return as(String.class);
    }

    public boolean getAsBool() {
        return as(Boolean.class);
    }

    public int getAsInt() {
        return as(Integer.class);
    }

    public double getAsDouble() {
        if (value instanceof Integer) {
            return (Integer) value;
        }
        return as(Double.class);
    }

    private <T> T as(Class<T> type) {
        if (!type.isInstance(value)) {
            // A mismatch throws an unchecked IllegalStateException in this stub; AIR's FREObject
            // reports it with its checked FRETypeMismatchException instead.
            throw new IllegalStateException("Type mismatch: " + value + " is not a " + type.getSimpleName());
        }
        return type.cast(value);
    }

    @Override
    public String toString() {
        return String.valueOf(value);
    }
}
