// Stand-in for the Kotlin runtime base class of ArrayCopyKt.
package j0;

public abstract class o_2 {
}
