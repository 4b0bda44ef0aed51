/*
 * Finds ways wins from the leftmost reel for each symbol type and marks their cells in popMatrix,
 * so that tumbling can remove them.
 */
package com.h5g.math.util.evaluators;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;
import java.util.ArrayList;
import java.util.List;

public class WaysEvaluation {

	public static List<Outcome> evaluateForTumbling(byte[][] window, Bet bet, String[] symbols, short[][] pays, boolean[][] popMatrix) {
		List<Outcome> outcomes = new ArrayList<>();
		for (int type = 0; type < symbols.length; type++) {
			int count = 0;
			int ways = 1;
			// Stops at the first reel without the type. Cell counts 1, 2, 1 give 3 of a kind with
			// 1 × 2 × 1 = 2 ways.
			for (; count < window.length; count++) {
				int cells = 0;
				for (byte symbol : window[count]) {
					cells += symbol == type ? 1 : 0;
				}
				if (cells == 0) {
					break;
				}
				ways *= cells;
			}
			// pays is indexed by count - 1. A zero pay gives neither an outcome nor popped cells.
			if (count > 0 && pays[type][count - 1] > 0) {
				// The cast to long comes before the multiplication, so pay × ways × multiplier is
				// computed in long arithmetic.
				outcomes.add(new WaysOutcome(type, count, ways, (long)pays[type][count - 1] * ways * bet.getMultiplier()));
				for (int reel = 0; reel < count; reel++) {
					for (int row = 0; row < window[reel].length; row++) {
						// OR keeps cells that earlier types or callers have already marked.
						popMatrix[reel][row] |= window[reel][row] == type;
					}
				}
			}
		}
		return outcomes;
	}
}
