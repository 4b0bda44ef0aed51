/*
 * Builds a reels-by-rows window from consecutive strip positions starting at each stop, wrapping
 * past the end of the strip. It also checks whether any of the given symbols appear.
 */
package com.h5g.math.util.logic;

public class VisibleWindow {

	public static byte[][] generateVisibleWindow(int[] stops, byte[][] strips, int reels, int rows) {
		byte[][] window = new byte[reels][rows];
		for (int reel = 0; reel < reels; reel++) {
			for (int row = 0; row < rows; row++) {
				window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
			}
		}
		return window;
	}

	public static boolean areCertainSymbolsPresent(byte[][] window, int... symbols) {
		for (byte[] reel : window) {
			for (byte cell : reel) {
				for (int symbol : symbols) {
					if (cell == symbol) {
						return true;
					}
				}
			}
		}
		return false;
	}
}
