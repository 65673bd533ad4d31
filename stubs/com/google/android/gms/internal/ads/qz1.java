// Stand-in for the ad SDK's internal class com.google.android.gms.internal.ads.qz1, which no registry here serves.
package com.google.android.gms.internal.ads;

public class qz1 {
}
