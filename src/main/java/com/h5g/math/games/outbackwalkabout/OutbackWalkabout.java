package com.h5g.math.games.outbackwalkabout;

import com.h5g.math.EngineRequest;
import com.h5g.math.EngineResponse;
import com.h5g.math.SlotEngine;
import com.h5g.math.util.ArrayHelper;
import com.h5g.math.util.WeightedTable;
import com.h5g.math.util.beans.Bet;
import com.h5g.math.util.beans.SpinRecord;
import com.h5g.math.util.beans.outcome.Outcome;
import com.h5g.math.util.beans.outcome.WaysOutcome;
import com.h5g.math.util.calculators.LinesCalculation;
import com.h5g.math.util.evaluators.ScattersEvaluation;
import com.h5g.math.util.evaluators.WaysEvaluation;
import com.h5g.math.util.logic.ReelStops;
import com.h5g.math.util.logic.Replacement;
import com.h5g.math.util.logic.Tumbling;
import com.h5g.math.util.logic.VisibleWindow;

public class OutbackWalkabout extends SlotEngine {

	/**
	 * pays[symbol type][of a kind count - 1]
	 */
	private short[][] pays;

	/**
	 * Weighted table from which the value passed to the bonus evaluation is
	 * drawn on each base spin.
	 */
	private WeightedTable bonusWeights;

	/**
	 * The index of the symbol used as the scatter/bonus trigger symbol.
	 */
	private int bonusSymbolType;

	/**
	 * The symbol that, once it appears in a bonus spin, turns both itself and
	 * upgradeSequencePair[0] into upgradeSequencePair[1] for the rest of that
	 * bonus spin.
	 */
	private int activatorSymbol;

	/**
	 * The number of bonus symbols needed to trigger the bonus game
	 */
	private int numBonusToTrigger;

	/**
	 * Two symbols in an upgrade sequence. Once the activator symbol has appeared,
	 * every upgradeSequencePair[0] is turned into upgradeSequencePair[1].
	 */
	private int[] upgradeSequencePair;

	private int coverBet;

	@Override
	public EngineResponse doSpin(EngineRequest request) {

		EngineResponse engResp = new EngineResponse();

		int[] stops;   
		if (request.getGaffe() != null) {
			stops = ReelStops.gaffeBaseStops(request.getGaffe(), getReelStrips());
		} else {
			stops = ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getReelStrips());
		}

		byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());

		boolean tumbling;
		boolean bonusTumbling;

		do {
			boolean[][] popMatrix = new boolean[this.getNumberOfReels()][this.getNumberOfStops()];

			SpinRecord baseSpin = new SpinRecord(stops);
			baseSpin.setVisibleWindow(visibleWindow); 		
			baseSpin.addOutcomes(WaysEvaluation.evaluateForTumbling(visibleWindow, request.getBet(), this.getSymbols(), this.getPays(), popMatrix));

			// A new value is drawn from bonusWeights on every base tumble step, not just once per
			// spin.
			baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(), this.getBonusSymbolType(), this.getNumBonusToTrigger(), this.getBonusWeights().drawValue(0, getRng())));

			// add any scatter symbol cells to the popMatrix
			Tumbling.updatePopMatrixForScatters(popMatrix, baseSpin.getWins());
			// Scatter cells are added to popMatrix first, so bonus symbols count toward the tumble
			// decision and are removed with the winning cells.
			tumbling = Tumbling.doesTumblingOccur(popMatrix, baseSpin);

			engResp.addSpin(baseSpin);	

			// Bonus spins run after the base step that triggered them is recorded and before that
			// base window tumbles, so they come in between base tumble steps in the response.
			if (baseSpin.bonusTriggered()) {
				// do a spin for each of number of bonus spins given
				for (int i = 0; i < baseSpin.getSpinsWon(); i++) {
					// Do the spin with bonus reels and setup the record as a bonus game
					int[] bonusStops;   
					if (request.getGaffe() != null) {
						// The bonus spin index is passed so each bonus spin can take its own
						// gaffed stops.
						bonusStops = ReelStops.gaffeBonusStops(request.getGaffe(), getBonusReelStrips(), i, this.getRng(), this.getNumberOfReels());
					} else {
						bonusStops = ReelStops.randomStops(this.getRng(), this.getNumberOfReels(), this.getBonusReelStrips());
					}

					byte[][] bonusVisibleWindow = VisibleWindow.generateVisibleWindow(bonusStops, this.getBonusReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());

					// A fresh flag per bonus spin: the upgrade does not carry over to the next
					// bonus spin.
					boolean activatorAppeared = false;  // resets at beginning of each spin					

					do {
						// one step of a bonus spin; bonus spins award no new bonus spins
						boolean[][] bonusPopMatrix = new boolean[this.getNumberOfReels()][this.getNumberOfStops()];
						SpinRecord bonusSpin = new SpinRecord(bonusStops);
						bonusSpin.setIsBonus();

						// The |= keeps the flag set once the activator has shown in any tumble
						// step of this bonus spin, so the upgrades also apply to symbols that drop
						// in later.
						activatorAppeared |= VisibleWindow.areCertainSymbolsPresent(bonusVisibleWindow, this.getActivatorSymbol());

						if (activatorAppeared) {
							// The pair is upgraded first, then the activator itself, so after this
							// step neither the activator nor upgradeSequencePair[0] remains in the
							// window.
							Replacement.replaceSymbolByAnother(bonusVisibleWindow, this.getUpgradeSequencePair()[0], this.getUpgradeSequencePair()[1]);

							// also replace the activator symbol by the upgraded symbol
							Replacement.replaceSymbolByAnother(bonusVisibleWindow, this.getActivatorSymbol(), this.getUpgradeSequencePair()[1]);
						}

						bonusSpin.setVisibleWindow(bonusVisibleWindow); 		
						bonusSpin.addOutcomes(WaysEvaluation.evaluateForTumbling(bonusVisibleWindow, request.getBet(), this.getSymbols(), this.getPays(), bonusPopMatrix));
						bonusTumbling = Tumbling.doesTumblingOccur(bonusPopMatrix, bonusSpin);

						engResp.addSpin(bonusSpin);

						if (bonusTumbling) {
							// Tumbling refills the window in place and returns the moved stops;
							// the next step reads both.
							bonusStops = Tumbling.doTumbling(bonusVisibleWindow, bonusStops, this.getBonusReelStrips(), bonusPopMatrix);
						}
					} while (bonusTumbling);  
				}
			}


			if (tumbling) {
				// The base window tumbles only after any bonus spins it triggered are done.
				stops = Tumbling.doTumbling(visibleWindow, stops, this.getReelStrips(), popMatrix);
			}
		} while (tumbling);

		return engResp;
	}

	@Override
	public String calculate() {
		double[][] baseHits = new double[this.getSymbols().length][this.getMaxOfAKind()];

		int[][] bonusHits = new int[this.getSymbols().length][this.getMaxOfAKind()];

		long baseCoinOut = 0L;
		long bonusNonRetriggerCoinOut = 0L;
		int bonusTriggers = 0;

		Bet bet = new Bet();
		bet.setMultiplier(1);
		// With multiplier 1 the total bet equals coverBet, e.g. a coverBet of 25 gives a total bet
		// of 25.
		bet.setTotalBet((long)(this.getCoverBet()) * bet.getMultiplier());  

		SpinRecord dummySpin = new SpinRecord(); // placeholder record for the tumbling checks

		int[] stops = new int[this.getNumberOfReels()];
		// counts goes up once per starting window only, not per tumble step, so adjusted hits are
		// average ways hits per base spin, tumbles included.
		double counts = 0;
		do { // this loop enumerates visible windows
			byte[][] visibleWindow = VisibleWindow.generateVisibleWindow(stops, this.getReelStrips(), this.getNumberOfReels(), this.getNumberOfStops());
			// The clone keeps tumbling from changing stops, which drives the enumeration; only
			// currentStops moves through tumbles.
			int[] currentStops = stops.clone();  // this is so that it won't be updated in the base spin loop, and thereby ruin the visible window enumeration
			counts++;
			boolean tumbling;
			do { // this loop does a spin, plus evaluates tumbling and sums up the hits from each enumerated spin.
				boolean[][] popMatrix = new boolean[this.getNumberOfReels()][this.getNumberOfStops()];
				SpinRecord baseSpin = new SpinRecord(currentStops);
				baseSpin.setVisibleWindow(visibleWindow); 		
				baseSpin.addOutcomes(WaysEvaluation.evaluateForTumbling(visibleWindow, bet, this.getSymbols(), this.getPays(), popMatrix));
				// The bonus value is fixed at 1 here instead of drawn, so the hit counts do not
				// depend on bonusWeights.
				baseSpin.addOutcomes(ScattersEvaluation.evaluateBonus(visibleWindow, this.getSymbols(), this.getBonusSymbolType(), this.getNumBonusToTrigger(), 1));
				Tumbling.updatePopMatrixForScatters(popMatrix, baseSpin.getWins());
				if (baseSpin.bonusTriggered()) {
					bonusTriggers++;
				}

				for (Outcome outcome : baseSpin.getWins()) {
					if (outcome instanceof WaysOutcome) {
						WaysOutcome waysOutcome = (WaysOutcome)outcome;
						// Hits are weighted by the number of ways, and tumble steps add to the
						// same starting window's total; the of-a-kind count is 1-based, hence the
						// -1.
						baseHits[waysOutcome.getWinningType()][waysOutcome.getOfAKindCount() - 1] += waysOutcome.getNumberOfWays();
					}
				}
				// The tumble check gets a placeholder record, so this pass never builds or keeps
				// per-step spin records.
				tumbling = Tumbling.doesTumblingOccur(popMatrix, dummySpin);
				if (tumbling) {
					currentStops = Tumbling.doTumbling(visibleWindow, currentStops, this.getReelStrips(), popMatrix);
				}
			} while (tumbling);    
		} while (LinesCalculation.iterateStops(stops, this.getReelStrips())); // increments stops to next state		

		// Adjusted hits
		for (int i=0; i < baseHits.length; i++) {
			// Uses the first row's length for every row; all rows share length getMaxOfAKind().
			for(int j=0; j < baseHits[0].length; j++) {
				baseHits[i][j] /= counts;
			}
		}
		return ArrayHelper.prettyPrintHitsTable(baseHits);
	}	

	public short[][] getPays() {
		return pays;
	}

	public WeightedTable getBonusWeights() {
		return bonusWeights;
	}

	public int getBonusSymbolType() {
		return bonusSymbolType;
	}

	public int getActivatorSymbol() {
		return activatorSymbol;
	}

	public int getNumBonusToTrigger() {
		return numBonusToTrigger;
	}

	public int[] getUpgradeSequencePair() {
		return upgradeSequencePair;
	}

	public int getCoverBet() {
		return coverBet;
	}

	public void setPays(short[][] pays) {
		this.pays = pays;
	}

	public void setBonusWeights(WeightedTable bonusWeights) {
		this.bonusWeights = bonusWeights;
	}

	public void setBonusSymbolType(int bonusSymbolType) {
		this.bonusSymbolType = bonusSymbolType;
	}

	public void setActivatorSymbol(int activatorSymbol) {
		this.activatorSymbol = activatorSymbol;
	}

	public void setNumBonusToTrigger(int numBonusToTrigger) {
		this.numBonusToTrigger = numBonusToTrigger;
	}

	public void setUpgradeSequencePair(int[] upgradeSequencePair) {
		this.upgradeSequencePair = upgradeSequencePair;
	}

	public void setCoverBet(int coverBet) {
		this.coverBet = coverBet;
	}
}
