/*
 * Runs the real game data through Main's loader and gaffed requests. It checks a tumbling ways
 * win, the bonus spins after a trigger, and calculate's hit table on a tiny inline game.
 */
package com.h5g.math.games.outbackwalkabout;

import static org.junit.Assert.*;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.util.beans.SpinRecord;
import java.util.List;
import org.junit.Test;

public class OutbackWalkaboutTest {

	@Test
	public void gaffedWaysWinTumbles() throws Exception {
		OutbackWalkabout game = Main.load();
		List<SpinRecord> spins = game.doSpin(Main.request(game, "8,13,1,0,0")).getSpins();
		assertEquals(50, spins.get(0).getWins().get(0).getWin());
		assertTrue(spins.get(0).isTumbling());
		assertArrayEquals(new byte[][] {{3, 5, 3}, {5, 3, 7}, {3, 2, 4}, {5, 1, 4}, {3, 4, 5}}, spins.get(1).getVisibleWindow());
	}

	@Test
	public void bonusSpinsFollowTheTriggerAndTheActivatorUpgrades() throws Exception {
		OutbackWalkabout game = Main.load();
		List<SpinRecord> spins = game.doSpin(Main.request(game, "4,15,4,0,0", "6,0,0,0,0")).getSpins();
		int started = 0;
		for (int i = 1; spins.get(i).isBonus(); i++) {
			// A bonus record starts a new free spin unless the record before it was a tumbling
			// bonus step, so started counts spins rather than tumble steps.
			started += spins.get(i - 1).isBonus() && spins.get(i - 1).isTumbling() ? 0 : 1;
			if (started == 1) {
				for (byte[] reel : spins.get(i).getVisibleWindow()) {
					for (byte symbol : reel) {
						// During the first bonus spin, its tumbles included, no cell may show
						// symbol type 8 or 6.
						assertTrue(symbol != 8 && symbol != 6);
					}
				}
			}
		}
		// The number of bonus spins started must equal the trigger's spinsWon.
		assertEquals(spins.get(0).getSpinsWon(), started);
	}

	@Test
	public void calculateAveragesWaysHitsPerBaseSpin() throws Exception {
		OutbackWalkabout game = new ObjectMapper().readValue("{\"symbols\": [\"A\", \"B\", \"S\"], \"numberOfReels\": 3, \"numberOfStops\": 1, \"reelStrips\": [[0, 1], [0, 1], [0, 1]],"
				+ " \"pays\": [[0, 0, 5], [0, 0, 0], [0, 0, 0]], \"bonusSymbolType\": 2, \"numBonusToTrigger\": 3}", OutbackWalkabout.class);
		// Of the 2 × 2 × 2 = 8 stop combinations, only all zeros show A on every reel, so type 0's
		// 3 oak column should read 1/8 = 0.125000.
		assertTrue(game.calculate().contains("\n0\t0.000000\t0.000000\t0.125000\n"));
	}
}
