// Stand-in for the ad SDK's internal class com.google.android.gms.ads.internal.util.q0_2, which no registry here serves.
package com.google.android.gms.ads.internal.util;

public class q0_2 {
}
