/*
 * Stand-in for Google's ads SDK, which no registry reachable here serves.
 * There is no ad network: a request carries nothing and nothing ever loads.
 */
package com.google.android.gms.ads;

public class AdRequest {

	/**
	 * Takes no settings, unlike the SDK's Builder.
	 */
	public static class Builder {
		public AdRequest build() {
			return new AdRequest();
		}
	}
}
