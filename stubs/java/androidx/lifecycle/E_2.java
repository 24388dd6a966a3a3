// Stand-in for the view model base of MapClearingViewModel; a() is its clearing hook.
package androidx.lifecycle;

public abstract class E_2 {
    public void a() {
    }
}
