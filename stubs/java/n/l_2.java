// Stand-in for the array map that MapClearingViewModel owns: e is the count, d the values.
package n;

public final class l_2 {
    public Object[] d = new Object[0];
    public int e;
}
