/*
 * A ways win: the symbol type, how many leading reels it spans, the product of its cell counts per
 * reel, and the pay already multiplied out. toString renders, for example, "3 of type 0 x2 ways =
 * 20".
 */
package com.h5g.math.util.beans.outcome;

public class WaysOutcome extends Outcome {

	private final int winningType;

	private final int ofAKindCount;

	private final int numberOfWays;

	public WaysOutcome(int winningType, int ofAKindCount, int numberOfWays, long win) {
		super(win);
		this.winningType = winningType;
		this.ofAKindCount = ofAKindCount;
		this.numberOfWays = numberOfWays;
	}

	public int getWinningType() {
		return winningType;
	}

	public int getOfAKindCount() {
		return ofAKindCount;
	}

	public int getNumberOfWays() {
		return numberOfWays;
	}

	@Override
	public String toString() {
		return ofAKindCount + " of type " + winningType + " x" + numberOfWays + " ways = " + getWin();
	}
}
