// Stand-in for the ad SDK's internal class l1.b_2, which no registry here serves.
package l1;

public class b_2 {
    public static b_2 r(int sdkVersion) {
        return new b_2();
    }
}
