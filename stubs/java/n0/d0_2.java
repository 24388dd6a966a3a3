// Stand-in for the Kotlin runtime base class of PairListToMapKt.
package n0;

public abstract class d0_2 {
}
