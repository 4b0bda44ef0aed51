/*
 * Base of every result; its win amount is fixed when it is built.
 */
package com.h5g.math.util.beans.outcome;

public abstract class Outcome {

	private final long win;

	protected Outcome(long win) {
		this.win = win;
	}

	public long getWin() {
		return win;
	}
}
