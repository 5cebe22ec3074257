// Stand-in for the immutable list type that Play Billing's product query takes.
package lists;

import java.util.AbstractList;

public final class QueryParams extends AbstractList {
    private final Object element;

    QueryParams(Object element) {
        this.element = element;
    }

    @Override
    public Object get(int index) {
        if (index != 0) {
            throw new IndexOutOfBoundsException();
        }
        return element;
    }

    @Override
    public int size() {
        return 1;
    }
}
