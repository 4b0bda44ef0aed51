/*
 * A bonus trigger: it holds which window cells hold the bonus symbol and how many spins were won.
 * Its win is always 0.
 */
package com.h5g.math.util.beans.outcome;

public class ScatterOutcome extends Outcome {

	private final boolean[][] cells;

	private final int spinsWon;

	public ScatterOutcome(boolean[][] cells, int spinsWon) {
		super(0);
		this.cells = cells;
		this.spinsWon = spinsWon;
	}

	public boolean[][] getCells() {
		return cells;
	}

	public int getSpinsWon() {
		return spinsWon;
	}

	@Override
	public String toString() {
		return "bonus of " + spinsWon + " spins";
	}
}
