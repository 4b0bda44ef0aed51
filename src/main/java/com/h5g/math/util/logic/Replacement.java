/*
 * Rewrites, in place, every cell holding symbol from to symbol to.
 */
package com.h5g.math.util.logic;

public class Replacement {

	public static void replaceSymbolByAnother(byte[][] window, int from, int to) {
		for (byte[] reel : window) {
			for (int row = 0; row < reel.length; row++) {
				if (reel[row] == from) {
					reel[row] = (byte)to;
				}
			}
		}
	}
}
