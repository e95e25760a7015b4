package com.bradera.LiquidMeasure_en;

public class gameData {
	/**
	 * Levels cleared; cells up to gameGKID+1 are open.
	 */
	public static int gameGKID=0;
	/**
	 * Cells 1..32 by index: the capacities of the three cups (the first starts full, the others
	 * empty) and the amount to measure. Each can be solved by pouring from any state it reaches.
	 */
	public static final int[][] levels={
			{4,2,1,3},{4,3,1,2},{5,3,2,1},{5,4,1,2},{6,3,1,4},{6,5,1,3},{7,4,3,2},{7,5,2,6},
			{7,5,3,6},{8,5,3,4},{8,7,1,4},{8,5,4,6},{9,5,4,7},{10,7,3,5},{10,9,1,5},{11,6,5,8},
			{11,7,4,9},{12,7,5,6},{12,11,1,6},{12,7,6,9},{13,7,6,10},{14,9,5,7},{14,11,3,7},{15,8,7,11},
			{15,11,4,13},{16,9,7,8},{16,11,5,8},{16,9,8,12},{18,11,7,9},{19,10,9,14},{20,11,9,10},{20,11,10,15}
	};
}
