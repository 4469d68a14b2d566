// Stand-in for com.google.android.gms.ads.initialization.InitializationStatus of the Google Mobile Ads SDK
// (not served here): carries nothing, initialisation always completes.
package com.google.android.gms.ads.initialization;

public final class InitializationStatus {
}
