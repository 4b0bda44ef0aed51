/*
 * Carries a spin's stake: the total bet, and the multiplier that ways pays are scaled by.
 */
package com.h5g.math.util.beans;

public class Bet {

	private int multiplier;

	private long totalBet;

	public int getMultiplier() {
		return multiplier;
	}

	public long getTotalBet() {
		return totalBet;
	}

	public void setMultiplier(int multiplier) {
		this.multiplier = multiplier;
	}

	public void setTotalBet(long totalBet) {
		this.totalBet = totalBet;
	}
}
