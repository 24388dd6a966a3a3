// Stand-in for the event bus builder: two switches and the default executor.
package F0;

import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

public final class c_2 {
    public static final ExecutorService c = Executors.newCachedThreadPool();
    public boolean a = true;
    public boolean b = true;
}
