/*
 * Reads string, int and double arguments the same way as the Max copy: isAbsent is checked before
 * the array is indexed, so a null array, a short array or a null slot gives null rather than an
 * exception.
 */
package jp.alnovik.TenjinExtension.utils;

import com.adobe.fre.FREObject;

/**
 * Reads the arguments of a native function call. An argument that is absent or null reads as
 * null; one of another type throws, so the function's call is not made.
 */
public class FREUtils {
    public static String getString(FREObject[] args, int index) {
        return isAbsent(args, index) ? null : args[index].getAsString();
    }

    public static Integer getInteger(FREObject[] args, int index) {
        return isAbsent(args, index) ? null : args[index].getAsInt();
    }

    public static Double getDouble(FREObject[] args, int index) {
        return isAbsent(args, index) ? null : args[index].getAsDouble();
    }

    private static boolean isAbsent(FREObject[] args, int index) {
        return null == args || index >= args.length || null == args[index];
    }
}
