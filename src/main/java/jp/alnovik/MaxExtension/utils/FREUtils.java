/*
 * Each getter checks isAbsent first and only then calls the matching FREObject accessor, boxing
 * the result, so a caller must test for null before unboxing; newObject wraps a boolean as a
 * function's return value.
 */
package jp.alnovik.MaxExtension.utils;

import com.adobe.fre.FREObject;

/**
 * Reads the arguments of a native function call. An argument that is absent or null reads as
 * null; one of another type throws, so the function's call is not made.
 */
public class FREUtils {
    public static String getString(FREObject[] objects, int index) {
        return isAbsent(objects, index) ? null : objects[index].getAsString();
    }

    public static Boolean getBoolean(FREObject[] objects, int index) {
        return isAbsent(objects, index) ? null : objects[index].getAsBool();
    }

    public static Integer getInteger(FREObject[] objects, int index) {
        return isAbsent(objects, index) ? null : objects[index].getAsInt();
    }

    public static Double getDouble(FREObject[] objects, int index) {
        return isAbsent(objects, index) ? null : objects[index].getAsDouble();
    }

    public static FREObject newObject(boolean value) {
        return FREObject.newObject(value);
    }

    private static boolean isAbsent(FREObject[] objects, int index) {
        // Short-circuits, so a null array never reaches the length test; a negative index passes
        // and throws at the array access.
        return null == objects || index >= objects.length || null == objects[index];
    }
}
