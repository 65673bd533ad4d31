// Stand-in for the ad SDK's internal class com.google.android.gms.ads.internal.c_2, which no registry here serves.
package com.google.android.gms.ads.internal;

public class c_2 {
}
