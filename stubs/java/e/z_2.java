// Stand-in for the owner type that WifiStateReceiver's other kinds notify.
package e;

public interface z_2 {
    void h();
}
