/*
 * Empty serializable object that the loader adds to the recent-items list.
 */
package app.videohome;

import java.io.Serializable;

public final class ExploreRecipe implements Serializable {
}
