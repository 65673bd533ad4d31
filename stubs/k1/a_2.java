// Stand-in for the ad SDK's internal class k1.a_2, which no registry here serves.
package k1;

public class a_2 {
}
