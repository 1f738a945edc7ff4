package com.google.android.gms.ads;

/**
 * Stand-in for Google Mobile Ads' AdRequest: the builder takes test devices and makes a request
 * that the stand-in AdView ignores.
 */
public class AdRequest {

	public static final String DEVICE_ID_EMULATOR = "emulator";

	public static class Builder {

		public Builder addTestDevice(String deviceId) {
			// Ignores the id; the real builder records it.
			return this;
		}

		public AdRequest build() {
			return new AdRequest();
		}
	}
}
