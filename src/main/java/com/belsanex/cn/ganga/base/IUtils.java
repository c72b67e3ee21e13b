package com.belsanex.cn.ganga.base;

import java.util.Arrays;

/**
 * Not a decoder: bytesToString hands the character codes back as they stand, so a name that the
 * code keeps hidden stays hidden (and a class looked up by it is not found).
 */
public final class IUtils {
	public static String bytesToString(byte[] codes) {
		// A null array gives the text "null"; {1, 2} gives "[1, 2]".
		return Arrays.toString(codes);
	}
}
