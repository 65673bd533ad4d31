// Stand-in for the ad SDK's internal class l1.u_2, which no registry here serves.
package l1;

public class u_2 {
}
