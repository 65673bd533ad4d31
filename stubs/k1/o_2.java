// Stand-in for the ad SDK's internal class k1.o_2, which no registry here serves.
package k1;

public class o_2 {
}
