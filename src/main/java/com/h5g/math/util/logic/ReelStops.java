/*
 * Picks reel stops, either uniformly per reel or from a gaffe whose row 0 is the base spin and row
 * i + 1 is bonus spin i. Gaffe values are wrapped into the strip's range with floorMod, so -1 on a
 * 5-symbol strip becomes 4.
 */
package com.h5g.math.util.logic;

import java.util.Random;

public class ReelStops {

	public static int[] randomStops(Random rng, int reels, byte[][] strips) {
		int[] stops = new int[reels];
		for (int reel = 0; reel < reels; reel++) {
			stops[reel] = rng.nextInt(strips[reel].length);
		}
		return stops;
	}

	public static int[] gaffeBaseStops(int[][] gaffe, byte[][] strips) {
		return gaffeStops(gaffe[0], strips);
	}

	public static int[] gaffeBonusStops(int[][] gaffe, byte[][] strips, int i, Random rng, int reels) {
		// A bonus spin with no gaffe row gets random stops.
		return i + 1 < gaffe.length ? gaffeStops(gaffe[i + 1], strips) : randomStops(rng, reels, strips);
	}

	private static int[] gaffeStops(int[] gaffe, byte[][] strips) {
		// Writes into a new array, so the gaffe itself keeps its raw values.
		int[] stops = new int[gaffe.length];
		for (int reel = 0; reel < gaffe.length; reel++) {
			stops[reel] = Math.floorMod(gaffe[reel], strips[reel].length);
		}
		return stops;
	}
}
