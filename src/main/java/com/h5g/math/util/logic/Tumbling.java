/*
 * Carries out the tumble step. popMatrix collects the cells of ways wins and scatter wins, and
 * doesTumblingOccur tells whether any cell is marked. doTumbling then removes the marked cells,
 * packs the others toward the last rows and refills the top rows from the strip positions before
 * the stop.
 */
package com.h5g.math.util.logic;

import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import java.util.List;

public class Tumbling {

	public static void updatePopMatrixForScatters(boolean[][] popMatrix, List<Outcome> wins) {
		for (Outcome win : wins) {
			if (win instanceof ScatterOutcome) {
				// The scatter cells are popped as well, so the bonus symbols that triggered are
				// removed too; cells must have popMatrix's shape.
				boolean[][] cells = ((ScatterOutcome)win).getCells();
				for (int reel = 0; reel < popMatrix.length; reel++) {
					for (int row = 0; row < popMatrix[reel].length; row++) {
						popMatrix[reel][row] |= cells[reel][row];
					}
				}
			}
		}
	}

	public static boolean doesTumblingOccur(boolean[][] popMatrix, SpinRecord record) {
		boolean tumbling = false;
		for (boolean[] reel : popMatrix) {
			for (boolean cell : reel) {
				tumbling |= cell;
			}
		}
		// Also sets the flag on the record, so the record shows whether another step follows it.
		record.setTumbling(tumbling);
		return tumbling;
	}

	/**
	 * Per reel, in place: drops the cells left, moves the stop back by the number popped and refills.
	 */
	public static int[] doTumbling(byte[][] window, int[] stops, byte[][] strips, boolean[][] popMatrix) {
		for (int reel = 0; reel < window.length; reel++) {
			int popped = window[reel].length;
			// Walks from the bottom row up, so the remaining cells keep their order; popped ends
			// as the number of marked cells.
			for (int row = popped - 1; row >= 0; row--) {
				if (!popMatrix[reel][row]) {
					window[reel][--popped] = window[reel][row];
				}
			}
			// Example: stop 0 with 2 cells popped on a 5-long strip becomes floorMod(-2, 5) = 3,
			// and rows 0 and 1 refill from strip positions 3 and 4.
			stops[reel] = Math.floorMod(stops[reel] - popped, strips[reel].length);
			for (int row = 0; row < popped; row++) {
				window[reel][row] = strips[reel][(stops[reel] + row) % strips[reel].length];
			}
		}
		return stops;
	}
}
