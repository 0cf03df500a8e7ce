// Stand-in for the data-binding runtime's DataBindingComponent (not served): the compiler would add a getter
// per binding-adapter class that has instance methods; this project has none, so it is empty.
package androidx.databinding;

public interface DataBindingComponent {
}
