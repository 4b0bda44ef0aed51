/*
 * Records one spin or tumble step: its stops, a copy of the window, the outcomes found, and
 * whether it is a bonus spin and tumbles again. Whether a bonus was triggered, and how many spins
 * were won, are derived from the scatter outcomes. toString gives the line that Main prints.
 */
package com.h5g.math.util.beans;

import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.ScatterOutcome;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class SpinRecord {

	private int[] stops;

	private byte[][] visibleWindow;

	private final List<Outcome> wins = new ArrayList<>();

	private boolean isBonus;

	private boolean tumbling;

	public SpinRecord() {
	}

	public SpinRecord(int[] stops) {
		// Cloned so that later in-place changes to the stops, such as tumbling, do not alter this
		// record.
		this.stops = stops.clone();
	}

	public void addOutcomes(List<Outcome> outcomes) {
		wins.addAll(outcomes);
	}

	public boolean bonusTriggered() {
		return wins.stream().anyMatch(ScatterOutcome.class::isInstance);
	}

	public int getSpinsWon() {
		// Sums spinsWon over every scatter outcome, so two triggers add together; gives 0 when
		// there are none.
		return wins.stream().filter(ScatterOutcome.class::isInstance).mapToInt(win -> ((ScatterOutcome)win).getSpinsWon()).sum();
	}

	public List<Outcome> getWins() {
		return wins;
	}

	public byte[][] getVisibleWindow() {
		return visibleWindow;
	}

	public boolean isBonus() {
		return isBonus;
	}

	public boolean isTumbling() {
		return tumbling;
	}

	public void setVisibleWindow(byte[][] visibleWindow) {
		// Copies each reel, because tumbling rewrites the window in place and the record must keep
		// this step's state.
		this.visibleWindow = Arrays.stream(visibleWindow).map(byte[]::clone).toArray(byte[][]::new);
	}

	public void setIsBonus() {
		this.isBonus = true;
	}

	public void setTumbling(boolean tumbling) {
		this.tumbling = tumbling;
	}

	@Override
	public String toString() {
		return (isBonus ? "bonus" : "base") + " stops " + Arrays.toString(stops) + " window " + Arrays.deepToString(visibleWindow) + " wins " + wins + (tumbling ? " tumbles" : "");
	}
}
