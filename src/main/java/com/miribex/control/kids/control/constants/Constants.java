/*
 * Holds mutable static string keys, each set to a value equal to its own field name.
 */
package com.miribex.control.kids.control.constants;

public class Constants {
    public static String isPurchased = "isPurchased";

    public static String PIN = "PIN";
    public static String isPinCreatedKey = "isPinCreatedKey";
    public static String isAccept = "isAccept";
    public static String isFirstTime = "isFirstTime";
    public static String tagPin = "tagPin";

}
