// Stand-in for the ad SDK's internal class com.google.android.gms.internal.ads.rz1, which no registry here serves.
package com.google.android.gms.internal.ads;

public class rz1 extends hd0 {
    public rz1(qz1 first, gd0 second) {
    }
}
