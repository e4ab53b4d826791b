// Stand-in for Guava's immutable list (only the list of one item).
package j4;

import java.util.AbstractList;

public class c_2<E> extends AbstractList<E> {
	private final E item;
	private c_2(E item) { this.item = item; }
	/**
	 * Null is accepted here, unlike Guava, which throws NullPointerException.
	 */
	public static <E> c_2<E> x(E item) { return new c_2<>(item); }
	public E get(int i) { if (i != 0) throw new IndexOutOfBoundsException(i); return item; }
	public int size() { return 1; }
}
