// Stand-in for the ad SDK's internal class com.google.android.gms.ads.internal.util.w_2, which no registry here serves.
package com.google.android.gms.ads.internal.util;

public class w_2 {
}
