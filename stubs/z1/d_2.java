// Stand-in for the ad SDK's internal class z1.d_2, which no registry here serves.
package z1;

public class d_2 {
}
