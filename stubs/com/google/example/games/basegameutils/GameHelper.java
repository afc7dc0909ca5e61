/*
 * Stand-in for the Play Games sign-in helper: signed out at first, signed in once a sign-in
 * begins. There is no sign-in service behind it.
 */
package com.google.example.games.basegameutils;

import com.google.android.gms.common.api.GoogleApiClient;

public class GameHelper {

	private final GoogleApiClient apiClient = new GoogleApiClient();

	private boolean signedIn;

	public boolean isSignedIn() {
		return signedIn;
	}

	public boolean isConnected() {
		return signedIn;
	}

	public GoogleApiClient getApiClient() {
		return apiClient;
	}

	public void beginUserInitiatedSignIn() {
		// The real helper counts as signed in only once its connection succeeds.
		signedIn = true;
	}

}
