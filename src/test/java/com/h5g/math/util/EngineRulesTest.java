/*
 * Checks the shared helpers on small hand-built windows and strips, where every expected value can
 * be worked out by hand.
 */
package com.h5g.math.util;

import static org.junit.Assert.*;

import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.outcome.*;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.*;
import com.h5g.math.util.logic.*;
import java.util.*;
import org.junit.Test;

public class EngineRulesTest {

	@Test
	public void waysWinMarksItsCellsAndStopsAtAGap() {
		Bet bet = new Bet();
		bet.setMultiplier(2);
		boolean[][] pop = new boolean[4][2];
		// Type 0 appears 1, 2 and 1 times on reels 0 to 2 and not on reel 3, so it is 3 of a kind
		// with 2 ways and pays 5 × 2 × multiplier 2 = 20. Type 1 is missing from reel 1, so its 1
		// oak pay of 0 yields nothing.
		List<Outcome> wins = WaysEvaluation.evaluateForTumbling(new byte[][] {{0, 1}, {0, 0}, {1, 0}, {1, 1}}, bet, new String[2], new short[][] {{0, 2, 5, 9}, {0, 4, 8, 9}}, pop);
		assertEquals(1, wins.size());
		WaysOutcome win = (WaysOutcome)wins.get(0);
		assertEquals(3, win.getOfAKindCount());
		assertEquals(2, win.getNumberOfWays());
		assertEquals(20, win.getWin());
		// Only type 0's cells on the first three reels are marked; reel 3 stays clear.
		assertArrayEquals(new boolean[][] {{true, false}, {true, true}, {false, true}, {false, false}}, pop);
	}

	@Test
	public void bonusTriggersAtItsThreshold() {
		byte[][] window = {{7, 1}, {2, 7}};
		// Two 7s fall short of the threshold of 3; setting [1][0] to 7 adds the third and triggers
		// the bonus.
		assertTrue(ScattersEvaluation.evaluateBonus(window, null, 7, 3, 10).isEmpty());
		window[1][0] = 7;
		ScatterOutcome bonus = (ScatterOutcome)ScattersEvaluation.evaluateBonus(window, null, 7, 3, 10).get(0);
		assertEquals(10, bonus.getSpinsWon());
		assertArrayEquals(new boolean[][] {{true, false}, {true, true}}, bonus.getCells());
	}

	@Test
	public void drawValueFollowsTheColumnsWeights() {
		WeightedTable table = new WeightedTable();
		table.setValues(new int[] {8, 10, 15});
		// Column 1 gives weight only to the last value, so any Random must draw 15.
		table.setWeights(new int[][] {{1, 0, 0}, {0, 0, 1}});
		assertEquals(15, table.drawValue(1, new Random()));
	}

	@Test
	public void tumbleDropsRefillsAndWrapsTheStop() {
		byte[][] strips = {{0, 1, 2, 3, 4}, {0, 1, 2, 3, 4}};
		byte[][] window = {{1, 2, 3}, {0, 1, 2}};
		// Reel 0 pops its middle cell, so stop 1 backs up to 0 and one cell is refilled with 0.
		// Reel 1 pops two cells, so stop 0 wraps to 3 and is refilled with 3 and 4.
		int[] stops = Tumbling.doTumbling(window, new int[] {1, 0}, strips, new boolean[][] {{false, true, false}, {true, false, true}});
		assertArrayEquals(new int[] {0, 3}, stops);
		assertArrayEquals(new byte[][] {{0, 1, 3}, {3, 4, 1}}, window);
	}

	@Test
	public void iterateStopsVisitsEachCombinationOnce() {
		int[] stops = new int[2];
		Set<String> seen = new HashSet<>();
		int visits = 0;
		do {
			seen.add(Arrays.toString(stops));
			visits++;
		} while (LinesCalculation.iterateStops(stops, new byte[2][3]));
		assertEquals(9, visits);
		assertEquals(9, seen.size());
	}

	@Test
	public void gaffeWithoutABonusSpinsStopsFallsBackToRandom() {
		byte[][] strips = new byte[2][5];
		int[][] gaffe = {{7, 1}, {2, 3}};
		assertArrayEquals(new int[] {2, 1}, ReelStops.gaffeBaseStops(gaffe, strips));
		// floorMod(7, 5) = 2 goes into a new array, and the gaffe keeps 7.
		assertEquals(7, gaffe[0][0]);
		assertArrayEquals(new int[] {2, 3}, ReelStops.gaffeBonusStops(gaffe, strips, 0, null, 2));
		// The gaffe has only one bonus row, so bonus spin 1 falls back to random; equal seeds make
		// the two random results equal.
		assertArrayEquals(ReelStops.randomStops(new Random(5), 2, strips), ReelStops.gaffeBonusStops(gaffe, strips, 1, new Random(5), 2));
	}
}
