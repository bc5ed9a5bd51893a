// Stand-in for the Data Binding library's android.databinding.DataBindingComponent.
package android.databinding;

public interface DataBindingComponent {
}
