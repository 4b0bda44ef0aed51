/*
 * Advances the stops like an odometer with the last reel fastest, and returns false once every
 * reel has wrapped back to 0.
 */
package com.h5g.math.util.calculators;

public class LinesCalculation {

	public static boolean iterateStops(int[] stops, byte[][] reelStrips) {
		for (int reel = stops.length - 1; reel >= 0; reel--) {
			if (++stops[reel] < reelStrips[reel].length) {
				return true;
			}
			stops[reel] = 0;
		}
		return false;
	}
}
