package com.h5g.math;

import com.h5g.math.util.beans.Bet;

/**
 * Input to SlotEngine.doSpin: the bet and, optionally, forced reel stops.
 */
public class EngineRequest {

	private Bet bet;

	/**
	 * gaffe[0] the base stops, gaffe[i + 1] the stops of bonus spin i; null for a normal spin.
	 */
	private int[][] gaffe;

	public Bet getBet() {
		return bet;
	}

	public int[][] getGaffe() {
		return gaffe;
	}

	public void setBet(Bet bet) {
		this.bet = bet;
	}

	public void setGaffe(int[][] gaffe) {
		this.gaffe = gaffe;
	}
}
