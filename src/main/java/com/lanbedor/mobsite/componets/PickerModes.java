/*
 * Holds three picker mode numbers, 1, 2 and 3, as mutable static fields.
 */
package com.lanbedor.mobsite.componets;

public final class PickerModes {
    public static int modeOne = 1;
    public static int modeThree = 3;
    public static int modeTwo = 2;
}
