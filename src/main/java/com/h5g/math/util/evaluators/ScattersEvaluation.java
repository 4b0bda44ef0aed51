/*
 * Counts bonus-symbol cells anywhere in the window. At or above the threshold it returns one
 * ScatterOutcome carrying the marked cells and the spins value; below it, an empty list.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import java.util.List;

public class ScattersEvaluation {

	public static List<Outcome> evaluateBonus(byte[][] window, String[] symbols, int bonusSymbolType, int numToTrigger, int value) {
		boolean[][] cells = new boolean[window.length][];
		int count = 0;
		for (int reel = 0; reel < window.length; reel++) {
			// Rows are sized per reel, so the cells mask has the window's exact shape, ragged or
			// not.
			cells[reel] = new boolean[window[reel].length];
			for (int row = 0; row < window[reel].length; row++) {
				cells[reel][row] = window[reel][row] == bonusSymbolType;
				count += cells[reel][row] ? 1 : 0;
			}
		}
		return count >= numToTrigger ? List.of(new ScatterOutcome(cells, value)) : List.of();
	}
}
