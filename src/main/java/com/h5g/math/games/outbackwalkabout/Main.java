/*
 * Loads the game from the outbackwalkabout.json resource and builds requests at the game's cover
 * bet with multiplier 1. It turns the command-line arguments into a calculate run or a spin whose
 * records and summed win are printed.
 */
package com.h5g.math.games.outbackwalkabout;

import com.fasterxml.jackson.databind.ObjectMapper;
import com.h5g.math.EngineRequest;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import java.io.IOException;
import java.util.Arrays;

/**
 * Does the game server's part: loads the game's math from its data file and runs calculate, a
 * spin, or a spin gaffed with comma-separated stop lists (base stops, then each bonus spin's).
 */
public class Main {

	public static OutbackWalkabout load() throws IOException {
		return new ObjectMapper().readValue(Main.class.getResourceAsStream("/outbackwalkabout.json"), OutbackWalkabout.class);
	}

	public static EngineRequest request(OutbackWalkabout game, String... stopLists) {
		Bet bet = new Bet();
		bet.setMultiplier(1);
		bet.setTotalBet(game.getCoverBet());
		EngineRequest request = new EngineRequest();
		request.setBet(bet);
		// With no stop lists the gaffe stays null, so the spin is a normal one.
		if (stopLists.length > 0) {
			// Each argument becomes one gaffe row, for example "8,13,1,0,0" becomes {8, 13, 1, 0,
			// 0}; an entry that is not a number throws NumberFormatException.
			request.setGaffe(Arrays.stream(stopLists).map(list -> Arrays.stream(list.split(",")).mapToInt(Integer::parseInt).toArray()).toArray(int[][]::new));
		}
		return request;
	}

	public static void main(String[] args) throws IOException {
		OutbackWalkabout game = load();
		if (args.length > 0 && args[0].equals("calculate")) {
			System.out.print(game.calculate());
		} else if (args.length > 0 && args[0].equals("spin")) {
			long totalWin = 0;
			// The arguments after "spin" are the stop lists; with "spin" alone the copy is empty
			// and the request carries no gaffe.
			for (SpinRecord spin : game.doSpin(request(game, Arrays.copyOfRange(args, 1, args.length))).getSpins()) {
				System.out.println(spin);
				// Adds the wins of every outcome across base, tumble and bonus records; scatter
				// outcomes add 0.
				totalWin += spin.getWins().stream().mapToLong(Outcome::getWin).sum();
			}
			System.out.println("total win " + totalWin);
		} else {
			System.out.println("usage: calculate | spin [base stops [bonus spin stops ...]]");
		}
	}
}
