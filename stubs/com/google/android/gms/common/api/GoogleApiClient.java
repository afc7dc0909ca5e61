/*
 * Stand-in for the Play Games client (no Play services package is served here). It keeps what the
 * game submitted and unlocked, so a run can read it.
 */
package com.google.android.gms.common.api;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Unlike the real client, this one has no connect or disconnect.
 */
public class GoogleApiClient {

	/** The last score submitted to each leaderboard id. */
	public final Map<String, Long> submittedScores = new HashMap<String, Long>();

	/** Every achievement id unlocked, in order, repeats included. */
	public final List<String> unlockedAchievements = new ArrayList<String>();

}
