/*
 * Stands for the interface the data-binding compiler generates per app (it is in no artifact):
 * generated bindings take an optional component; none is supplied here.
 */
package androidx.databinding;

public interface DataBindingComponent {
}
