/*
 * Holds the game's persistent state in one static GAME_INFO instance and moves it to and from the
 * private "setting" preferences file. readGameInfo fills every field, using defaults for missing
 * keys, and writeGameInfo writes the same keys back in one commit. Other code reads and changes
 * g_gameInfo between the two calls.
 */
package com.HS.PokerJockerExtreme;

import android.app.Activity;
import android.content.SharedPreferences;

public class Global {
	
	public static final int COININDEX_COUNTER		= 5;
	private static final int LEVEL_COUNTER			= 6;
	/**
	 * Not part of GAME_INFO, so writeGameInfo does not save it.
	 */
	public static int g_currentLevel = 0;
	
	// For stored data
	public static GAME_INFO 	g_gameInfo = new GAME_INFO();
	
	// Defined player's information
	public static class GAME_INFO {
		public boolean buyLeveled[] = new boolean [COININDEX_COUNTER];
		public boolean soundState;
		public boolean musicState;
		public boolean fireworkState;
		/**
		 * Indexed as [level][coin index], giving LEVEL_COUNTER (6) rows of COININDEX_COUNTER (5)
		 * entries.
		 */
		public int selectCoinIndex[][] = new int[LEVEL_COUNTER][COININDEX_COUNTER];
		public int selectCoinValue[] = new int[LEVEL_COUNTER];
		public int g_totalCoins;
	}
	
	public static void readGameInfo(Activity activity) {
		// The file name and keys must match writeGameInfo exactly, or saved values fall back to
		// defaults.
		SharedPreferences pref = activity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
		// Only index 0 defaults to bought.
		for(int i = 0; i < COININDEX_COUNTER; i++)
			g_gameInfo.buyLeveled[i] = pref.getBoolean("buyLeveled" + i, i == 0 ? true : false);
		
		g_gameInfo.soundState = pref.getBoolean("soundState", true);
		g_gameInfo.musicState = pref.getBoolean("musicState", true);
		g_gameInfo.fireworkState = pref.getBoolean("fireworkState", false);
		
		for(int i = 0; i < LEVEL_COUNTER; i++)
		{
			g_gameInfo.selectCoinValue[i]  = pref.getInt("selectCoinValue" + i, 1);
			// The key is both indices appended as text, so level 1, index 2 gives
			// "selectCoinIndex12"; keys stay distinct only while both counters are at most 10.
			// Index 0 defaults to 1 and the rest default to 0.
			for(int j = 0; j < COININDEX_COUNTER; j++)
				g_gameInfo.selectCoinIndex[i][j]   = pref.getInt("selectCoinIndex" + i + j, j == 0 ? 1 : 0);
		}
		
		// A fresh install starts with 10000 coins.
		g_gameInfo.g_totalCoins   = pref.getInt("g_totalCoins", 10000);
	}
	
	public static void writeGameInfo(Activity activity) {
		SharedPreferences pref = activity.getSharedPreferences("setting", Activity.MODE_PRIVATE);
		SharedPreferences.Editor ed = pref.edit();
		for(int i = 0; i < COININDEX_COUNTER; i++)
			ed.putBoolean("buyLeveled" + i, g_gameInfo.buyLeveled[i]);
		
		ed.putBoolean("soundState", g_gameInfo.soundState);
		ed.putBoolean("musicState", g_gameInfo.musicState);
		ed.putBoolean("fireworkState", g_gameInfo.fireworkState);
		
		for(int i = 0; i < LEVEL_COUNTER; i++)
		{
			ed.putInt("selectCoinValue" + i, g_gameInfo.selectCoinValue[i]);
			for(int j = 0; j < COININDEX_COUNTER; j++)
				ed.putInt("selectCoinIndex" + i + j, g_gameInfo.selectCoinIndex[i][j]);
		}
		
		ed.putInt("g_totalCoins", g_gameInfo.g_totalCoins);
		
		ed.commit();
	}
}
