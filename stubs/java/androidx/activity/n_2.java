// Stand-in for the Kotlin function type that LazyValue takes as its initializer.
package androidx.activity;

public interface n_2 {
    Object a();
}
