/*
 * Holds the reel strips, bonus strips, symbol names and window size that a concrete game works
 * from, and leaves doSpin and calculate to that game. The setter names match the keys of the
 * game's JSON data, so the object mapper fills them on load. The getters hand back the stored
 * arrays themselves, so a caller that writes into them changes the engine.
 */
package com.h5g.math;

import java.util.Random;

public abstract class SlotEngine {

	private byte[][] reelStrips;

	private byte[][] bonusReelStrips;

	private String[] symbols;

	private int numberOfReels;

	/**
	 * The visible rows of a reel.
	 */
	private int numberOfStops;

	/**
	 * Created unseeded for each engine; helpers that take a Random can be given a seeded one to
	 * get a repeatable sequence.
	 */
	private final Random rng = new Random();

	public abstract EngineResponse doSpin(EngineRequest request);

	public abstract String calculate();

	/**
	 * A ways win counts consecutive reels, so it can span no more than the number of reels.
	 */
	public int getMaxOfAKind() {
		return numberOfReels;
	}

	public Random getRng() {
		return rng;
	}

	public byte[][] getReelStrips() {
		return reelStrips;
	}

	public byte[][] getBonusReelStrips() {
		return bonusReelStrips;
	}

	public String[] getSymbols() {
		return symbols;
	}

	public int getNumberOfReels() {
		return numberOfReels;
	}

	public int getNumberOfStops() {
		return numberOfStops;
	}

	public void setReelStrips(byte[][] reelStrips) {
		this.reelStrips = reelStrips;
	}

	public void setBonusReelStrips(byte[][] bonusReelStrips) {
		this.bonusReelStrips = bonusReelStrips;
	}

	public void setSymbols(String[] symbols) {
		this.symbols = symbols;
	}

	public void setNumberOfReels(int numberOfReels) {
		this.numberOfReels = numberOfReels;
	}

	public void setNumberOfStops(int numberOfStops) {
		this.numberOfStops = numberOfStops;
	}
}
