/*
 * Draws one of the values with probability proportional to its weight in the chosen column.
 */
package com.h5g.math.util;

import java.util.Random;
import java.util.stream.IntStream;

public class WeightedTable {

	private int[] values;

	private int[][] weights;

	public int drawValue(int column, Random rng) {
		int draw = rng.nextInt(IntStream.of(weights[column]).sum());
		int i = 0;
		// Example: weights {1, 0, 3} with draw 2 step past index 0 and the zero weight and return
		// values[2].
		while (draw >= weights[column][i]) {
			draw -= weights[column][i++];
		}
		return values[i];
	}

	public void setValues(int[] values) {
		this.values = values;
	}

	public void setWeights(int[][] weights) {
		this.weights = weights;
	}
}
