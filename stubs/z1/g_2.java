// Stand-in for the ad SDK's internal class z1.g_2, which no registry here serves.
package z1;

public class g_2 {
    public static d_2 d() {
        return new d_2();
    }
}
