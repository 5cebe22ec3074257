// Stand-in for lifecycle's CreationExtras (its map is internal) for the unused app/model copies.
package app.model;

import java.util.LinkedHashMap;
import java.util.Map;

public abstract class b_2 {
    public final Map a = new LinkedHashMap();
}
