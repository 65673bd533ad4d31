// Stand-in for the ad SDK's internal class com.google.android.gms.internal.ads.hd0, which no registry here serves.
package com.google.android.gms.internal.ads;

public class hd0 {
}
